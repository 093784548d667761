/*
 * Builds a Swing window that lists attendance records for a chosen school, grade range and date
 * span, pre-checks the students who qualify for a parent message, and then prints, e-mails, queues
 * or exports those messages. The constructor checks access, derives the school year from today's
 * month and builds the frame in a fixed order, then opens the setup and instruction dialogs.
 * getDailyListTable reads the setup controls into shared fields and fills the table rows, the
 * totals and the e-mail HTML; the print, e-mail and message paths read those later. Most state is
 * held in fields that several methods read and write: the setup controls, the skip-code SQL
 * fragments, the chosen school, district and year, and the sponsor details that getSponsor
 * overwrites on every call. Messages go from the checked table rows through getSelectedStudents,
 * getCoreMessage and sendMessage into the messenger, and the queued messages can then be exported
 * to a folder kept in the user's preferences.
 */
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
import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.misc.SetupValue;
import PamsCoreLib.misc.miscPreferences;
import com.belbetec.PamsDataTypes.Types.PamsData;
import java.awt.Choice;
import java.util.Vector;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import pams.misc.stButton;
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.sql.SQLException;
import java.util.StringTokenizer;
import javax.swing.JProgressBar;
import javax.swing.SwingConstants;
import pams.misc.GetCurrYear;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.TreeMap;
import javax.swing.border.LineBorder;
import pams.misc.PAMSComboBox;
import java.awt.FlowLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import javax.swing.BorderFactory;
import javax.swing.JMenu;
import javax.swing.JTable;
import javax.swing.border.BevelBorder;
import javax.swing.table.TableColumn;
import pams.misc.ComboMenuBar;
import pams.misc.DavTimer;
import pams.misc.TableSorter;
import pams.misc.VOV2MDObjectArray;
import pams.misc.msEmail;
import javax.swing.table.AbstractTableModel;
import pams.misc.ExcelAdapter;
import PamsCoreLib.communications.cmMessage;
import pams.communications.cmSchoolMessenger;
import PamsCoreLib.misc.isInCodeStore;
import com.belbetec.PamsDataTypes.Util.StringUtil;
import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.sql.PreparedStatement;
import javax.swing.ButtonGroup;
import javax.swing.JFileChooser;
import javax.swing.JRadioButton;
import pams.communications.cmcreateDiscFile;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.awt.Cursor;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import javax.swing.JButton;
import javax.swing.JTextArea;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.JEditorPane;
import javax.swing.JList;
import pams.misc.manualReader;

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
    /**
     * Set by getSponsor from the sponsor row's spname and cleared to empty when no row matches.
     * Each getSponsor call for another school rewrites it, so it always holds the name of the
     * school looked up last, not necessarily the school shown in setup.
     */
    private String schoolNameS = "";
    /**
     * District used by every query. It comes from secadd or from the master's SA at startup, and
     * getDailyListTable replaces it with the district combo's selection.
     */
    private String schoolDistrictS = "";
    /**
     * Access type taken from secadd. The value "NA" stops the constructor before any frame is
     * built. Users without the pk flag always get "RW".
     */
    private String Permit = "RW";
    /**
     * Four-character school year, e.g. "2324", built from today's date by getCurrentYear or
     * getPreviousYear in the constructor. getDailyListTable later replaces it with the year chosen
     * in setup, and the sponsor and student queries filter on it.
     */
    private String userYear = "";
    /**
     * Principal name in first, middle, last order with each part title-cased by getSponsor. It
     * seeds the caller-name field whose text sendMessage places in every message opening.
     */
    private String schoolPrincName = "";
    /**
     * Area code plus number with a space after every character, or the words "School Office" when
     * the sponsor row has no number. getCoreMessage puts it into the fallback message text.
     */
    private String schoolPhoneS = "";
    /**
     * Copy of the school number taken at startup and never reassigned, while schoolNumberS changes
     * whenever a list is made or teacher e-mails are fetched. The setup dialog tests this copy to
     * decide whether the district and school combos may be changed.
     */
    private String realSchoolNumberS = "";

    /**
     * Background and text colors shared by nearly every panel, label and field built in this
     * class.
     */
    private Color greenColor = new Color(102, 153, 153);
    private Color yellowColor = new Color(250, 251, 206);

    /**
     * Text of the latest error. Every failure path overwrites it before printing or showing it, so
     * it carries nothing from one operation to the next.
     */
    private String errormessage = "";

   
   /**
    * Main window. The constructor creates it in maininit, and every dialog here uses it as owner.
    */
   JFrame mainFrame;

    /**
     * Dialog shown only when permission is "NA". Its close handler disposes the frame too when one
     * exists.
     */
    private JDialog messWindow;
    /**
     * Setup dialog, rebuilt by each getSetUp call. The frame's close and iconify handlers dispose
     * both windows only when this is non-null.
     */
    JDialog setupDial;
    JDialog InstructDial1;
    /**
     * Mail host passed to msEmail for every e-mail. getSponsor fills it from the school's
     * spwwwurl, falling back to the row for school 650 in the same district and year when the
     * school's own value is missing.
     */
    private String m_sHostName = "";
    /**
     * Database access object shared by all queries except the prepared total-absent query, which
     * uses the master's connection directly.
     */
    private DataLink dlink;
    /**
     * Login from secadd. It stays null for users without the pk flag, and the preference code maps
     * the resulting text "null" back to an empty string.
     */
    private String LoginS;
    private Master master;

    /**
     * Runs the whole start-up: access check, year selection, frame build, then the setup and
     * instruction dialogs. Any exception after the access check is only printed, so a failure can
     * leave a partly built window.
     */
    public atDayAttend(Master m) {

        master = m;
        dlink = new DataLink(master);

        // A pk value of "Y" routes access through secadd, which supplies the permission, school,
        // district and login for the program "Daily Attendance with Email". Otherwise district and
        // school come from the master's SA and the permission is full read/write.
        if (m.pk.equalsIgnoreCase("Y")) {
            hasKP = true;
            secadd thisAdd = new secadd(m, "Attendance", "Daily Attendance with Email");
            Permit = thisAdd.passType;
            schoolNumberS = thisAdd.schoolNumberS;
            schoolDistrictS = thisAdd.schoolDistrictS;
            LoginS = thisAdd.login;
            // With "NA" only a message dialog appears and the constructor returns at once, so
            // mainFrame and all later fields stay unbuilt. The dialog's close handler therefore
            // checks mainFrame for null.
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

                // Small fixed-size strip at (150, 250), 500 by 50 pixels, holding the single
                // warning label.
                messWindow.setBounds(150, 250, 500, 50);
                messWindow.show();
                return;
            }

        } else {

            // Users without the pk flag get their district and school from the master's SA object,
            // and LoginS stays unset.
            schoolDistrictS = master.getSA().getDistrict();
            schoolNumberS = master.getSA().getSchool();
            Permit = "RW";

        }
        try {
            // getDate returns MM/dd/yyyy, so the first two characters are the month. Months 08 to
            // 12 belong to the school year starting this calendar year and months 01 to 07 to the
            // one that started last year. Month 09 takes getCurrentYear (year ending 23 gives
            // "2324"); month 03 takes getPreviousYear (year ending 24 gives "2324").
            if (Integer.parseInt(getDate().substring(0, 2)) >= 8) {
                userYear = getCurrentYear(getDate());
            } else if (Integer.parseInt(getDate().substring(0, 2)) < 8) {
                userYear = getPreviousYear(getDate());
            }


           // Kept before any later change to schoolNumberS, because getSetUp compares this startup
           // value against 650 and 700 to lock the district and school combos.
           realSchoolNumberS = schoolNumberS;



            // The order matters. maininit creates mainFrame, which setScreenSize and
            // setProgramTitle size and title. getTable must come before setButtonPanel, because
            // the column menu reads stulistTable and columnsVisible. setConPane then places the
            // title, table and button panels built by the earlier calls.
            maininit();
            setScreenSize();
            setProgramTitle();
            setTitlePanel();
            
            getTable();
            setButtonPanel();

            setConPane();
            // The frame is shown before the window listener is added and before the setup dialog
            // is built, so it appears first with its single blank table row.
            mainFrame.setVisible(true);
            // Closing or minimizing the frame routes to the handlers below, which dispose both the
            // setup dialog and the frame.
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
            // Both dialogs are built after the frame is visible and are non-modal, so the user can
            // edit setup while reading the instructions and still see the frame.
            getSetUp();
            SetupInstruction();
        } catch (Exception e) {
            // Any failure in building the windows is only printed; the user sees whatever part was
            // built before the exception.
            System.out.println("Error in calling setup" + e);
        }
    }
/**
 * Disposes both windows only when the setup dialog exists. If it was never built, closing falls
 * back to the frame's own default close operation, which for a JFrame hides the window.
 */
void mainProgram_windowClosing(WindowEvent we) {

        if (setupDial != null) {

            setupDial.dispose();

            mainFrame.dispose();
            
        }

    }

    /**
     * Minimizing the main frame disposes it and the setup dialog, so the window closes instead of
     * becoming an icon.
     */
    void mainProgram_windowIconified(WindowEvent we) {

        if (setupDial != null) {
            setupDial.dispose();
            mainFrame.dispose();
           
        }

    }

    /**
     * Creates the frame with the green background. setScreenSize, setProgramTitle and setConPane
     * all depend on it, so this must run first.
     */
    private void maininit() {

       
        mainFrame = new JFrame();
        mainFrame.setBackground(greenColor);
        

    }

    /**
     * Today's date as MM/dd/yyyy from the local clock. Callers rely on this exact layout: the
     * constructor reads the month from the first two characters, the year methods read the year
     * from index 8, and the count methods compare dateF and dateT with it by plain string
     * equality.
     */
    public String getDate() {
        SimpleDateFormat formatter
                = new SimpleDateFormat("MM/dd/yyyy");
        Date currentDate = new Date();
        String dateString = formatter.format(currentDate);
        return dateString;
    }

    /**
     * Version text appended to the setup dialog title and to the main window title.
     */
    private String version() {

        return (" 07.18.2014 ABC");
    }

    /**
     * Takes a MM/dd/yyyy date, uses its last two year digits and appends the following year padded
     * to two digits. A year ending 23 gives "2324" and one ending 03 gives "0304". For a year
     * ending 99 the sum 100 is replaced by "00", giving "9900".
     */
    public String getCurrentYear(String curDate) {
        String curYear = "";
        NumberFormat nf;
        nf = NumberFormat.getInstance();
        nf.setMinimumIntegerDigits(2);
        // The formatter keeps at least two integer digits, so 4 becomes "04". A three-digit result
        // can only be 100, which the next test handles.
        String yearVal = String.valueOf(nf.format(Integer.parseInt(curDate.trim().substring(8)) + 1));

        if (yearVal.trim().equals("100")) {
            yearVal = "00";
        }
        curYear = curDate.trim().substring(8) + "" + yearVal;

        return curYear;
    }

    /**
     * Prefixes the previous two-digit year: a year ending 24 gives "2324". For a year ending 00
     * the formatter turns -1 into "-01", which is replaced by "99" to give "9900".
     */
    public String getPreviousYear(String curDate) {
        String preYear = "";
        NumberFormat nf;
        nf = NumberFormat.getInstance();
        nf.setMinimumIntegerDigits(2);
        String yearVal = String.valueOf(nf.format(Integer.parseInt(curDate.trim().substring(8)) - 1));
        if (yearVal.trim().equals("-01")) {
            yearVal = "99";
        }
        preYear = yearVal + "" + curDate.trim().substring(8);
        return preYear;
    }

    /**
     * Loads the sponsor row for the given school and the current district and userYear, and writes
     * schoolNameS, schoolPrincName, schoolPhoneS and m_sHostName. These are shared fields, so each
     * call replaces what an earlier call set for another school; getCoreMessage and sendMessage
     * call this per student and leave the fields on the last student's school. With no matching
     * row the name, phone and host become empty while the principal name keeps its old value.
     * Exceptions are swallowed, so the fields may be left partly updated.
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

        // Fallback query, used only when this school's row has no host: it reads spwwwurl from the
        // row for school 650 in the same district and year.
        String sql = "select spwwwurl from sponsor where spschool ='650' and spdistrict='" + schoolDistrictS + "' and spyear='" + userYear + "'";
        try {
            tmpRS = getqueryresultRS(que);
            // getqueryresultRS already returns null for an empty result, so this test covers both
            // a missing table and no matching row.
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
                    // Capitalizes the first letter and lowercases the rest, so "ABCDE" becomes
                    // "Abcde"; a one-letter value is just uppercased. The same rule is applied to
                    // the first and middle names below.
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
                // Joined as first, middle, last. With an empty middle part the two spaces stay
                // inside, since trim only removes outer spaces: parts "A", "", "B" give "A  B".
                temp4 = temp2 + " " + temp3 + " " + temp1;

                schoolPrincName = temp4.trim();
                schoolPhoneS = tmpRS.getString("spphone2").trim();
                scharea = tmpRS.getString("spphone1").trim();
                if (schoolPhoneS != null && !schoolPhoneS.equals("")) {
                    schoolPhoneS = scharea + schoolPhoneS;
                    temp0 = "";
                    String temp21 = "";
                    // Puts a space after every character and trims the last one, so area "123" and
                    // number "4567" become "1 2 3 4 5 6 7".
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
                // test compares against that word as well as null.
                m_sHostName = String.valueOf(tmpRS.getString("spwwwurl")).trim();

                if (m_sHostName == null || m_sHostName.equals("null")) {

                    m_sHostName = "";
                    if (m_sHostName.equals("")) {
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
                // No sponsor row: name, phone and host are blanked, so titles show no name and
                // e-mail goes out with an empty host.
                schoolNameS = "";
                schoolPhoneS = "";
                m_sHostName = "";
            }

        } catch (Exception e) {
        }

    }

    /**
     * Runs a query through dlink and returns the result positioned on its first row. It returns
     * null both when dlink gives nothing and when the result is empty, so callers testing for null
     * already cover "no rows". On an exception it prints, shows an error dialog and returns
     * whatever myRS held, which is null when executeQuery itself threw. Callers call first() again
     * before reading, which is harmless because the cursor is already there.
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

            // first() both tests for a row and leaves the cursor on it, which is the position
            // every caller expects.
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
     * Same contract as getqueryresultRS: null for no result or no rows, first row otherwise, and a
     * dialog on an exception. It first asks miGetSponsorIps for a connection for this school, year
     * and district, and then calls executeQuery with true where getqueryresultRS passes false.
     * getTeacherEmail uses it when records are read centrally.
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

        // Normalizes a typed date before formatting it. Six digits MMddyy become MM/dd/yy, eight
        // digits without slashes MMddyyyy become MM/dd/yyyy, and any ten-character value is
        // re-split at positions 0-2, 3-5 and 6 on, so the eight-digit case passes that step too
        // and comes out unchanged. The text then goes through GetADate, FormatDate and
        // MiscFunctions.makeDate, and the field shows their result.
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
        else if (curDateStr.length() == 8 && curDateStr.indexOf("/") < 0) {
            month = curDateStr.substring(0, 2);
            day = curDateStr.substring(2, 4);
            year = curDateStr.substring(4, 8);

            curDateStr = month + "/" + day + "/" + year;
        }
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
        // GetADate can leave the value null; an empty string is used instead so FormatDate always
        // receives text.
        if (newDateStr == null) {
            newDateStr = "";
        }
        FormatDate fd = new FormatDate(newDateStr);
        String formDateStr = fd.returnFormattedDate;
        String finDateStr = MiscFunctions.makeDate(formDateStr, "/", 11, 8, 9);
        datetxt.setText(finDateStr);
    }

    /**
     * Builds the non-modal instruction dialog owned by mainFrame. It is placed at x 5, left of the
     * setup dialog at x 365, so both stay visible side by side. The grid has 27 rows, one per
     * label added below, so adding or removing a label also needs the row count changed to keep
     * one line per row.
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
            instrupanel1.setLayout(new GridLayout(27, 1));

            // Each sentence is split over several labels because a GridLayout row holds a single
            // line; continuation labels start with spaces to indent them under their number.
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

            // Every label gets the yellow foreground against the red panel background.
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
            // The panel is wrapped in a scroll pane because the 27 rows are taller than the
            // 450-pixel dialog.
            JScrollPane SetupInstructScroll = new JScrollPane(instrupanel1);

            tempon.add(SetupInstructScroll, "Center");
            InstructDial1.setBounds(5, 130, 360, 450);
            InstructDial1.setVisible(true);

        } catch (Exception ie) {
            errormessage = "Not able to bring up SetupInstructions Dialog Exception is " + ie;
            System.out.println(errormessage);
            JOptionPane.showMessageDialog(null, errormessage, "Error", JOptionPane.ERROR_MESSAGE);

        }
    }

    /**
     * Filled by getDistrictVector2 when the setup dialog is built; the district combo is
     * constructed from this Vector.
     */
    private Vector districtV = new Vector();      //Vector containing possible district numbers

    /**
     * Set from getSchoolVector in getSetUp. The school combo itself is filled by getSchoolVector2,
     * not from this Vector.
     */
    private Vector siteV = new Vector();          //Vector containing possible school numbers

    /**
     * Start date text copied from the setup field in getDailyListTable. It is compared with dateT
     * and with getDate by plain string equality, so only a value in exactly MM/dd/yyyy form counts
     * as today or as a single-day run. It also seeds the date field when setup reopens.
     */
    private String dateF = "";

    /**
     * End date text, handled the same way as dateF and reused as the default when setup reopens.
     */
    private String dateT = "";

    /**
     * AWT Choice of school years, filled from SetupValue.getYears; getDailyListTable copies its
     * selection into userYear.
     */
    Choice yearC;            //choice used in the setup box to choose the year to use

    /**
     * YES box for skipping students who checked in when selecting message recipients. Its handler
     * sets skipCheckin.
     */
    JCheckBox skipcheckinCB;            //check box indicating whether or not user wants checked in students added to result list

    JCheckBox noskipcheckinCB;          //check box indicating whether or not user does not want checked in students added to result list

    JCheckBox alphaCB;			//checkbox for getting an alphabetical list

    JCheckBox gradealphaCB;     //checkbox for getting list sorted by grade then last name

    JCheckBox hmrmalphaCB;		//checkbox to indicate user wants to sort by homeroom and then last name

    /**
     * JStaff and HR boxes select where getTeacherEmail reads teacher addresses; their handlers
     * keep them mutually exclusive and set StaffB and HRB.
     */
    JCheckBox StaffCB;         //checkbox indicating whether JStaff teachers should be used

    JCheckBox HRCB;            //checkbox indicating whether HR teachers should be used

    /**
     * E-mail switch; its handler sets EmailB, which printB and the text-message OK path test
     * before sending.
     */
    JCheckBox EmailCB;         //checkbox indicating to user whether he/she should send an email instead of printing out list

    /**
     * Clicking this box clears the To field and fetches the teacher e-mail list in the background.
     */
    JCheckBox getEmailListCB;

    /**
     * Passed to messenger.createExportFile when exporting, to tell it whether tardies are skipped.
     */
    private JCheckBox skiptardyCB;

    /**
     * Grade range combos holding "-1" and "00" to "12"; getDailyListTable copies them to gradeF
     * and gradeT for the numeric grade filters.
     */
    JComboBox gradeFrom;

    JComboBox gradeTo;

    /**
     * Check-out cut-off hour and minute fields, saved to and restored from preferences.
     */
    JTextField SkipCheckOutAfterHrTF;

    JTextField SkipCheckOutAfterMinTF;

    /**
     * Date fields; getDailyListTable copies them, trimmed, into dateF and dateT.
     */
    JTextField DateFromTF;        //textfield for getting date from

    JTextField DateToTF;          //textfield for getting date to

    /**
     * Daily-list skip codes, space-separated, parsed by parseSkipCodes into SQL exclusions.
     */
    JTextField SkipCodesTF;       //textfield for getting skip codes for the daily list

    /**
     * Message skip codes, parsed by parseSkipCodes2 for the message query.
     */
    JTextField SkipCodesDTF;      //textfield for getting skip codes for messages

    /**
     * Sender address for all e-mail sent from this window.
     */
    JTextField FromEmailTF;		//TextField to get user inputed FROM email address

    /**
     * Comma-separated recipient list; filled by typing, from preferences or by the teacher e-mail
     * dialog.
     */
    JTextField ToEmailTF;		//TextField to get user inputed TO email address

    JComboBox districtCombo;

    JComboBox schoolCombo;

    /**
     * Which teacher source getTeacherEmail queries: StaffB selects the empsub table, HRB the
     * personalinfo tables. When StaffB is false and HRB is false it shows an error and returns an
     * empty list.
     */
    boolean HRB = false;

    boolean StaffB = true;

    private JTextField PrincNameTF;

    /**
     * Reassigned by several methods to different preference groups ("atDayAttend",
     * "PhoneSystemFilePath", "atDayAttendAnnouncement"), so it always points to the group of the
     * most recent call, never to a fixed one.
     */
    miscPreferences myPreferences;

    /**
     *  This method builds and displays the setup screen, loading the saved
     *  preferences or, if they can't be loaded, the default settings
     */
    private void getSetUp() throws IOException
    {
       // Builds a new dialog and new controls on each call, including from the Setup button, so
       // the control fields always refer to the most recent dialog and their old values are
       // replaced by preferences or defaults.
       try
         {
 	       // Non-modal and owned by mainFrame; the version text is appended to the title after
 	       // four spaces.
 	       setupDial = new JDialog(mainFrame, "Setup Box".concat("    ")+version(), false);  //false means non-modal
             setupDial.setBackground(greenColor);
             JLabel PadL = new JLabel("        ");

             Container tempCon = setupDial.getContentPane();
             tempCon.setBackground(greenColor);
 	       // Seventeen rows match the seventeen panels added at the end of this method, one row
 	       // per setting line plus the button row.
 	       tempCon.setLayout(new GridLayout(17, 1));
 	       setupDial.setBackground(greenColor);

             JPanel setupPanel = new JPanel();
 		setupPanel.setBackground(greenColor);				//set the background of the panel to be 'green'
             setupPanel.setForeground(yellowColor);        //foreground to be yellow

             JPanel subpanel1 = new JPanel(new GridLayout(1, 2));
 		subpanel1.setBackground(greenColor);

             JPanel subpanel2 = new JPanel(new GridLayout(1, 2));
 		subpanel2.setBackground(greenColor);

             JPanel subpanel3 = new JPanel(new GridLayout(1, 2));
 		subpanel3.setBackground(greenColor);

             JPanel subpanel4 = new JPanel(new GridLayout(1, 4));
             subpanel4.setBackground(greenColor);

             JPanel subpanel5 = new JPanel(new GridLayout(1, 4));
             subpanel5.setBackground(greenColor);

             JPanel subpanel6 = new JPanel(new GridLayout(1, 2));
             subpanel6.setBackground(greenColor);

			JPanel subpanel6a = new JPanel(new GridLayout(1, 2));
             subpanel6a.setBackground(greenColor);

             JPanel subpanel7 = new JPanel(new GridLayout(1, 2));
             subpanel7.setBackground(greenColor);

             JPanel subpanel8 = new JPanel(new GridLayout(1, 2));
             subpanel8.setBackground(greenColor);

            JPanel subpanel9 = new JPanel(new GridLayout(1, 4));
             subpanel9.setBackground(greenColor);

             JPanel buttonpanel = new JPanel(new GridLayout(1, 2));
             buttonpanel.setBackground(greenColor);

             JPanel subpanel77 = new JPanel(new GridLayout(1,4));
             subpanel77.setBackground(greenColor);

             JPanel subpanel88 = new JPanel(new GridLayout(1,2));
             subpanel88.setBackground(greenColor);

             JPanel subpanel10 = new JPanel(new GridLayout(1,2));
             subpanel10.setBackground(greenColor);

             JPanel subpanel1010 = new JPanel(new GridLayout(1,2));
             subpanel1010.setBackground(greenColor);

				JPanel subpanel101010 = new JPanel(new GridLayout(1,2));
             subpanel101010.setBackground(greenColor);

				JPanel subpanel11 = new JPanel(new GridLayout(1,2));
             subpanel11.setBackground(greenColor);

				JPanel subpanel1111 = new JPanel(new GridLayout(1,2));
             subpanel1111.setBackground(greenColor);

             JPanel subpanel12 = new JPanel(new GridLayout(1,2));
             subpanel12.setBackground(greenColor);

				JPanel subpanel1212 = new JPanel(new GridLayout(1,2));
             subpanel1212.setBackground(greenColor);

             JPanel subpanel13 = new JPanel(new GridLayout(1,2));
             subpanel13.setBackground(greenColor);

             JPanel subpanel14 = new JPanel(new GridLayout(1,2));
             subpanel14.setBackground(greenColor);

             JPanel subpanel1414 = new JPanel(new GridLayout(1,2));
             subpanel1414.setBackground(greenColor);


             yearC = new Choice();

             try
             {
                  // Years come from the sponsor data through SetupValue; the text "null" from
                  // String.valueOf on a null column is skipped so it never becomes a choice.
                  PamsData pd = SetupValue.getYears(new PCLDataLink(master.getConnection()));

                  while(pd.next())
                  {
                  	String year = String.valueOf(pd.getString("spyear")).trim();

                    	if(!year.equals("null"))
                          	{
                              yearC.addItem(year);
                          	}
                  }
             }
             catch(Exception e)
             {
                  // A failure here leaves the year choice empty; the later select calls then throw
                  // and the default-settings block is entered.
                  System.out.println("initialize_jComboYear" + " " + e);
             }

		// Selects the master's current year first; a saved "Year" preference read further down may
		// change it.
		yearC.select(master.getSA().getCurrentYear());
             yearC.setBackground(yellowColor);
             JLabel yearL = new JLabel("SCHOOL YEAR:");
             yearL.setForeground(yellowColor);

             subpanel1.add(yearL);
             subpanel1.add(yearC);

                JLabel districtLabel = new JLabel(" DISTRICT:");
                districtLabel.setBackground(greenColor);
                districtLabel.setForeground(yellowColor);       //set the foreground of the label to be 'yellow'
                // Gives either every district in the sponsor table or just the current one,
                // depending on the district value; see getDistrictVector2.
                districtV = getDistrictVector2();
                districtCombo = new JComboBox(districtV);


                 // Users who came through secadd and whose startup school is neither 650 nor 700
                 // cannot change the district. The single & evaluates all three tests, which has
                 // no side effect here.
                 if(hasKP&(!realSchoolNumberS.trim().equals("650"))&(!realSchoolNumberS.trim().equals("700")))
		{
			districtCombo.setEnabled(false);			//can't change the district from the default based on preferences
		}

                districtCombo.setToolTipText("Select district number");

		// Selects the current district; setSelectedItem leaves the selection unchanged when the
		// text is not among the items.
		districtCombo.setSelectedItem(schoolDistrictS);
                districtCombo.setBackground(yellowColor);
                // District changes go to a separate listener class that receives this instance.
                districtCombo.addActionListener(new AtDayAttendDistrictListener(this));
                    subpanel2.add(districtLabel);                    //add the district label to the panel
                    subpanel2.add(districtCombo);               //add the district combo to the panel

        			JLabel schoolLabel = new JLabel(" SCHOOL:");
                    schoolLabel.setBackground(greenColor);
           			schoolLabel.setForeground(yellowColor);       //set the foreground of the label to be 'yellow'

                    // siteV is replaced at once by getSchoolVector's result, which needs userYear
                    // already set.
                    siteV = new Vector();

                   siteV = getSchoolVector();


                       schoolCombo = new JComboBox();

                       // getSchoolVector2 reads districtCombo's selection, so the district combo
                       // must be built and selected before this call.
                       getSchoolVector2();

		     // getSponsor fills schoolNameS so the item "number name" can be selected. The text
		     // must equal an item exactly, or the selection stays on the first item.
		     getSponsor(schoolNumberS); //figure out what the schoolname should be if any
                   	schoolCombo.setSelectedItem(schoolNumberS+" "+schoolNameS);	//setup the school selected to the school that comes up by default
		     System.out.println("hasKP:"+hasKP+" schoolNumberS:"+schoolNumberS);
		    // Locked for the same users as the district combo; the selection is set again for
		    // users without the pk flag, and for pk users at 650 or 700 the earlier selection
		    // stands.
		    if(hasKP&(!realSchoolNumberS.trim().equals("650"))&(!realSchoolNumberS.trim().equals("700")))
		{
			schoolCombo.setEnabled(false);
		   	schoolCombo.setSelectedItem(schoolNumberS+" "+schoolNameS);
  		}
		else if(!hasKP) { schoolCombo.setSelectedItem(schoolNumberS+" "+schoolNameS); }
                    schoolCombo.setToolTipText("Select school number");
           			schoolCombo.setBackground(yellowColor);

                     subpanel3.add(schoolLabel);                 //add the schoolLabel to the subpanel3
                     subpanel3.add(schoolCombo);                 //add the schoolCombo to the subpanel3

             JLabel gradeL = new JLabel("INCLUDE GRADES:");
             gradeL.setForeground(yellowColor);

             // Grade choices from "-1" up to "12". The queries compare them with to_number on
             // stgrade, so they act as numbers from -1 to 12.
             String[] trans = {"-1", "00", "01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12"};

             gradeFrom = new JComboBox();
             gradeFrom.setBackground(yellowColor);
             for(int s = 0; s < trans.length; s++)
             {
                    gradeFrom.addItem(trans[s]);
             }
             // Default range covers every grade: "-1" through "12".
             gradeFrom.setSelectedItem("-1");

             gradeTo = new JComboBox();
             for(int s = 0; s < trans.length; s++)
             {
                    gradeTo.addItem(trans[s]);
             }
             gradeTo.setSelectedItem("12");
             gradeTo.setBackground(yellowColor);

             subpanel4.add(gradeL);
             subpanel4.add(gradeFrom);
             JLabel gradetoL = new JLabel("THRU:");
             gradetoL.setForeground(yellowColor);
             subpanel4.add(gradetoL);
             subpanel4.add(gradeTo);

             PAMSLabel DateFromL = new PAMSLabel("DATE FROM:");
             DateFromL.setForeground(yellowColor);
             DateFromTF = new JTextField();
             // dateF is empty until a list has been made, so the first opening shows today; later
             // openings show the last start date used.
             if(!dateF.equals("")) { DateFromTF.setText(dateF); }
             else { DateFromTF.setText(getDate().trim()); }
             DateFromTF.addMouseListener(new AtDayAttendDateFromMouseListener(this));
             DateFromTF.setBackground(yellowColor);

             PAMSLabel DateToL = new PAMSLabel(" TO:");
             DateToL.setForeground(yellowColor);
             DateToTF = new JTextField();
             if(!dateT.equals("")) { DateToTF.setText(dateT); }
             else { DateToTF.setText(getDate().trim()); }
             DateToTF.addMouseListener(new AtDayAttendDateToMouseListener(this));
             DateToTF.setBackground(yellowColor);

             subpanel5.add(DateFromL);
             subpanel5.add(DateFromTF);
             subpanel5.add(DateToL);
             subpanel5.add(DateToTF);

             PAMSLabel SkipCodesL = new PAMSLabel("SKIP CODES FOR DAILY LIST : ");
             SkipCodesL.setForeground(yellowColor);
             // Starts as blanks; parseSkipCodes trims the text, so blanks mean no codes. Clicking
             // the field clears it and opens the code picker.
             SkipCodesTF = new JTextField("                                          ");
             SkipCodesTF.setBackground(yellowColor);
             SkipCodesTF.addMouseListener(new AtDayAttendSkipCodesMouseListener(this));

             subpanel6.add(SkipCodesL);
             subpanel6.add(SkipCodesTF);

			PAMSLabel SkipCodesDL = new PAMSLabel("SKIP CODES FOR MESSAGES : ");
             SkipCodesDL.setForeground(yellowColor);
             // Message skip field; its click handler marks the picker's result for this field
             // rather than the daily-list one.
             SkipCodesDTF = new JTextField("                                          ");
             SkipCodesDTF.setBackground(yellowColor);
             SkipCodesDTF.addMouseListener(new AtDayAttendSkipCodesDMouseListener(this));

             subpanel6a.add(SkipCodesDL);
             subpanel6a.add(SkipCodesDTF);


             PAMSLabel SkipCheckOutAfterL = new PAMSLabel("(MESSGE)SKIP CHECKOUTS AFTER:");
             SkipCheckOutAfterL.setForeground(yellowColor);
             // Default hour "15" and minute "00", each followed by spaces; a saved preference
             // replaces both.
             SkipCheckOutAfterHrTF = new JTextField("15   ");
             SkipCheckOutAfterHrTF.setBackground(yellowColor);
             PAMSLabel NoAfterHrL = new PAMSLabel("HR");
             NoAfterHrL.setForeground(yellowColor);
             PAMSLabel NoAfterMinL = new PAMSLabel("MIN");
             NoAfterMinL.setForeground(yellowColor);
             SkipCheckOutAfterMinTF = new JTextField("00   ");
             SkipCheckOutAfterMinTF.setBackground(yellowColor);

             subpanel77.add(SkipCheckOutAfterHrTF);
             subpanel77.add(NoAfterHrL);
             subpanel77.add(SkipCheckOutAfterMinTF);
             subpanel77.add(NoAfterMinL);

             subpanel7.add(SkipCheckOutAfterL);
             subpanel7.add(subpanel77);


             PAMSLabel SkipStudentsCheckedInL = new PAMSLabel("SKIP CHECK-INS FOR MESSAGES:");
             SkipStudentsCheckedInL.setForeground(yellowColor);
             // YES starts checked and NO unchecked. Their handlers keep the pair exclusive instead
             // of a ButtonGroup, and only those handlers change skipCheckin.
             skipcheckinCB = new JCheckBox("YES", true);
             skipcheckinCB.setBackground(greenColor);
             skipcheckinCB.setForeground(yellowColor);
             noskipcheckinCB = new JCheckBox("NO", false);
		noskipcheckinCB.setSelected(false);
             noskipcheckinCB.setBackground(greenColor);
             noskipcheckinCB.setForeground(yellowColor);

             subpanel88.add(skipcheckinCB);
             subpanel88.add(noskipcheckinCB);

             subpanel8.add(SkipStudentsCheckedInL);
             subpanel8.add(subpanel88);

             skipcheckinCB.addActionListener(new AtDayAttendSkipCheckinListener(this));
             noskipcheckinCB.addActionListener(new AtDayAttendNoSkipCheckinListener(this));


		PAMSLabel SkipStudentsTardyL = new PAMSLabel("SKIP TARDIES FOR MESSAGES:");
             	SkipStudentsTardyL.setForeground(yellowColor);
             	// Skip-tardies box starts checked and is read directly at export time.
             	skiptardyCB = new JCheckBox("YES", true);
             	skiptardyCB.setBackground(greenColor);
             	skiptardyCB.setForeground(yellowColor);

             	subpanel1414.add(skiptardyCB);
             	subpanel1414.add(new JLabel(""));

             	subpanel14.add(SkipStudentsTardyL);
             	subpanel14.add(subpanel1414);

		//add a field here to get the name that should show up in the message
		PAMSLabel PrincNameL = new PAMSLabel("Caller's Name in Messages : ");
             PrincNameL.setForeground(yellowColor);
             // Pre-filled with the principal name from getSponsor; sendMessage inserts whatever
             // this field holds into each message opening, so editing it changes the caller named
             // in every message.
             PrincNameTF = new JTextField(schoolPrincName);
		PrincNameTF.setBackground(yellowColor);
             PrincNameTF.setCaretPosition(0);

		subpanel13.add(PrincNameL);
             subpanel13.add(PrincNameTF);


		PAMSLabel sortL = new PAMSLabel("LIST BY:");
             sortL.setForeground(yellowColor);

             // Alpha starts checked, but the boolean flags alpha, alphaGrade and alphaHR only
             // change when a box is clicked. Until then all three are false and the queries order
             // by name anyway.
             alphaCB = new JCheckBox("Alpha", true);
             alphaCB.setSelected(true);
             alphaCB.setBackground(greenColor);
             alphaCB.setForeground(yellowColor);
             gradealphaCB = new JCheckBox("GradeAlpha", false);
             gradealphaCB.setSelected(false);
             gradealphaCB.setBackground(greenColor);
             gradealphaCB.setForeground(yellowColor);
             hmrmalphaCB = new JCheckBox("HRAlpha", false);
             hmrmalphaCB.setSelected(false);
             hmrmalphaCB.setBackground(greenColor);
             hmrmalphaCB.setForeground(yellowColor);

		subpanel9.add(sortL);
             subpanel9.add(alphaCB);
             subpanel9.add(gradealphaCB);
             subpanel9.add(hmrmalphaCB);


             alphaCB.addActionListener(new AtDayAttendAlphaListener(this));

            gradealphaCB.addActionListener(new AtDayAttendGradeAlphaListener(this));


            hmrmalphaCB.addActionListener(new AtDayAttendHmrmAlphaListener(this));

		PAMSLabel ChooseL = new PAMSLabel("Choose the Staff System you have:");
             ChooseL.setForeground(yellowColor);
             // JStaff starts checked and HR unchecked, but the preference block below may change
             // both the boxes and the StaffB and HRB flags.
             StaffCB = new JCheckBox("JStaff", true);
             StaffCB.setBackground(greenColor);
             StaffCB.setForeground(yellowColor);
             HRCB = new JCheckBox("HR", false);
             HRCB.setSelected(false);
             HRCB.setBackground(greenColor);
             HRCB.setForeground(yellowColor);

		subpanel1010.add(StaffCB);
		subpanel1010.add(HRCB);
            subpanel10.add(ChooseL);
             subpanel10.add(subpanel1010);

             StaffCB.addActionListener(new AtDayAttendStaffListener(this));

            HRCB.addActionListener(new AtDayAttendHRListener(this));

				PAMSLabel getL = new PAMSLabel("Get Teacher Emails :");
             		getL.setForeground(yellowColor);
				getEmailListCB = new JCheckBox();
            	 getEmailListCB.setBackground(greenColor);
             	 getEmailListCB.setForeground(yellowColor);
             	 getEmailListCB.setSelected(false);

				subpanel101010.add(getL);
				subpanel101010.add(getEmailListCB);

				// The e-mail list box hands its clicks to a listener class that receives this
				// instance.
				getEmailListCB.addActionListener(new AtDayAttendGetEmailListListener(this));

				EmailCB = new JCheckBox("Email", false);
            	EmailCB.setBackground(greenColor);
             	EmailCB.setForeground(yellowColor);

             	EmailCB.addActionListener(new AtDayAttendEmailListener(this));

             subpanel1111.add(EmailCB);

             PAMSLabel EmailL = new PAMSLabel("TO  Email: ");
             EmailL.setForeground(yellowColor);
             // Blank-filled To field; a saved "ToEmail" preference usually replaces it below.
             ToEmailTF = new JTextField("                 ");
             ToEmailTF.setBackground(yellowColor);

             subpanel1111.add(EmailL);
             subpanel11.add(subpanel1111);
             subpanel11.add(ToEmailTF);


		ToEmailTF.addMouseListener(new AtDayAttendToEmailMouseListener(this));


             PAMSLabel FromL = new PAMSLabel("FROM  Email:");
             FromL.setForeground(yellowColor);
             FromEmailTF = new JTextField("                 ");
             FromEmailTF.setBackground(yellowColor);
		FromEmailTF.setCaretPosition(0);

             subpanel12.add(FromL);
             subpanel12.add(FromEmailTF);



		// String.valueOf turns a null field into "null", which is mapped back to empty so the
		// preference keys never contain that word. The same pattern recurs wherever preferences
		// are opened.
		String securityDistrict = String.valueOf(schoolDistrictS).trim();
             	if (securityDistrict.equals("null")) { securityDistrict = ""; }
		String securitySchool = String.valueOf(schoolNumberS).trim();
             	if (securitySchool.equals("null")) { securitySchool = ""; }
		String securityLogin = String.valueOf(LoginS).trim();
             	if (securityLogin.equals("null")) { securityLogin = ""; }

		// Setup preferences are stored per district, school, login and program name "atDayAttend".
		myPreferences = new miscPreferences(securityDistrict,securitySchool,securityLogin,"atDayAttend", master.getConnection());

		//get the preferences for this program
		try {
		// If any getPreference call throws, the rest of this block is skipped and the catch
		// applies defaults to every control, not just the one whose preference was missing.
		yearC.select(myPreferences.getPreference("Year"));          //try to select the year from the dropdown that is saved in the app's preferences
             	districtCombo.setSelectedItem(myPreferences.getPreference("District"));
             	gradeFrom.setSelectedItem(myPreferences.getPreference("GradeFrom"));
             	gradeTo.setSelectedItem(myPreferences.getPreference("GradeTo"));
             	SkipCodesTF.setText(myPreferences.getPreference("SkipCodes"));
             	SkipCodesDTF.setText(myPreferences.getPreference("SkipCodes2"));
			SkipCheckOutAfterHrTF.setText(myPreferences.getPreference("ChkOutAfterHr"));
			SkipCheckOutAfterMinTF.setText(myPreferences.getPreference("ChkOutAfterMin"));

			// The Staff and HR preferences are applied in turn and the HR block runs last, so it
			// decides StaffB and HRB. Staff "true" with HR "false" ends with StaffB true. Staff
			// "false" with HR "false" also ends with StaffB true and HRB false, although both
			// boxes are left unchecked.
			if (myPreferences.getPreference("Staff").equals("true"))
			{
				StaffCB.setSelected(true);
				StaffB = true;
				HRB = false;
			}
			else
			{
				StaffCB.setSelected(false);
				StaffB = false;
				HRB = true;
			}

			if (myPreferences.getPreference("HR").equals("true"))
			{
				HRCB.setSelected(true);
				StaffB = false;
				HRB = true;
			}
			else
			{
				HRCB.setSelected(false);
				StaffB = true;
				HRB = false;
			}

			ToEmailTF.setText(myPreferences.getPreference("ToEmail"));
			FromEmailTF.setText(myPreferences.getPreference("FromEmail"));
		}
		catch(Exception prefError)
	      {
	      	System.out.println("problem with loading the preferences, they may need to be set");
	      	prefError.printStackTrace();
			System.out.println("using the default program settings");

			try {
             	// Defaults: first year, first district, index 0 ("-1") for both grade ends, and
             	// empty skip codes, cut-off and addresses. They are then saved so the next opening
             	// finds a stored preference.
             	yearC.select(0);
             	districtCombo.setSelectedIndex(0);
             	gradeFrom.setSelectedIndex(0);
             	gradeTo.setSelectedIndex(0);
             	SkipCodesTF.setText("");
             	SkipCodesDTF.setText("");
			SkipCheckOutAfterHrTF.setText("");
			SkipCheckOutAfterMinTF.setText("");

			// Both strings are the constant "true", so both boxes end up checked, and because the
			// HR block runs last StaffB ends false and HRB true.
			String Staff = "true";
			if ((Staff.trim().equals("true")) | (Staff.trim().equals("TRUE")))
			{
				StaffCB.setSelected(true);
				StaffB = true;
				HRB = false;
			}
			else
			{
				StaffCB.setSelected(false);
				StaffB = false;
				HRB = true;
			}

			String Hr = "true";
			if ((Hr.trim().equals("true")) | (Hr.trim().equals("TRUE")))
			{
				HRCB.setSelected(true);
				StaffB = false;
				HRB = true;
			}
			else
			{
				HRCB.setSelected(false);
				StaffB = true;
				HRB = false;
			}

			ToEmailTF.setText("");
			FromEmailTF.setText("");

			// Writes the defaults back as text. An empty district combo gives a null selection,
			// and its toString then ends this block in the catch below.
			myPreferences.setPreference("Year",yearC.getSelectedItem().toString());
		 	myPreferences.setPreference("District",districtCombo.getSelectedItem().toString());
		 	myPreferences.setPreference("GradeFrom",gradeFrom.getSelectedItem().toString());
		  	myPreferences.setPreference("GradeTo",gradeTo.getSelectedItem().toString());
		  	myPreferences.setPreference("SkipCodes",SkipCodesTF.getText());
		  	myPreferences.setPreference("SkipCodes2",SkipCodesDTF.getText());
			myPreferences.setPreference("ChkOutAfterHr",SkipCheckOutAfterHrTF.getText());
			myPreferences.setPreference("ChkOutAfterMin",SkipCheckOutAfterMinTF.getText());
			myPreferences.setPreference("Staff", (StaffCB.isSelected())?"true":"false");
			myPreferences.setPreference("HR", (HRCB.isSelected())?"true":"false");
			myPreferences.setPreference("ToEmail", ToEmailTF.getText());
			myPreferences.setPreference("FromEmail", FromEmailTF.getText());
			}
			catch(Exception ie)
			{
				System.out.println("problem with the default settings");
				ie.printStackTrace();
			}
          }


                    // Okay and Cancel go to separate listener classes that receive this instance.
                    final stButton okay = new stButton("Okay", "Create Student List");
                    final stButton cancel = new stButton("Cancel", "Cancel Setup Options");

                    okay.addActionListener(new AtDayAttendOkayListener(this));

                    cancel.addActionListener(new AtDayAttendCancelListener(this));

                    buttonpanel.add(okay);
                    buttonpanel.add(cancel);

                    tempCon.add(subpanel1);
                    tempCon.add(subpanel2);
                    tempCon.add(subpanel3);
                    tempCon.add(subpanel4);
                    tempCon.add(subpanel5);
                    tempCon.add(subpanel6);
					tempCon.add(subpanel6a);
                    tempCon.add(subpanel7);
                    tempCon.add(subpanel8);
				tempCon.add(subpanel14);
				tempCon.add(subpanel13);
                    tempCon.add(subpanel9);
                    tempCon.add(subpanel10);
               	    tempCon.add(subpanel101010);
                    tempCon.add(subpanel11);
                    tempCon.add(subpanel12);
                    tempCon.add(buttonpanel);

                   tempCon.setBackground(greenColor);
                   // Placed right of the instruction dialog, 420 by 490 pixels.
                   setupDial.setBounds(365, 130, 420, 490);
                  setupDial.show();

             }
         catch(Exception EX)
         {
            // A failure while building setup is only printed, so the dialog may not appear.
            System.out.println("in 'getSetup', exception  is:  " + EX);
            		System.out.println("Unable to show the setup dialog screen");
         }
    }

  /**
   * Sort choice read by both query builders. All three start false; with all false the queries
   * order by last, first and middle name.
   */
  boolean alpha ;

  boolean alphaGrade ;

  boolean alphaHR ;

  /**
   * When true the message query keeps only rows with no check-in data. It starts false and changes
   * only through the YES/NO handlers, not from the YES box's initial state.
   */
  boolean skipCheckin ;

  /**
   * Wait dialog for the teacher e-mail fetch, disposed by the worker's finished step or by Cancel.
   */
  private JDialog ProgDial;

  /**
   * Shared scratch text. parseSkipCodes and parseSkipCodes2 copy their field into it when it is
   * non-empty, and the code picker writes the joined codes into it. After getDailyListTable it
   * holds the message skip codes when that field is non-empty, otherwise the daily-list codes,
   * which is what the "Skipped Codes" label then shows.
   */
  private      String comboTotalValue;

  /**
   * skipCode through skipCode5 hold up to five daily-list codes, and skipCodeSelect through
   * skipCodeSelect5 the matching SQL fragments " and attendance.atcoe != ..." that
   * getDailyListTable appends. An unused slot is empty, so appending it changes nothing.
   */
  private      String skipCode;

  private      String skipCodeSelect;

  private      String skipCode2;

  private      String skipCodeSelect2;

  private      String skipCode3;

  private      String skipCodeSelect3;

  private      String skipCode4;

  private      String skipCodeSelect4;

  private      String skipCode5;

  private      String skipCodeSelect5;

  /**
   * The skip2 fields are the same for the message skip field, filled by parseSkipCodes2 and
   * appended by getMessageStuList.
   */
  private      String skip2Code;

  private      String skip2CodeSelect;

  private      String skip2Code2;

  private      String skip2CodeSelect2;

  private      String skip2Code3;

  private      String skip2CodeSelect3;

  private      String skip2Code4;

  private      String skip2CodeSelect4;

  private      String skip2Code5;

  private      String skip2CodeSelect5;

  /**
   * Tells the code picker's OK handler which field receives the chosen codes: true for the message
   * field, false for the daily-list field.
   */
  private boolean skipcodesD = false;

  /**
   * E-mail switch set by the Email box handler; printB and the text-message OK path send e-mail
   * only when it is true.
   */
  boolean EmailB = false;

  private JProgressBar progressbar;

  /**
   * Set true when a fetch starts and false by the wait dialog's Cancel button.
   */
  private boolean proceed;

  JLabel processLabel ;

  private JPanel processPanel ;

  private JPanel processPanel2 ;

  private JPanel processPanel3 ;

  private stButton processStopB ;

  /**
   * Create a district vector for the Districts combo box
   * @return the district numbers
   */
  private Vector getDistrictVector2()
  {

    // Returns every distinct district in the sponsor table when the district is null, empty or
    // "900", and otherwise a Vector holding only the current district.
    Vector districtV = new Vector();
    // grab the districts from the sponsor file
    if((schoolDistrictS==null)||(schoolDistrictS=="")||(schoolDistrictS.equals("900")))
    {
      String sql = "SELECT DISTINCT spdistrict FROM sponsor ORDER BY spdistrict";
      try{
        ResultSet rs = dlink.executeQuery(sql,false);
        String value;
        if(rs.first())
        {
          // first() confirms there is a row; beforeFirst rewinds so the while loop's first next()
          // lands on row one instead of skipping it.
          rs.beforeFirst();

          while(rs.next())
          {
            // A null district becomes the text "null" through String.valueOf and is left out.
            value = String.valueOf(rs.getString("spdistrict")).trim();
            if(! value.equals("null"))
              districtV.addElement(value);

          }
        }
      } catch(SQLException sqle){
        // On a database error the Vector is returned with whatever was added so far, possibly
        // empty.
        sqle.printStackTrace();
      }
    }else
    {
      districtV.addElement(schoolDistrictS);
    }

    return districtV;
  }

  /**
   * Fill the school combo box with the schools of the selected district.
   */
  final void  getSchoolVector2(){ this.schoolCombo.removeAllItems();
  // GetCurrYear supplies the year used in these queries, not userYear or the setup year choice.
  GetCurrYear getMyYear = new GetCurrYear();
  String schoolNum = "";

  // get the schools from the sponsor file
  if((schoolNumberS==null)||(schoolNumberS=="")||(schoolNumberS.equals("700"))){

    // School null, empty or "700" lists every school in the selected district for that year; any
    // other school lists only itself. Each item is "number name", and getDailyListTable and
    // getTeacherEmail take the first three characters as the school number, so numbers must be
    // three characters long.
    String  sql = "SELECT DISTINCT spschool, spname FROM sponsor where spschool " +
                "is not null and spyear ='" +
                getMyYear.getDate().toString().trim() + "'" +
                " and spdistrict ='" + districtCombo.getSelectedItem().toString() + "'"
                + " ORDER BY spschool ";

    try{
      ResultSet results = dlink.executeQuery(sql,false);

      //for the number of rows in the result set
      //get the school number from the result set
      while(results.next()){

        schoolNum = String.valueOf(results.getString("spschool")).trim();

        if (!schoolNum.equals("null")){
          // Appends the name to the number with one space; a null name shows as "null".
          schoolNum = schoolNum + " " + String.valueOf(results.getString("spname"));
          //Add this item to the school combo box
          schoolCombo.addItem(schoolNum);
        }
      }

      results.close();
    } catch(SQLException sqle){
      System.err.println(sqle);
    }
  }
  else{
    String  sql = "select distinct spschool,spname from sponsor where spschool ='";
    sql = sql + schoolNumberS + "' and spyear ='" + getMyYear.getDate().toString().trim() ;
    sql = sql + "' and spdistrict ='" + districtCombo.getSelectedItem().toString() + "'";
    sql = sql + " ORDER BY spschool ";

    try{
      ResultSet rs = dlink.executeQuery(sql,false);

      // Single-school case: only the first row is used, and the number shown is schoolNumberS
      // rather than the stored column.
      if(rs.first())
      {
        schoolNum = String.valueOf(rs.getString("spname")).trim();
        schoolNum = schoolNumberS + " " + schoolNum;
        this.schoolCombo.addItem(schoolNum);
      }

      rs.close();
    } catch(SQLException sqle){
      System.out.println("error at init_school " + sqle);
    }



  }
}

    /**
   * If the StaffCB is checked, set alphabetize by staff name
   * @param ae
   */
  final void StaffCB_actionPerformed(ActionEvent ae){

    // Makes JStaff the only checked staff box and sets the flags. Clicking the already checked box
    // keeps it checked, since the handler always selects it.
    if(ae.getSource() == this.StaffCB){
      this.StaffCB.setSelected(true);
      this.HRCB.setSelected(false);
      StaffB = true;
      HRB = false;
      System.out.println("StafffB is "+StaffB);
      System.out.println("HRB is "+HRB);
    }
  }

  /**
   * If the HRCB is selected, alphabetize by HR
   * @param ae
   */
  final void HRCB_actionPerformed(ActionEvent ae){
    // Mirror of the JStaff handler: HR becomes the only checked box, HRB true and StaffB false.
    if(ae.getSource() == this.HRCB){
      this.StaffCB.setSelected(false);
      this.HRCB.setSelected(true);
      HRB = true;
      StaffB = false;
      System.out.println("StafffB is "+StaffB);
      System.out.println("HRB is "+HRB);
    }
  }

  //===========================================================================
  //Skip Checkin codes check boxes-------------------------------------------
  //---------------------------------------------------------------------------
  /**
   * This method when the check box to skip displaying codes in check in report is selected
   */
  final void skipcheckinCB_actionPerformed(ActionEvent ae){

    // Checks YES, unchecks NO and sets skipCheckin, which adds the no-check-in filter to the
    // message query.
    if(ae.getSource() == this.skipcheckinCB){
      skipcheckinCB.setSelected(true);
      noskipcheckinCB.setSelected(false);
      skipCheckin = true;
    }
  }

  /**
   * This method when the check box to to display codes in check in report is selected
   */
  final void noskipcheckinCB_actionPerformed(ActionEvent ae){

    // Checks NO, unchecks YES and clears skipCheckin, so checked-in students stay in the message
    // query.
    if(ae.getSource() == this.noskipcheckinCB){
      noskipcheckinCB.setSelected(true);
      skipcheckinCB.setSelected(false);
      skipCheckin = false;
    }
  }

  //===================================================================

  /**
   * This Method is when the check box for alphabetizing by last name is selected.
   * @param ae
   */
  final void alphaCB_actionPerformed(ActionEvent ae){
    // Makes alphabetical order the only checked sort box and sets the matching flag, clearing the
    // other two.
    if(ae.getSource() == this.alphaCB){
      alphaCB.setSelected(true);
      gradealphaCB.setSelected(false);
      hmrmalphaCB.setSelected(false);
      alpha = true;
      alphaGrade =false ;
      alphaHR = false;
    }
  }

  /**
   * Sort by grade, then name; clears the other two boxes and flags.
   */
  final void gradealphaCB_actionPerformed(ActionEvent ae){
    if(ae.getSource() == this.gradealphaCB){

      gradealphaCB.setSelected(true);
      alphaCB.setSelected(false);
      hmrmalphaCB.setSelected(false);
      alpha = false ;
      alphaGrade = true ;
      alphaHR = false;
    }
  }

  /**
   * Sort by homeroom, then name; clears the other two boxes and flags.
   */
  final void hmrmalphaCB_actionPerformed(ActionEvent ae){
    if(ae.getSource() == this.hmrmalphaCB){
      hmrmalphaCB.setSelected(true);
      gradealphaCB.setSelected(false);
      alphaCB.setSelected(false);
      alpha=false;
      alphaGrade=false;
      alphaHR = true ;
    }
  }

  /**
   * This For Calling Email List for teachers
   * @param ge
   */
  final void getEmailListCB_actionPerformed(ActionEvent ge)
  {
    // Clears the To field, shows the wait dialog and fetches the list through the SwingWorker
    // helper: construct runs getTeacherEmail, whose result is stored in teachEmailV, and finished
    // closes the wait dialog and opens the selection table built from teachEmailV.
    if(ge.getSource()==getEmailListCB)
    {
      ToEmailTF.setText("");
      proceed = true;
      showProcessingMsg();

      pams.misc.SwingWorker worker = new pams.misc.SwingWorker()
      {
        public Object construct()
        {
          return getTeacherEmail();
        }

        // getTeacherEmailListTable reads teachEmailV directly, so it must run only after construct
        // has finished.
        public void finished()
        {
          System.out.println("Finished fetching Teacher Emails");
          ProgDial.dispose();
          getTeacherEmailListTable();
        }
      };
      worker.start();
    }
  }

  /**
   * Builds and shows the non-modal wait dialog owned by mainFrame, showing the fetching text in a
   * bold label.
   */
  private void showProcessingMsg()
  {
    ProgDial = new JDialog(mainFrame, "Please wait...", false);
    Container tempCon = ProgDial.getContentPane();
    tempCon.setLayout(new BorderLayout());

    ProgDial.setSize(500, 150);
// Center the window
    Dimension frmSize = mainFrame.getSize();
    // Centers a 500 by 150 window on the frame's size; setBounds further down then moves and
    // resizes it to 400 by 80 at (250, 200).
    ProgDial.setLocation((frmSize.width - 500) / 2, (frmSize.height - 150) / 2);

    JPanel mainPanel = new JPanel(new BorderLayout());
    tempCon.add(mainPanel, "Center");

// Init panels
    processPanel = new JPanel(new GridLayout(1,1));
    processPanel2 = new JPanel(new BorderLayout());
    processPanel3 = new JPanel();

// init progressbar
    progressbar = new JProgressBar();
    progressbar.setMinimum(0);
    progressbar.setMaximum(500);

    processLabel = new JLabel();
    processLabel.setHorizontalTextPosition(SwingConstants.CENTER);
    processLabel.setHorizontalAlignment(SwingConstants.CENTER);
    String scroll = "......Fetching Teacher Emails.........";
    processLabel.setText(scroll);
    processLabel.setFont(new Font("Helvetica", Font.BOLD, 16));
    processPanel2.add(processLabel, "Center");

    processStopB = new stButton("Cancel", "Cancel Process");
    processStopB.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent ae)
      {
        // Cancel sets proceed to false, closes the wait dialog and shows a warning.
        proceed = false;
        ProgDial.dispose();
        System.out.println("inside cancel button action performed of showprocessingmessage");
        JOptionPane.showMessageDialog(mainFrame, "Program Stopped!", "WARNING", JOptionPane.WARNING_MESSAGE);
      }
    });
    processPanel3.add(processStopB);
    processPanel.add(processPanel2);

// Load out components
    mainPanel.add(processPanel, "Center");

    ProgDial.setResizable(false);
    processPanel.paint(processPanel.getGraphics());

    progressbar.setStringPainted(true);

    ProgDial.setBounds(250, 200, 400, 80);
    ProgDial.setVisible(true);
    ProgDial.show();
    ProgDial.addWindowListener
    (
        new WindowAdapter()
        {
          public void windowClosing(WindowEvent e)
          {
            System.out.println("bye");
          }
        }
    );



  }

/**
 * Sets EmailB when the Email box fires an action.
 */
final void EmailCB_actionPerformed(ActionEvent em)
  {
    if(em.getSource()==EmailCB)
          {
            EmailB = true;
      }
    }

      /**
       * Moves the caret to the start so the beginning of a long address list is visible.
       */
      void ToEmailTF_mouseClicked(MouseEvent me)
{
  if(me.getSource()==ToEmailTF)
  {
    ToEmailTF.setCaretPosition(0);
  } }

      /**
       * Clicking the daily-list skip field empties it, marks the daily list as the target and
       * opens the code picker, whose OK button writes the picked codes back into this field.
       */
      void skipcodesTF_mouseClicked(MouseEvent me)
{
  if(me.getSource()==SkipCodesTF)
  {
    SkipCodesTF.setText("");
    skipcodesD = false;
    getSelectACode();
  }
}

  /**
   * Same for the message skip field, with skipcodesD true so the picker writes into SkipCodesDTF.
   */
  void skipcodesDTF_mouseClicked(MouseEvent me)
{
  if(me.getSource()==SkipCodesDTF)
  {
    SkipCodesDTF.setText("");
    skipcodesD = true;
    getSelectACode();
  }
}

  /**
   * Builds "000" plus one entry per SchoolInfo row (its element 2), using "CHECK SPONSOR FILE" for
   * blanks or when there is no data, and then removes every entry between the first and the last.
   * For ["000","01","01","02"] the loop removes indexes 2 and 1, leaving ["000","02"]; with two or
   * fewer entries nothing is removed.
   */
  private Vector getDistrictVector()
{
  SchoolInfo si = new SchoolInfo(userYear);
  Vector workingVector = new Vector();
  workingVector = si.getVectorOfSchoolAndDistrictNumbers();

  Vector staticDistrictVector = new Vector();

  if(workingVector != null)
  {
    //District no. has all district values.. Defaulting it to 000 to get all the values
    staticDistrictVector.add("000");
    if(workingVector.size() > 0)
    {
      for(int i = 0; i < workingVector.size(); i++)
      {
        Vector tempVec = new Vector();
        tempVec = (Vector) workingVector.elementAt(i);

        String tempDis = tempVec.elementAt(2).toString();

        if(tempDis != null && !tempDis.equals(""))
        {
          staticDistrictVector.add(tempDis);
        }
        else
        {
          staticDistrictVector.add("CHECK SPONSOR FILE");
        }
      }
    }
    else
    {
      staticDistrictVector.add("CHECK SPONSOR FILE");
    }
  }
  else{staticDistrictVector.add("CHECK SPONSOR FILE");

  }

  // keep only the first and the last entry
  if(staticDistrictVector.size() > 0){
    // Counts down from the second-to-last index to 1, so removing an element never shifts one
    // still to be visited.
    for(int q = staticDistrictVector.size()-2; q > 0; q--)
    {
      staticDistrictVector.removeElementAt(q);
    }

  }

  return staticDistrictVector;
}

/**
 * Like getDistrictVector, but each entry joins the row's element 1 and element 0 with a space,
 * e.g. a number and a name, and nothing is removed afterward.
 */
private Vector getSchoolVector()
{

  SchoolInfo si = new SchoolInfo(userYear);
  Vector workingVector = new Vector();
  workingVector = si.getVectorOfSchoolAndDistrictNumbers();

  Vector staticSchoolVector = new Vector();

  if(workingVector != null)
  {
    //School no. has all School values.. Defaulting it to 000 to get all the values
    staticSchoolVector.add("000");
    if(workingVector.size() > 0)
    {
      for(int i = 0; i < workingVector.size(); i++)
      {
        Vector tempVec = new Vector();
        tempVec = (Vector) workingVector.elementAt(i);

        String tempDis = tempVec.elementAt(1).toString();
        String tempName = tempVec.elementAt(0).toString();

        if(tempDis != null && !tempDis.equals(""))
        {
          staticSchoolVector.addElement(tempDis + " " + tempName);
        }
        else
        {
          staticSchoolVector.add("CHECK SPONSOR FILE");
        }
      }
    }
    else
    {
      staticSchoolVector.add("CHECK SPONSOR FILE");
    }
  }
  else
  {
    staticSchoolVector.add("CHECK SPONSOR FILE");
  }

  return staticSchoolVector;
}

/**
 * Doubles single quotes so a value can sit inside a quoted SQL literal: a'b becomes a''b.
 * replaceAll reads its first argument as a regular expression, and an apostrophe has no special
 * meaning there.
 */
private static String escapeLiteral(String value)
{
  return value.replaceAll("'", "''");
}

/**
 * Turns the daily-list skip field into up to five SQL fragments. Tokens are split on spaces, each
 * becomes " and attendance.atcoe != 'X' ", unused slots become empty, and any sixth token or later
 * is ignored. For "E U" the first two fragments exclude E and U and the other three are empty.
 * getDailyListTable appends all five in order after its date test.
 */
void parseSkipCodes(){

  if (this.SkipCodesTF.getText().toString().trim().equals("") || this.SkipCodesTF.getText().toString().trim() == null) {
    this.skipCodeSelect="";
    skipCodeSelect2 = "";
    skipCodeSelect3 = "";
    skipCodeSelect4 = "";
    skipCodeSelect5 = "";
  }
  if (!this.SkipCodesTF.getText().toString().trim().equals("") && this.SkipCodesTF.getText().toString().trim() != null) {

    // The field text is copied into the shared comboTotalValue, which the "Skipped Codes" label
    // later shows.
    this.comboTotalValue = this.SkipCodesTF.getText().toString().trim();

    if (comboTotalValue.trim().equals("")) {
      skipCodeSelect = "";
      skipCodeSelect2 = "";
      skipCodeSelect3 = "";
      skipCodeSelect4 = "";
      skipCodeSelect5 = "";
    }

    if (!comboTotalValue.trim().equals("")) {
      // Splitting on single spaces while StringTokenizer skips empty tokens means runs of spaces
      // between codes are harmless.
      StringTokenizer st = new StringTokenizer(comboTotalValue, " ");

      if (!st.hasMoreTokens()) {
        skipCode = "";
        skipCodeSelect = "";
      }else if (st.hasMoreTokens()) {

        skipCode = st.nextToken().trim();
        skipCodeSelect = " and attendance.atcoe != '" + escapeLiteral(skipCode.trim()) + "' ";
      }

      if (!st.hasMoreTokens()) {
        skipCode2 ="";
        skipCodeSelect2 ="";
      } else if (st.hasMoreTokens()) {
        skipCode2 = st.nextToken().trim();
        skipCodeSelect2 = " and  attendance.atcoe != '" + escapeLiteral(skipCode2.trim()) + "' ";
      }

      if (!st.hasMoreTokens()) {
        skipCode3 ="";
        skipCodeSelect3 ="";
      } else if (st.hasMoreTokens()) {

        skipCode3 = st.nextToken().trim();
        skipCodeSelect3 = " and attendance.atcoe != '" + escapeLiteral(skipCode3.trim()) + "' ";
      }

      if (!st.hasMoreTokens()) {
        skipCode4 ="";
        skipCodeSelect4 ="";
      } else if (st.hasMoreTokens()) {

        skipCode4 = st.nextToken().trim();
        skipCodeSelect4 = " and attendance.atcoe != '" + escapeLiteral(skipCode4.trim()) + "' ";
      }

      if (!st.hasMoreTokens()) {
        skipCode5 = "";
        skipCodeSelect5 = "";
      } else if (st.hasMoreTokens()) {

        skipCode5 = st.nextToken().trim();
        skipCodeSelect5 = " and attendance.atcoe != '" + escapeLiteral(skipCode5.trim()) + "' ";
      }
    }
  }

}

/**
 * Same as parseSkipCodes for the message skip field, filling the skip2 fields that
 * getMessageStuList appends. It runs after parseSkipCodes and overwrites comboTotalValue whenever
 * its own field is non-empty.
 */
void parseSkipCodes2(){

  if (this.SkipCodesDTF.getText().toString().trim().equals("") || this.SkipCodesDTF.getText().toString().trim() == null) {
    this.skip2CodeSelect="";
    skip2CodeSelect2 = "";
    skip2CodeSelect3 = "";
    skip2CodeSelect4 = "";
    skip2CodeSelect5 = "";
  }
  if (!this.SkipCodesDTF.getText().toString().trim().equals("") && this.SkipCodesDTF.getText().toString().trim() != null) {

    this.comboTotalValue = this.SkipCodesDTF.getText().toString().trim();

    if (comboTotalValue.trim().equals("")) {
      skip2CodeSelect = "";
      skip2CodeSelect2 = "";
      skip2CodeSelect3 = "";
      skip2CodeSelect4 = "";
      skip2CodeSelect5 = "";
    }

    if (!comboTotalValue.trim().equals("")) {
      StringTokenizer st = new StringTokenizer(comboTotalValue, " ");

      if (!st.hasMoreTokens()) {
        skip2Code = "";
        skip2CodeSelect = "";
      }else if (st.hasMoreTokens()) {

        skip2Code = st.nextToken().trim();
        skip2CodeSelect = " and attendance.atcoe != '" + escapeLiteral(skip2Code.trim()) + "' ";
      }

      if (!st.hasMoreTokens()) {
        skip2Code2 ="";
        skip2CodeSelect2 ="";
      } else if (st.hasMoreTokens()) {
        skip2Code2 = st.nextToken().trim();
        skip2CodeSelect2 = " and  attendance.atcoe != '" + escapeLiteral(skip2Code2.trim()) + "' ";
      }

      if (!st.hasMoreTokens()) {
        skip2Code3 ="";
        skip2CodeSelect3 ="";
      } else if (st.hasMoreTokens()) {

        skip2Code3 = st.nextToken().trim();
        skip2CodeSelect3 = " and attendance.atcoe != '" + escapeLiteral(skip2Code3.trim()) + "' ";
      }

      if (!st.hasMoreTokens()) {
        skip2Code4 ="";
        skip2CodeSelect4 ="";
      } else if (st.hasMoreTokens()) {

        skip2Code4 = st.nextToken().trim();
        skip2CodeSelect4 = " and attendance.atcoe != '" + escapeLiteral(skip2Code4.trim()) + "' ";
      }

      if (!st.hasMoreTokens()) {
        skip2Code5 = "";
        skip2CodeSelect5 = "";
      } else if (st.hasMoreTokens()) {

        skip2Code5 = st.nextToken().trim();
        skip2CodeSelect5 = " and attendance.atcoe != '" + escapeLiteral(skip2Code5.trim()) + "' ";
      }
    }
  }

}

    /**
     * Modal picker dialog, rebuilt on every click of a skip field.
     */
    JDialog selectACodeDialog;

    private stButton selectACodeButton;

    private Vector selectACodeVector;

	/**
	 * Five pickers sharing one Vector of codes; box A must be used before B, B before C, and so
	 * on.
	 */
	private PAMSComboBox absenceA;

    private PAMSComboBox absenceB;

    private PAMSComboBox absenceC;

    private PAMSComboBox absenceD;

    private PAMSComboBox absenceE;

    /**
     * Visible code per box (the character at index 3 of the item), joined into the skip field by
     * the OK handler.
     */
    private String comboValue5;

    private String comboValue4;

    private String comboValue3;

    private String comboValue2;

    private String comboValue;

    /**
     * Two-character code per box (the item's first two characters), used for the "00" and
     * duplicate checks.
     */
    private String hiddenComboValue5;

    private String hiddenComboValue4;

    private String hiddenComboValue3;

    private String hiddenComboValue2;

    private String hiddenComboValue;

    private String hiddenComboTotalValue = "";

	private TreeMap selectACodeTree;

    private String selectACodeString;

    /**
     * Last selected index per box; getSelectACode resets all five to 0 before building the boxes.
     */
    private int tempValA;

    private int tempValB;

    private int tempValC;

    private int tempValD;

    private int tempValE;

	/*builds the selectACode panel*/
    private void getSelectACode() {
        // Indexes reset to 0 so every picker opens on "00 No Selection"; earlier picks are not
        // restored.
        tempValA = 0;
        tempValB = 0;
        tempValC = 0;
        tempValD = 0;
        tempValE = 0;
        // The code list name is read from DATATAB element 'atcocd' and then expanded by the
        // master's code reader.
        String selectACodeQuery = "SELECT manualcode from DATATAB where element = 'atcocd'";
        try {
        	ResultSet rs = getqueryresultRS(selectACodeQuery);
            if (rs.next()) {
            	rs.first();
            	selectACodeString = rs.getString("manualcode");
            	if (selectACodeString != null)
            		selectACodeString = selectACodeString.trim();
            	else
                	selectACodeString = null;             	
            }
            	rs.close();
		} catch(Exception ex) {
		    // Any error here, including a null result from getqueryresultRS, shows an error dialog
		    // and returns without opening the picker.
		    if (ex != null) {
		        String message3 = "SQL Exception: " + ex.getMessage();
		        System.out.println(message3); 
		        JOptionPane.showMessageDialog(null, message3, "Error", JOptionPane.ERROR_MESSAGE);
		        return;    
	        }
        }
        /*get code values into a codeReader
        which is transferred to a vector*/
        selectACodeTree = new TreeMap();
        selectACodeVector = new Vector();
        // The reader returns a TreeMap of codes for the list name; MiscFunctions.codeReaderParser
        // turns it into the Vector the boxes display.
        selectACodeTree = master.getCodeReader().getCodes(selectACodeString);
        if (null == selectACodeTree
                || (true == selectACodeTree.isEmpty()))
            selectACodeVector = null;

        selectACodeVector = MiscFunctions.codeReaderParser(selectACodeTree);
        if(selectACodeVector.size() > 0) {
            String tempCode = "";
            for(int v=0; v < selectACodeVector.size(); v++) {
            	tempCode = selectACodeVector.elementAt(v).toString();
                if (null == tempCode)
                    tempCode = "";
                tempCode = tempCode.trim();
               if(tempCode.equals(""))
                selectACodeVector.removeElementAt(v);
            }
        }
        // Index 0 is "00 No Selection"; the OK handler treats a leading "00" as an empty box.
        selectACodeVector.insertElementAt((Object)"00 No Selection",0);
        System.out.println("SelectAcode Vector is "  + selectACodeVector);
        // All five boxes are built from the same Vector, so they offer identical lists.
        absenceA = new PAMSComboBox(selectACodeVector);
        absenceA.setSelectedIndex(tempValA);
        absenceA.setBackground(greenColor);
        absenceA.setForeground(yellowColor);
        absenceA.setToolTipText("Select Absence Codes To Be Skipped For Report");
        absenceA.setFont(new Font("Sans-Serif", Font.BOLD, 10));
        absenceA.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent ie) {
            	absenceA_itemStateChanged(ie);
            }
        });
        absenceB = new PAMSComboBox(selectACodeVector);
        absenceB.setSelectedIndex(tempValB);
        absenceB.setBackground(greenColor);
        absenceB.setForeground(yellowColor);
        absenceB.setFont(new Font("Sans-Serif", Font.BOLD, 10));
        absenceB.setToolTipText("Select Absence Codes To Be Skipped For Report");
        absenceB.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent ie) {
            	absenceB_itemStateChanged(ie);
            }
        });
        absenceC = new PAMSComboBox(selectACodeVector);
        absenceC.setSelectedIndex(tempValC);
        absenceC.setBackground(greenColor);
        absenceC.setForeground(yellowColor);
        absenceC.setFont(new Font("Sans-Serif", Font.BOLD, 10));
        absenceC.setToolTipText("Select Absence Codes To Be Skipped For Report");
        absenceC.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent ie) {
            	absenceC_itemStateChanged(ie);
            }
        });
        absenceD = new PAMSComboBox(selectACodeVector);
        absenceD.setSelectedIndex(tempValD);
        absenceD.setBackground(greenColor);
        absenceD.setForeground(yellowColor);
        absenceD.setFont(new Font("Sans-Serif", Font.BOLD, 10));
        absenceD.setToolTipText("Select Absence Codes To Be Skipped For Report");
        absenceD.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent ie) {
            	absenceD_itemStateChanged(ie);
            }
        });
        absenceE = new PAMSComboBox(selectACodeVector);
        absenceE.setSelectedIndex(tempValE);
        absenceE.setBackground(greenColor);
        absenceE.setForeground(yellowColor);
        absenceE.setFont(new Font("Sans-Serif", Font.BOLD, 10));
        absenceE.setToolTipText("Select Absence Codes To Be Skipped For Report");
        absenceE.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent ie) {
            	absenceE_itemStateChanged(ie);
            }
        });
        // OK validates the five boxes and writes the joined codes into the target skip field.
        selectACodeButton = new stButton("OK","Skip these codes");
        selectACodeButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                selectACodeButton_actionPerformed(ae);
            }
        });
        JPanel selectACodePanel = new JPanel(new GridLayout(6,1));
        selectACodePanel.setBorder(new LineBorder(greenColor));
        selectACodePanel.setBackground(greenColor);
        selectACodePanel.add(absenceA);
        selectACodePanel.add(absenceB);
        selectACodePanel.add(absenceC);
        selectACodePanel.add(absenceD);
        selectACodePanel.add(absenceE);
        selectACodePanel.add(selectACodeButton);
        // Modal, so setVisible below blocks until OK succeeds or the window closes. Closing leaves
        // the skip field empty, since it was cleared before the picker opened.
        selectACodeDialog = new JDialog(mainFrame,true);
        selectACodeDialog.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent we) {
                selectACodeDialog_windowClosing(we);
            }
        });
        selectACodeDialog.setTitle("Absence Codes");
        selectACodeDialog.setSize(310,200);
        selectACodeDialog.getContentPane().add(selectACodePanel);
        selectACodeDialog.setLocationRelativeTo(selectACodeDialog);
        selectACodeDialog.setVisible(true);
    }

    /**
     * Records box A's first two characters and index as it changes; the OK handler recomputes
     * every value from the boxes themselves, so these only mirror the current choice.
     */
    void absenceA_itemStateChanged(ItemEvent ie) {
        if (ie.getSource() == absenceA) {
    		System.out.println("inside selecta code absence A ");
    	    comboValue = "";
    		comboValue = absenceA.getSelectedItem().toString().trim().substring(0,2);
    		tempValA = absenceA.getSelectedIndex();
    		if(comboValue.trim().equals(null)) {
    		    comboValue = "";
    		    tempValA = 0;
    		}
    	}
    }

    /**
     * Same tracking for box B.
     */
    void absenceB_itemStateChanged(ItemEvent ie) {
        if(ie.getSource() == absenceB) {
            System.out.println("inside selecta code absence B ");
            comboValue2 = "";
            comboValue2 = absenceB.getSelectedItem().toString().trim().substring(0,2);
            tempValB = absenceB.getSelectedIndex();
            if(comboValue2.trim().equals(null)) {
                comboValue2 = "";
                tempValB = 0;
            }
        }
    }

    /**
     * Same tracking for box C.
     */
    void absenceC_itemStateChanged(ItemEvent ie) {
        if(ie.getSource() == absenceC) {
            System.out.println("inside selecta code absence C ");
            comboValue3 = "";
            comboValue3 = absenceC.getSelectedItem().toString().trim().substring(0,2);
            tempValC = absenceC.getSelectedIndex();
            if(comboValue3.trim().equals(null)) {
                comboValue3 = "";
                tempValC = 0;
            }
        }
    }

    /**
     * Same tracking for box D.
     */
    void absenceD_itemStateChanged(ItemEvent ie) {
        if(ie.getSource() == absenceD) {
            System.out.println("inside selecta code absence D ");
            comboValue4 = "";
            comboValue4 = absenceD.getSelectedItem().toString().trim().substring(0,2);
            tempValD = absenceD.getSelectedIndex();
            if(comboValue4.trim().equals(null)) {
                comboValue4 = "";
                tempValD = 0;
            }
        }
    }

    /**
     * Same tracking for box E.
     */
    void absenceE_itemStateChanged(ItemEvent ie) {
        if(ie.getSource() == absenceE) {
            System.out.println("inside selecta code absence E ");
            comboValue5 = "";
            comboValue5 = absenceE.getSelectedItem().toString().trim().substring(0,2);
            tempValE = absenceE.getSelectedIndex();
            if(comboValue5.trim().equals(null)) {
                comboValue5 = "";
                tempValE = 0;
            }
        }
    }

    /**
     * Closing the picker only disposes it; the target field keeps the empty text set before it
     * opened.
     */
    void selectACodeDialog_windowClosing(WindowEvent we) {
    	if (null != selectACodeDialog)
    		selectACodeDialog.dispose();
    }

    /**
     * Validates and collects the five pickers. For each box whose code is not "00", the first two
     * characters become the hidden code and the character at index 3 the visible code, so an item
     * starting "05 E" gives "05" and "E". A box may be used only when every box before it is used,
     * and no two used boxes may share a hidden code; either error shows a message and returns with
     * the picker still open.
     */
    void selectACodeButton_actionPerformed(ActionEvent ae) {
        if (ae.getSource() == selectACodeButton) {
            System.out.println("Inside selecta code button action performed ");
            if((absenceA.getSelectedItem().toString().trim().substring(0,2) != null) &&
            !(absenceA.getSelectedItem().toString().trim().substring(0,2).equals("00") |
            absenceA.getSelectedItem().toString().trim().substring(0,2).equals(""))) {                             
                comboValue = absenceA.getSelectedItem().toString().trim().substring(3,4);
                hiddenComboValue = absenceA.getSelectedItem().toString().trim().substring(0,2);
            }
            else {
                comboValue = "";
                hiddenComboValue = "";
            }
            // A used box B needs box A used; the same rule is repeated for C, D and E against all
            // earlier boxes.
            if((absenceB.getSelectedItem().toString().trim().substring(0,2) != null
            ) && !(absenceB.getSelectedItem().toString().trim().substring(0,2).equals("00") |
            absenceB.getSelectedItem().toString().trim().substring(0,2).equals(""))) {
                if(absenceA.getSelectedItem().toString().trim().substring(0,2).equals("00") ||
                absenceA.getSelectedItem().toString().trim().substring(0,2) == null ||
                absenceA.getSelectedItem().toString().trim().substring(0,2).equals("")) {
                 	   String message1 = "Please make sure the previous boxes have a selection.";
                     JOptionPane.showMessageDialog(null, message1, "Error", JOptionPane.ERROR_MESSAGE);
                     return;
                }
                else {
                    comboValue2 = absenceB.getSelectedItem().toString().trim().substring(3,4);
                    hiddenComboValue2 = absenceB.getSelectedItem().toString().trim().substring(0,2);
                }
            }
            else {
                comboValue2 = "";
                hiddenComboValue2 = "";
            }
            if((absenceC.getSelectedItem().toString().trim().substring(0,2) != null
            ) && !(absenceC.getSelectedItem().toString().trim().substring(0,2).equals("00")) &&
            !(absenceC.getSelectedItem().toString().trim().substring(0,2).equals(""))) {
                if(absenceA.getSelectedItem().toString().trim().substring(0,2).equals("00") ||
                absenceA.getSelectedItem().toString().trim().substring(0,2) == null ||
                absenceA.getSelectedItem().toString().trim().substring(0,2).equals("")
                ||
                absenceB.getSelectedItem().toString().trim().substring(0,2).equals("00") ||
                absenceB.getSelectedItem().toString().trim().substring(0,2) == null ||
                absenceB.getSelectedItem().toString().trim().substring(0,2).equals("")) {
                   String message1 = "Please make sure the previous boxes have a selection.";
                   JOptionPane.showMessageDialog(null, message1, "Error", JOptionPane.ERROR_MESSAGE);
                   return;
                }
                else {
                    comboValue3 = absenceC.getSelectedItem().toString().trim().substring(3,4);
                    hiddenComboValue3 = absenceC.getSelectedItem().toString().trim().substring(0,2);
                }
            }
            else {
                comboValue3 = "";
                hiddenComboValue3 = "";
            }
            if((absenceD.getSelectedItem().toString().trim().substring(0,2) != null
            ) && !(absenceD.getSelectedItem().toString().trim().substring(0,2).equals("00")) &&
            !(absenceD.getSelectedItem().toString().trim().substring(0,2).equals(""))) {
                if(absenceA.getSelectedItem().toString().trim().substring(0,2).equals("00") ||
                absenceA.getSelectedItem().toString().trim().substring(0,2) == null |
                absenceA.getSelectedItem().toString().trim().substring(0,2).equals("") |
                absenceB.getSelectedItem().toString().trim().substring(0,2).equals("00") ||
                absenceB.getSelectedItem().toString().trim().substring(0,2) == null ||
                absenceB.getSelectedItem().toString().trim().substring(0,2).equals("") |
                absenceC.getSelectedItem().toString().trim().substring(0,2).equals("00") ||
                absenceC.getSelectedItem().toString().trim().substring(0,2) == null ||
                absenceC.getSelectedItem().toString().trim().substring(0,2).equals("")) {
                   String message1 = "Please make sure the previous boxes have a selection.";
                   JOptionPane.showMessageDialog(null, message1, "Error", JOptionPane.ERROR_MESSAGE);
                   return;
                }
                else {
                    comboValue4 = absenceD.getSelectedItem().toString().trim().substring(3,4);
                    hiddenComboValue4 = absenceD.getSelectedItem().toString().trim().substring(0,2);
                }
            }
            else {
                comboValue4 = "";
                hiddenComboValue4 = "";
            }
            if((absenceE.getSelectedItem().toString().trim().substring(0,2) != null ) &&
            !(absenceE.getSelectedItem().toString().trim().substring(0,2).equals("00")) &&
            !(absenceE.getSelectedItem().toString().trim().substring(0,2).equals(""))) {
                if(absenceA.getSelectedItem().toString().trim().substring(0,2).equals("00") ||
                absenceA.getSelectedItem().toString().trim().substring(0,2) == null ||
                absenceA.getSelectedItem().toString().trim().substring(0,2).equals("") |
                absenceB.getSelectedItem().toString().trim().substring(0,2).equals("00") ||
                absenceB.getSelectedItem().toString().trim().substring(0,2) == null ||
                absenceB.getSelectedItem().toString().trim().substring(0,2).equals("") |
                absenceC.getSelectedItem().toString().trim().substring(0,2).equals("00") ||
                absenceC.getSelectedItem().toString().trim().substring(0,2) == null ||
                absenceC.getSelectedItem().toString().trim().substring(0,2).equals("") |
                absenceD.getSelectedItem().toString().trim().substring(0,2).equals("00") ||
                absenceD.getSelectedItem().toString().trim().substring(0,2) == null ||
                absenceD.getSelectedItem().toString().trim().substring(0,2).equals("")) {
                   String message1 = "Please make sure the previous boxes have a selection.";
                   JOptionPane.showMessageDialog(null, message1, "Error", JOptionPane.ERROR_MESSAGE);
                   return;
                }
                else {
                    comboValue5 = absenceE.getSelectedItem().toString().trim().substring(3,4);
                    hiddenComboValue5 = absenceE.getSelectedItem().toString().trim().substring(0,2);
                }
            }
            else {
                comboValue5 = "";
                hiddenComboValue5 = "";
            }
            // Each used code is compared with all four others; empty hidden codes are skipped, so
            // unused boxes never count as duplicates.
            if(!(hiddenComboValue5.trim().equals("")) && !(hiddenComboValue5.trim().equals(null))) {
                if(!hiddenComboValue5.trim().equals("00")) {
                   if(hiddenComboValue5.trim().equals(hiddenComboValue4.trim()) |
                   hiddenComboValue5.trim().equals(hiddenComboValue3.trim()) |
                   hiddenComboValue5.trim().equals(hiddenComboValue2.trim()) |
                   hiddenComboValue5.trim().equals(hiddenComboValue.trim())) {
                       String message1 = "Duplicate code selected!";
                       JOptionPane.showMessageDialog(null, message1, "Error", JOptionPane.ERROR_MESSAGE);
                       return;
                  }
                }
            }
            if(!(hiddenComboValue4.trim().equals("")) && !(hiddenComboValue4.trim().equals(null))) {
                if(!hiddenComboValue4.trim().equals("00")) {
                    if(hiddenComboValue4.trim().equals(hiddenComboValue5.trim()) |
                    hiddenComboValue4.trim().equals(hiddenComboValue3.trim()) |
                    hiddenComboValue4.trim().equals(hiddenComboValue2.trim()) |
                    hiddenComboValue4.trim().equals(hiddenComboValue.trim())) {
                        String message1 = "Duplicate code selected!";
                        JOptionPane.showMessageDialog(null, message1, "Error", JOptionPane.ERROR_MESSAGE);
                        return;
                    }
                }
            }
            if(!(hiddenComboValue3.trim().equals("")) && !(hiddenComboValue3.trim().equals(null))) {
                if(!hiddenComboValue3.trim().equals("00")) {
                    if(hiddenComboValue3.trim().equals(hiddenComboValue5.trim()) |
                    hiddenComboValue3.trim().equals(hiddenComboValue4.trim()) |
                    hiddenComboValue3.trim().equals(hiddenComboValue2.trim()) |
                    hiddenComboValue3.trim().equals(hiddenComboValue.trim())) {
                        String message1 = "Duplicate code selected!";
                        JOptionPane.showMessageDialog(null, message1, "Error", JOptionPane.ERROR_MESSAGE);
                        return;
                    }
                }
            }
            if(!(hiddenComboValue2.trim().equals("")) && !(hiddenComboValue2.trim().equals(null))) {
                if(!hiddenComboValue2.trim().equals("00")) {
                    if(hiddenComboValue2.trim().equals(hiddenComboValue5.trim()) |
                    hiddenComboValue2.trim().equals(hiddenComboValue4.trim()) |
                    hiddenComboValue2.trim().equals(hiddenComboValue3.trim()) |
                    hiddenComboValue2.trim().equals(hiddenComboValue.trim())) {
                        String message1 = "Duplicate code selected!";
                        JOptionPane.showMessageDialog(null, message1, "Error", JOptionPane.ERROR_MESSAGE);
                        return;
                    }
                }
            }
            if(!(hiddenComboValue.trim().equals("")) && !(hiddenComboValue.trim().equals(null))) {
                if(!hiddenComboValue.trim().equals("00")) {
                    if(hiddenComboValue.trim().equals(hiddenComboValue5.trim()) |
                    hiddenComboValue.trim().equals(hiddenComboValue4.trim()) |
                    hiddenComboValue.trim().equals(hiddenComboValue3.trim()) |
                    hiddenComboValue.trim().equals(hiddenComboValue2.trim())) {
                        String message1 = "Duplicate code selected!";
                        JOptionPane.showMessageDialog(null, message1, "Error", JOptionPane.ERROR_MESSAGE);
                        return;
                    }
                }
            }
            // The hidden codes are joined only for the log line below; the visible codes are what
            // go into the field.
            hiddenComboTotalValue = "";
            hiddenComboTotalValue = hiddenComboValue.trim() + " " +
            hiddenComboValue2.trim() + " " + hiddenComboValue3.trim() + " " +
            hiddenComboValue4.trim() + " " + hiddenComboValue5.trim();
            comboTotalValue = "";
            // Joined with single spaces including empty slots, so "E", "U" and three unused boxes
            // give "E U   ". parseSkipCodes trims and splits on spaces, so the trailing blanks add
            // nothing.
            comboTotalValue = comboValue.trim() + " " +
            comboValue2.trim() + " " + comboValue3.trim() + " " +
            comboValue4.trim() + " " + comboValue5.trim();
            // skipcodesD, set by the field's click handler, decides whether the message field or
            // the daily-list field receives the codes.
            if(skipcodesD)
            		SkipCodesDTF.setText(comboTotalValue);
            else
            		SkipCodesTF.setText(comboTotalValue);
            System.out.println("hiddenCombototalvalue " +  hiddenComboTotalValue);
            System.out.println("Combototalvalue " + comboTotalValue);
            // Focus moves to the cut-off hour field before the picker closes.
            SkipCheckOutAfterHrTF.requestFocus();
            selectACodeDialog.dispose();
        }
    }

    /**
     * Screen toolkit used by setScreenSize to size the frame.
     */
    private Toolkit tk = Toolkit.getDefaultToolkit();

    private int screenHeight;

    private int screenWidth = 0;

    private Color blackColor = new Color(0,0,0);

    private JPanel tablePanel;

    private JPanel studentPanel;

    private JPanel southPanel;

    private JPanel titlePanel;

    private stButton sendB;

    private stButton quitB;

    private stButton createB;

    private stButton setupB;

    private stButton printB;

    /**
     * Column names for the student table, filled once from listStuTableHeaders. Its index is the
     * model column index used throughout the class.
     */
    private Vector stutableheaders = new Vector(1,1);

    /**
     * Twenty-one columns. Indexes 0-13 (Sel through DrReason) and 15 (Sch) are shown by default;
     * 14 (MessName) and 16-20 (Lname, Fname, Phone, ExtPhone, Code) stay hidden but carry the data
     * read when building messages and call lists.
     */
    public String listStuTableHeaders = "Sel,StudentName,Sidno,Grd,Date,OTime,OCode,ITime,ICode,Drcd,DrCdDate,OutReason,InReason,DrReason,MessName,Sch,Lname,Fname,Phone,ExtPhone,Code";

    /**
     * Helper that turns the row Vector into the two-dimensional array the table model takes.
     */
    private VOV2MDObjectArray objArray = new VOV2MDObjectArray();

    private JTable stulistTable;

    private JScrollPane stutableScroll;

    private TableColumn column;

    /**
     * Comma-separated To list. printB and the text-message path set it to the To field text, and
     * the teacher dialog appends chosen addresses to it.
     */
    private String SelectedToEmailString = "";

    private String SelectedToEmailS = "";

    private String SelectedFromEmailS = "";

    private String emailmsg = "";

    private String subject = "Daily Absentee List";

    /**
     * HTML body from the last getDailyListTable run. printB starts each e-mail from it, so
     * repeated prints send the list with the latest announcement once.
     */
    String lastemailmsgS = "";

    /**
     * Announcement lines from getLetterText, passed to the printed report and appended to e-mails.
     */
    private Vector announcementVector = new Vector();

    /**
     * One flag per model column, handed to the model's updateColumnsVisible. Hidden columns leave
     * the view, so view indexes shift left past every hidden column before them.
     */
    private boolean columnsVisible[];

    /**
     * Table model that shows only the columns whose flag is true; replaced on every list build.
     */
    private atDayAttendmiscTableHide stulisttableModel = null;

    /**
     * Seven-slot grid field; setButtonPanel builds and places its own local six-slot panel
     * instead.
     */
    private JPanel buttonPanel = new JPanel(new GridLayout(1, 7, 10, 10));

    /**
     * This method builds the table panel in the middle of the screen<br>
     * It creates the student table with one empty row, makes it sortable by its header<br>
     * and sets the column widths<br>
     */
    private void getTable()
    {
        // Reuses tablePanel if it exists; on the first call it is created here.
        if(tablePanel==null)
            tablePanel = new JPanel(new BorderLayout());
        tablePanel.setBackground(greenColor);
        tablePanel.setBorder(new BevelBorder(BevelBorder.LOWERED));

        // Headers must exist first, because the blank row needs one empty cell per column.
        createTableHeaders();
        int numCols = stutableheaders.size();
        Vector dummyv = new Vector(1,1);
        int maxcols = numCols -1;
        for(int ii=0;ii<numCols;ii++)
        {
            dummyv.addElement("");
        }
        Vector temprows = new Vector(1,1);
        temprows.addElement(dummyv);
        studentPanel = new JPanel(new GridLayout());
        // A single blank row gives the table all its columns before any list has been made.
        Object[][] stulistobj = VOV2MDObjectArray.fixVector(temprows,temprows.size(),stutableheaders.size());
        stulisttableModel = new atDayAttendmiscTableHide(stulistobj,stutableheaders);
        TableSorter sorter = new TableSorter(stulisttableModel);

        // The JTable shows the sorter, not the model, so row indexes in the table are sorted
        // positions; values read through getValueAt follow what the user sees.
        stulistTable = new JTable(sorter);
        stulistTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

        sorter.addMouseListenerToHeaderInTable(stulistTable);

        stutableScroll = new JScrollPane(stulistTable);
        for(int j=0;j<=maxcols;j++)
        {
            column = stulistTable.getColumnModel().getColumn(j);
        }
        // Widths are applied by model index and mapped to view positions using columnsVisible.
        setColumnWidth();

        stutableScroll.setBackground(greenColor);
        studentPanel.add(stutableScroll);
        //--------------------------------
        JPanel SelectedPanel = new JPanel(new GridLayout(2,1,5,5));
        SelectedPanel.setPreferredSize(new Dimension(0,35));
        JPanel s1Panel = new JPanel();
        JPanel s2Panel = new JPanel();
        GridLayout gLayout1 = new GridLayout();
        GridLayout gLayout2 = new GridLayout();
        s1Panel.setLayout(gLayout1);
        s2Panel.setLayout(gLayout2);
        SelectedPanel.add(s1Panel,null);
        SelectedPanel.add(s2Panel,null);
        //--------------------------------
        JPanel FooterPanel = new JPanel();

        // A two-line header area above the table, empty until getDailyListTable fills it with the
        // school and date labels.
        tablePanel.add(SelectedPanel,"North");
        tablePanel.add(studentPanel,"Center");
        tablePanel.add(FooterPanel,"South");
    }

    /**
     * This method creates the Table headers for the Panel<br>
     */
    public void createTableHeaders()
    {
        // Appends to stutableheaders and sizes columnsVisible to the token count; index 14 is
        // hidden, index 15 shown and indexes 16-20 hidden.
        StringTokenizer str = new StringTokenizer(listStuTableHeaders,",");
        int len = str.countTokens();
        columnsVisible = new boolean[len];
        for(int ii=0;ii<len;ii++)
        {
            String s = str.nextToken();
            if(MiscFunctions.isEmptyOrNull(s))
                s="";
            else
                s = s.trim();
            stutableheaders.addElement(s);
            columnsVisible[ii]=true;
            if(ii>13)
                columnsVisible[ii] = false;
            if(ii==15)
                columnsVisible[ii]=true;
        }
    }

    /**
     * This method is to set the panel for the buttons<br>
     * It sets the column hide menu and the send, setup, quit, print and create buttons<br>
     * It also sets the action listeners for those buttons<br>
     */
    public void setButtonPanel()
    {
        try
        {
            // createMenus needs stulistTable and columnsVisible, so getTable must already have
            // run.
            JMenu columnsMenu = this.createMenus(stulistTable);
            columnsMenu.setBackground(Color.lightGray);
            // The column menu sits in a combo-style menu bar placed as the first button.
            ComboMenuBar hideB = new ComboMenuBar(columnsMenu,new Color(139,229,184));
            hideB.setBackground(Color.lightGray);
            hideB.setToolTipText("Hide Unchecked Columns.");
            hideB.setMargin(new Insets(0,0,0,0));
            hideB.setPreferredSize(new Dimension(62,27));
            hideB.setBorder(BorderFactory.createRaisedBevelBorder());

            southPanel = new JPanel(new BorderLayout());
            southPanel.setPreferredSize(new Dimension(0,50));
            JPanel space1Panel = new JPanel();
            JPanel space2Panel = new JPanel();
            // This local panel, not the buttonPanel field, is the one placed in southPanel.
            JPanel buttonPanel = new JPanel(new GridLayout(1, 6, 10, 10));
            buttonPanel.setPreferredSize(new Dimension(0, 45));
            space1Panel.setBackground(greenColor);
            buttonPanel.setBackground(greenColor);
            space2Panel.setBackground(greenColor);

            // Tooltips contain "\n"; the five buttons each route to a method below.
            sendB = new stButton("SendVoiceMessage","Old System that sends previously recorded \n Voice Message to Parents");
            setupB = new stButton("Setup","Get Setup");
            quitB = new stButton("Quit","Quit program");
            printB = new stButton("Print Absentee List","Print Daily Absentee List and \n Email teachers if Email switch is checked in setup");
            createB = new stButton("SendTxt/VoiceMessage","Create Email & Phone Messages in the JPAMS 'To-be-sent' file \n and Send them to 'In-Process' File where the School Messenger picks it up.");


            sendB.setBorder(new BevelBorder(BevelBorder.RAISED));
            setupB.setBorder(new BevelBorder(BevelBorder.RAISED));
            quitB.setBorder(new BevelBorder(BevelBorder.RAISED));
            printB.setBorder(new BevelBorder(BevelBorder.RAISED));
            createB.setBorder(new BevelBorder(BevelBorder.RAISED));

            sendB.addActionListener(
                new ActionListener()
                {
                    public void actionPerformed(ActionEvent e)
                    {
                        sendB_actionPerformed(e);
                    }
                }
                );
            setupB.addActionListener(
                new ActionListener()
                {
                    public void actionPerformed(ActionEvent e)
                    {
                        setupB_actionPerformed(e);
                    }
                }
                );
            quitB.addActionListener(
                new ActionListener()
                {
                    public void actionPerformed(ActionEvent e)
                    {
                        quitB_actionPerformed(e);
                    }
                }
                );
            printB.addActionListener(
                new ActionListener()
                {
                    public void actionPerformed(ActionEvent e)
                    {
                        printB_actionPerformed(e);
                    }
                }
                );
                createB.addActionListener(
                new ActionListener()
                {
                    public void actionPerformed(ActionEvent e)
                    {
                        createB_actionPerformed(e);
                    }
                }
                );
            // Order left to right: column menu, voice message, setup, quit, print, text/voice
            // message.
            buttonPanel.add(hideB);
            buttonPanel.add(sendB);
            buttonPanel.add(setupB);
            buttonPanel.add(quitB);
            buttonPanel.add(printB);
            buttonPanel.add(createB);
            southPanel.add(space1Panel,"North");
            southPanel.add(space2Panel,"South");
            southPanel.add(buttonPanel,"Center");
        }
        catch (Exception be)
        {
            System.out.println("Exception in setting buttons" + be);
        }
    }

    /**
     * This method is to send the voice messages<br>
     * It calls the method getsendvoicemsgdetails<br>
     * @param e is the Action Event which is the Send button
     */
    void sendB_actionPerformed(ActionEvent e)
    {
        try
        {
            // Opens the call-list dialog; any exception is only printed.
            getsendvoicemsgdetails();
        }
        catch (Exception exc)
        {
            System.out.println("Exception in Opening Daily Absentee List Voice Messages Program" + exc);
        }
    }

    /**
     * This method is to Exit the program<br>
     * @param e is the Action Event e which is the Quit button pushed by the user<br>
     */
    void quitB_actionPerformed(ActionEvent e)
    {
        // Closes the setup dialog and then the frame.
        setupDial.dispose();
        mainFrame.dispose();
    }

    /**
     * This method is to print the daily absentees<br>
     * It gets the announcement and, if the email switch is set, emails the absentee list with the announcement to every To address<br>
     * @param e is Action Event e which is the print button pushed by the user<br>
     */
    void printB_actionPerformed(ActionEvent e)
    {
        try
        {
            // getAnnouncement opens a modal dialog, so the steps below run only after it closes.
            // Its buttons also create the printed report, and Submit refreshes announcementVector
            // before the e-mail text is built here.
            getAnnouncement();

            if(EmailB ==true)
            {
                // Both the To and From fields must be non-blank, or an error is shown and nothing
                // is sent.
                if(!(ToEmailTF.getText().toString().trim()).equals("") && ToEmailTF.getText() != null && !(FromEmailTF.getText().toString().trim()).equals("") && FromEmailTF.getText() != null)

                {
                    SelectedToEmailString = ToEmailTF.getText().toString().trim();
                    SelectedFromEmailS = FromEmailTF.getText().toString().trim();
                    System.out.println("ToEmailString " +SelectedToEmailString);
                    System.out.println("FromEmailString " + SelectedFromEmailS);
                    // To addresses are split on commas; StringTokenizer skips empty pieces, so a
                    // trailing comma yields no empty address and "x,y," gives two recipients.
                    StringTokenizer st = new StringTokenizer(SelectedToEmailString,",");
                    emailmsg="";
                    // Starts from the saved list HTML and then adds the announcement lines and the
                    // closing tags.
                    emailmsg=emailmsg+lastemailmsgS;
                    emailmsg=emailmsg+"<P><B>ANNOUNCEMENT : \n";
                    for(int f=0;f<announcementVector.size();f++)
                    {
                        String temp = (String)announcementVector.elementAt(f);
                        emailmsg=emailmsg+" " +temp+" \n";
                    }
                    emailmsg=emailmsg+"</B></P></html>";
                    int v= 0;
                    // One msEmail per address, all with the same body, subject, sender and the
                    // sponsor's mail host.
                    do
                    {
                        SelectedToEmailS = st.nextToken().trim();
                        System.out.println("st.nexttoken " + SelectedToEmailS + " " +v);
                        System.out.println("Emailing Stuff TOEmail:" +SelectedToEmailS + " FromEmail: " + SelectedFromEmailS + " Hostname: " + m_sHostName);
                        //Client Program sends email
                        new msEmail(emailmsg, subject, SelectedFromEmailS, SelectedToEmailS, m_sHostName);
                        v++;
                        System.out.println("No of emails sent is "+ v);
                        System.out.println("has st.nexttoken? " + st.hasMoreTokens());
                    }while(st.hasMoreTokens());
                }
                else
                {
                    errormessage = "No Email address in From or To Email TextField."+"Email not sent!";
                    JOptionPane.showMessageDialog(null,errormessage,"Error",JOptionPane.ERROR_MESSAGE);
                }
            }
        }
        catch (Exception eio)
        {
            System.out.println("Exception in printing or emailing daily absentee list" + eio);
        }
    }

    /**
     * This method is to get the setup<br>
     * It calls the getSetUp method to get the setup<br>
      * @param e is the Action Event e which is the setup button pushed by the user<br>
     */
    void setupB_actionPerformed(ActionEvent e)
    {
        // Builds a fresh setup dialog with values from preferences.
        try
        {
            getSetUp();
        }
        catch (Exception sete)
        {
            System.out.println("error in getting setup" +sete);
        }
    }

    /**
     * This method is to create a message to be sent by the School Messenger System<br>
     * It calls the method getsendtxtmsgdetails<br>
     * @param e is the Action Event e which is the create button
     */
    void createB_actionPerformed(ActionEvent e)
    {
        // Opens the dialog for printing, queueing and exporting messages.
        getsendtxtmsgdetails();
    }

    /**
     * This method is to set the panel for the title at the top of the program<br>
     * It shows the program title in the middle of the panel<br>
     * It also sets the date time at the right end of the panel to the current date and time<br>
     */
    public void setTitlePanel()
    {
        // Builds the top strip with the program title in the center and the live date and time at
        // the right.
        titlePanel = new JPanel(new BorderLayout());
        JLabel titleLabelL = new JLabel();
        titleLabelL.setForeground(blackColor);
        JPanel tradeMarkPanel = new JPanel(new FlowLayout());
        JPanel dateTimePanel = new JPanel(new FlowLayout());

        titleLabelL.setText("Daily Attendace Home Interface Systems");
        titleLabelL.setHorizontalTextPosition(JLabel.CENTER);
        tradeMarkPanel.add(titleLabelL);

        JLabel DateLabelL = new JLabel();
        DateLabelL.setForeground(blackColor);
        JLabel TimeLabelL = new JLabel();
        TimeLabelL.setForeground(blackColor);
        // DavTimer keeps the two labels updated; it is started at the end once they are placed in
        // the panel.
        DavTimer davTimer = new DavTimer(DateLabelL, TimeLabelL);
        dateTimePanel.add(DateLabelL);
        dateTimePanel.add(TimeLabelL);

        dateTimePanel.setBackground(greenColor);
        tradeMarkPanel.setBackground(greenColor);
        titlePanel.setBackground(greenColor);

        titlePanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
        titlePanel.add(tradeMarkPanel, BorderLayout.CENTER);
        titlePanel.add(dateTimePanel, BorderLayout.EAST);

        davTimer.start();
    }

    /**
     * This method is to set the columns width in the JTable<br>
     * It takes in the minimum, maximum and the preferred width<br>
     * The minArray has the minimum column width, maxArray has the maximum column width<br>
     * prefArray has the preferred column width for the 21 columns; hidden columns are skipped<br>
     */
    public void setColumnWidth()
    {
        // Widths per model column index; hidden columns have 0 and are skipped by the loop.
        int[] minArray = {30,240,60,30,70,45,45,45,45,40,70,110,110,110,0,40,0,0,0,0,0};
        int[] maxArray = {30,240,60,30,70,45,45,45,45,40,70,110,110,110,0,40,0,0,0,0,0};
        int[] prefArray ={30,240,60,30,70,45,45,45,45,40,70,110,110,110,0,40,0,0,0,0,0};
        int numInvisCols = 0;
        // The bound 21 is the header count, so these arrays and columnsVisible must stay 21
        // entries long.
        for(int i=0;i<21; i++)
        {
            if(columnsVisible[i])
            {
                // Maps a model index to its view position by subtracting the hidden columns before
                // it: with only column 14 hidden, model column 15 is view column 14. The flags
                // must match the model's current visibility, or the wrong columns are sized.
                column = stulistTable.getColumnModel().getColumn(i-numInvisCols);
                stulistTable.sizeColumnsToFit(JTable.AUTO_RESIZE_OFF);
                column.setMinWidth(minArray[i]);
                column.setMaxWidth(maxArray[i]);
                column.setPreferredWidth(prefArray[i]);
            }
            else
            {
                numInvisCols++;
            }
        }
    }

    /**
     * setScreenSize to set the Screen Size & deduce off 4% of the screen height<br>
     */
    public void setScreenSize()
    {
        // Uses the full screen width and the height minus one twenty-fifth; a 1080-pixel screen
        // gives 1080 minus 43 (integer division) = 1037.
        screenHeight = (int) tk.getScreenSize().getHeight();
        screenWidth = (int) tk.getScreenSize().getWidth();
        screenHeight = screenHeight - ((screenHeight)/25);
        mainFrame.setSize(screenWidth,screenHeight);
    }

    /**
     * This method is to set the title of the program bar<br>
     * It shows the site number, school name, program name and program version<br>
     */
    public void setProgramTitle()
    {
        // Refreshes the sponsor fields for the current school so the title shows its name; it also
        // runs after each list build, when the school may have changed.
        getSponsor(schoolNumberS);
        // Falls back to "000" in the title when no school number is known.
        if(schoolNumberS==null ) schoolNumberS="000";
        mainFrame.setTitle("DailyAttendance Home Interface Systems  Site:" + schoolNumberS + "   " + schoolNameS + "Program: atDayAttend " + version());
    }

    /**
     * setConPane to set the main outside panel<br>
     * It calls 3 inner panels namely<br>
     * The titlepanel at top of the program screen<br>
     * The tablepanel at the center of the screen so the main part of the program is at center<br>
     * The southpanel is also under the tablepanel so the buttons are at the end of the screen<br>
     */
    public void setConPane()
    {
        // Title north, table center, buttons south; all three panels must have been built before
        // this call.
        Container conPane = null;
        conPane = mainFrame.getContentPane();
        conPane.setLayout(new BorderLayout());
        conPane.setBackground(greenColor);
        conPane.add(titlePanel,"North");
        conPane.add(tablePanel,"Center");
        conPane.add(southPanel,"South");
    }

    /**
     * This method splits the selected ignore codes<br>
     * It takes in the combo string to return a vector that has up to five codes extracted from the string<br>
     * @param comboTotal is the string of the selected text in JCombo Box of the Ignore Codes<br><br>
     * return ignoreVec is a vector that has all the different type of codes that have to be skipped, or null if the string is empty<br>
     */
    private Vector determineIgnoreCodes(String comboTotal)
    {
        // Splits up to five space-separated codes into a Vector of bare codes and, as a side
        // effect, stores those bare codes in the skipCode and skipCodeSelect fields, replacing any
        // SQL fragments parseSkipCodes left there. An empty string clears the fragments and
        // returns null instead of an empty Vector.
        Vector ignoreVec = new Vector(1,1);
        String addOn = "";
        if(!comboTotal.equals(""))
        {
            StringTokenizer st = new StringTokenizer(comboTotal," ");
            if(!st.hasMoreTokens())
            {
                skipCode = "";
                skipCodeSelect = "";
            }
            else if(st.hasMoreTokens())
            {
                skipCode = st.nextToken().trim();
                skipCodeSelect = skipCode.trim();
                // Unlike parseSkipCodes, the stored value is the bare code, with no SQL around it.
                ignoreVec.addElement(skipCodeSelect);
            }
            if(!st.hasMoreTokens())
            {
                skipCode2 = "";
                skipCodeSelect2 = "";
            }
            else if(st.hasMoreTokens())
            {
                skipCode2 = st.nextToken().trim();
                skipCodeSelect2 = skipCode2.trim();
                ignoreVec.addElement(skipCodeSelect2);
            }
            if(!st.hasMoreTokens())
            {
                skipCode3 = "";
                skipCodeSelect3 = "";
            }
            else if(st.hasMoreTokens())
            {
                skipCode3 = st.nextToken().trim();
                skipCodeSelect3 = skipCode3.trim();
                ignoreVec.addElement(skipCodeSelect3);
            }
            if(!st.hasMoreTokens())
            {
                skipCode4 = "";
                skipCodeSelect4 = "";
            }
            else if(st.hasMoreTokens())
            {
                skipCode4 = st.nextToken().trim();
                skipCodeSelect4 = skipCode4.trim();
                ignoreVec.addElement(skipCodeSelect4);
            }
            if(!st.hasMoreTokens())
            {
                skipCode5 = "";
                skipCodeSelect5 = "";
            }
            else if(st.hasMoreTokens())
            {
                skipCode5 = st.nextToken().trim();
                skipCodeSelect5 = skipCode5.trim();
                ignoreVec.addElement(skipCodeSelect5);
            }
        }
        else if(comboTotal.equals(""))
        {
            skipCodeSelect = "";
            skipCodeSelect2= "";
            skipCodeSelect3 = "";
            skipCodeSelect4 = "";
            skipCodeSelect5 = "";
            ignoreVec = null;
        }
        else
        {
            skipCodeSelect = "";
            skipCodeSelect2= "";
            skipCodeSelect3 = "";
            skipCodeSelect4 = "";
            skipCodeSelect5 = "";
            ignoreVec = null;
        }
        return ignoreVec;
    }

	/**
	 * Grade range text copied from setup by getDailyListTable and placed into every query's
	 * to_number grade filter.
	 */
	private String gradeF, gradeT;

	/**
	 * Rows of the message query, eleven strings each in a fixed order. getDailyListTable compares
	 * its own rows against them field by field to set the Sel box.
	 */
	private Vector messsturows = new Vector(1,1);

	/**
	 * Check-out cut-off hour and minute placed into the message query as quoted text.
	 */
	String COhr, COmin;

	/**
	 * Builds the message-candidate query from the setup fields and the skip2 fragments and stores
	 * its rows in messsturows. Schools 650 and 700 search the whole district; others add stschool.
	 * The sort flags pick the ORDER BY, and with all flags false it orders by name. The optional
	 * check-in filter and the check-out cut-off make this list a subset of the daily list.
	 */
	private void getMessageStuList() {
		// This method retrieves all the students to display for sending messages
		String reportQuery = "";
		if(schoolNumberS.equals("650") || schoolNumberS.equals("700")){
			if(alpha && !alphaGrade && !alphaHR){
			  reportQuery = "SELECT DISTINCT stlname,stfname,stmidname,stgrade,sthomeroom,stsidno,stschool,";
	  	        reportQuery += "atrecdate,atcocd,atcohr,atcomin,atcicd,atcihr,atcimin,atdrexcd,atdrposted,atcoe,atcie,atdrexcuse ";		
				reportQuery += " FROM attendance, stu0001 WHERE stdistrict = '"+schoolDistrictS.trim()+"' AND stdistrict = atdistrict AND ";
				reportQuery += " stu0001.styear = '" + userYear + "' AND stu0001.stsidno = attendance.atsidno AND";		        		        
		        reportQuery += " (attendance.atrecdate >= '" + dateF + "' AND attendance.atrecdate <='" + dateT + "') and ";	
				reportQuery += "(stu0001.stldate > '" +  dateT + "' OR stldate is null) AND ";
				reportQuery += "(to_number(stu0001.stgrade,'00') >= '"+gradeF + "' AND to_number(stu0001.stgrade,'00') <= '" + gradeT + "') AND  ";				
		        // With skipCheckin, rows with any check-in field filled are left out; the clause
		        // ends in AND so the time test below completes it.
		        if(skipCheckin)
		        	reportQuery += " atcie is null AND atcihr is null AND atcimin is null AND atcicd is null AND ";			
				// Keeps rows checked out before the cut-off: an earlier hour, or the same hour
				// with minutes up to COmin. Hours and minutes are compared as text, which follows
				// numeric order only when both sides have two digits.
				reportQuery += " ((atcohr <  '" + COhr + "') or (atcohr = '" + COhr + "' and atcomin <= '" + COmin + "')) ";														
				// Each skip2 fragment starts with " and", so they chain onto the time test; empty
				// ones add nothing.
				reportQuery += skip2CodeSelect+""+skip2CodeSelect2+""+skip2CodeSelect3+"";
				reportQuery += ""+skip2CodeSelect4+""+skip2CodeSelect5+" ORDER BY stlname, stfname, stmidname"; 	
			 }
			if(!alpha && alphaGrade && !alphaHR){		
			  reportQuery = "SELECT DISTINCT stlname,stfname,stmidname,stgrade,sthomeroom,stsidno,stschool,";
			  reportQuery += "atrecdate,atcocd,atcohr,atcomin,atcicd,atcihr,atcimin,atdrexcd,atdrposted,atcoe,atcie,atdrexcuse ";
			  reportQuery += " FROM attendance, stu0001 WHERE stdistrict = '"+schoolDistrictS.trim()+"' AND stdistrict = atdistrict AND ";
			  reportQuery += " stu0001.styear = '" + userYear + "' AND stu0001.stsidno = attendance.atsidno AND (to_number(stu0001.stgrade,'00') >= '"+gradeF + "' AND ";		        		        
			  reportQuery += "to_number(stu0001.stgrade,'00') <= '" + gradeT + "') AND";	
		      reportQuery += " (attendance.atrecdate >= '" + dateF + "' AND attendance.atrecdate <='" + dateT + "') and ";	
			  reportQuery += "(stu0001.stldate > '" +  dateT + "' OR stldate is null) AND ";
		      if(skipCheckin)
		         reportQuery += " atcie is null AND atcihr is null AND atcimin is null AND atcicd is null AND ";			  
			  reportQuery += " ((atcohr <  '" + COhr + "') or (atcohr = '" + COhr + "' and atcomin <= '" + COmin + "')) ";
			  reportQuery += skip2CodeSelect+""+skip2CodeSelect2+""+skip2CodeSelect3+"";
			  reportQuery += " "+skip2CodeSelect4+""+skip2CodeSelect5+" ORDER BY stgrade,stlname,stfname,stmidname";
			}	
			if(!alpha && !alphaGrade && !alphaHR){
			  reportQuery = "SELECT DISTINCT stlname,stfname,stmidname,stgrade,sthomeroom,stsidno,stschool,";
	  	      reportQuery += "atrecdate,atcocd,atcohr,atcomin,atcicd,atcihr,atcimin,atdrexcd,atdrposted,atcoe,atcie,atdrexcuse ";
			  reportQuery += " FROM attendance, stu0001 WHERE stdistrict = '"+schoolDistrictS.trim()+"' AND stdistrict = atdistrict AND ";
			  reportQuery += " stu0001.styear = '" + userYear + "' AND stu0001.stsidno = attendance.atsidno AND (to_number(stu0001.stgrade,'00') >= '"+gradeF + "' AND ";		        		        
			  reportQuery += "to_number(stu0001.stgrade,'00') <= '" + gradeT + "') AND";	
		      reportQuery += " (attendance.atrecdate >= '" + dateF + "' AND attendance.atrecdate <='" + dateT + "') and ";	
			  reportQuery += "(stu0001.stldate > '" +  dateT + "' OR stldate is null) AND ";
		      if(skipCheckin)
		         reportQuery += " atcie is null AND atcihr is null AND atcimin is null AND atcicd is null AND ";			  
			  reportQuery += " ((atcohr <  '" + COhr + "') or (atcohr = '" + COhr + "' and atcomin <= '" + COmin + "')) ";
			  reportQuery += skip2CodeSelect+""+skip2CodeSelect2+""+skip2CodeSelect3+"";
			  reportQuery += " "+skip2CodeSelect4+""+skip2CodeSelect5+" ORDER BY stlname,stfname,stmidname"; 	
			}
			if(!alpha && !alphaGrade && alphaHR){
			  reportQuery = "SELECT DISTINCT stlname,stfname,stmidname,stgrade,sthomeroom,stsidno,stschool,";
	  	      reportQuery += "atrecdate,atcocd,atcohr,atcomin,atcicd,atcihr,atcimin,atdrexcd,atdrposted,atcoe,atcie,atdrexcuse ";
			  reportQuery += " FROM attendance, stu0001 WHERE stdistrict = '"+schoolDistrictS.trim()+"' AND stdistrict = atdistrict AND ";
			  reportQuery += " stu0001.styear = '" + userYear + "' AND stu0001.stsidno = attendance.atsidno AND (to_number(stu0001.stgrade,'00') >= '"+gradeF + "' AND ";		        		        
			  reportQuery += "to_number(stu0001.stgrade,'00') <= '" + gradeT + "') AND";	
		      reportQuery += " (attendance.atrecdate >= '" + dateF + "' AND attendance.atrecdate <='" + dateT + "') and ";	
			  reportQuery += "(stu0001.stldate > '" +  dateT + "' OR stldate is null) AND ";
		      if(skipCheckin)
		         reportQuery += " atcie is null AND atcihr is null AND atcimin is null AND atcicd is null AND ";			  
			  reportQuery += " ((atcohr <  '" + COhr + "') or (atcohr = '" + COhr + "' and atcomin <= '" + COmin + "')) ";
			  reportQuery += skip2CodeSelect+""+skip2CodeSelect2+""+skip2CodeSelect3+"";
			  reportQuery += " "+skip2CodeSelect4+""+skip2CodeSelect5+" ORDER BY sthomeroom,stlname,stfname,stmidname"; 	
			}		
	    }else{
			// Other schools add stschool to the filter; the four sort cases are otherwise the same
			// as the district-wide ones.
			if(alpha && !alphaGrade && !alphaHR){
			  reportQuery = "SELECT DISTINCT stlname,stfname,stmidname,stgrade,sthomeroom,stsidno,stschool,";
	  	        reportQuery += "atrecdate,atcocd,atcohr,atcomin,atcicd,atcihr,atcimin,atdrexcd,atdrposted,atcoe,atcie,atdrexcuse ";		    			
				reportQuery += " FROM attendance, stu0001 WHERE stdistrict = atdistrict AND ";
				reportQuery += " stdistrict = '"+schoolDistrictS.trim()+"'and stschool = '"+schoolNumberS.trim()+"' and ";
				reportQuery += " stu0001.styear = '" + userYear + "' AND stu0001.stsidno = attendance.atsidno AND (to_number(stu0001.stgrade,'00') >= '"+gradeF + "' AND ";		        		        
		        reportQuery += "to_number(stu0001.stgrade,'00') <= '" + gradeT + "') AND";	
		        reportQuery += " (attendance.atrecdate >= '" + dateF + "' AND attendance.atrecdate <='" + dateT + "') and ";	
				reportQuery += "(stu0001.stldate > '" +  dateT + "' OR stldate is null) AND ";
		        if(skipCheckin)
		        	reportQuery += " atcie is null AND atcihr is null AND atcimin is null AND atcicd is null AND ";			
				reportQuery += " ((atcohr <  '" + COhr + "') or (atcohr = '" + COhr + "' and atcomin <= '" + COmin + "')) ";																
				reportQuery += skip2CodeSelect+""+skip2CodeSelect2+""+skip2CodeSelect3+"";
				reportQuery += " "+skip2CodeSelect4+""+skip2CodeSelect5+" ORDER BY stlname, stfname, stmidname";
			}
			if(!alpha && alphaGrade && !alphaHR){
			  reportQuery = "SELECT DISTINCT stlname,stfname,stmidname,stgrade,sthomeroom,stsidno,stschool,";
	  	      reportQuery += "atrecdate,atcocd,atcohr,atcomin,atcicd,atcihr,atcimin,atdrexcd,atdrposted,atcoe,atcie,atdrexcuse ";			  
			  reportQuery += " FROM attendance, stu0001 WHERE stdistrict = atdistrict AND ";
			  reportQuery += " stdistrict = '"+schoolDistrictS.trim()+"'and stschool = '"+schoolNumberS.trim()+"' and ";
			  reportQuery += " stu0001.styear = '" + userYear + "' AND stu0001.stsidno = attendance.atsidno AND (to_number(stu0001.stgrade,'00') >= '"+gradeF + "' AND ";		        		        
		      reportQuery += " to_number(stu0001.stgrade,'00') <= '" + gradeT + "') AND";	
		      reportQuery += " (attendance.atrecdate >= '" + dateF + "' AND attendance.atrecdate <='" + dateT + "') and ";	
			  reportQuery += "(stu0001.stldate > '" +  dateT + "' OR stldate is null) AND ";
		      if(skipCheckin)
		         reportQuery += " atcie is null AND atcihr is null AND atcimin is null AND atcicd is null AND ";			  
			  reportQuery += " ((atcohr <  '" + COhr + "') or (atcohr = '" + COhr + "' and atcomin <= '" + COmin + "')) ";
			  reportQuery += skip2CodeSelect+""+skip2CodeSelect2+""+skip2CodeSelect3+"";
			  reportQuery += " "+skip2CodeSelect4+""+skip2CodeSelect5+" ORDER BY stgrade,stlname,stfname,stmidname";
			}			
			if(!alpha && !alphaGrade && !alphaHR){
			  reportQuery = "SELECT DISTINCT stlname,stfname,stmidname,stgrade,sthomeroom,stsidno,stschool,";
	  	  	      reportQuery += "atrecdate,atcocd,atcohr,atcomin,atcicd,atcihr,atcimin,atdrexcd,atdrposted,atcoe,atcie,atdrexcuse ";			  
			  reportQuery += " FROM attendance, stu0001 WHERE stdistrict = atdistrict AND ";
			  reportQuery += " stdistrict = '"+schoolDistrictS.trim()+"'and stschool = '"+schoolNumberS.trim()+"' and ";
			  reportQuery += " stu0001.styear = '" + userYear + "' AND stu0001.stsidno = attendance.atsidno AND (to_number(stu0001.stgrade,'00') >= '"+gradeF + "' AND ";		        		        
			  reportQuery += "to_number(stu0001.stgrade,'00') <= '" + gradeT + "') AND";	
			  reportQuery += " (attendance.atrecdate >= '" + dateF + "' AND attendance.atrecdate <='" + dateT + "') and ";	
			  reportQuery += "(stu0001.stldate > '" +  dateT + "' OR stldate is null) AND ";
		      if(skipCheckin)
		         reportQuery += " atcie is null AND atcihr is null AND atcimin is null AND atcicd is null AND ";			  
			  reportQuery += " ((atcohr <  '" + COhr + "') or (atcohr = '" + COhr + "' and atcomin <= '" + COmin + "')) ";
			  reportQuery += skip2CodeSelect+""+skip2CodeSelect2+""+skip2CodeSelect3+"";
			  reportQuery += " "+skip2CodeSelect4+""+skip2CodeSelect5+" ORDER BY stlname,stfname,stmidname"; 	
			}
			if(!alpha && !alphaGrade && alphaHR){
			  reportQuery = "SELECT DISTINCT stlname,stfname,stmidname,stgrade,sthomeroom,stsidno,stschool,";
	  	  	      reportQuery += "atrecdate,atcocd,atcohr,atcomin,atcicd,atcihr,atcimin,atdrexcd,atdrposted,atcoe,atcie,atdrexcuse ";			  
			  reportQuery += " FROM attendance, stu0001 WHERE stdistrict = atdistrict AND ";
			  reportQuery += " stdistrict = '"+schoolDistrictS.trim()+"'and stschool = '"+schoolNumberS.trim()+"' and ";
			  reportQuery += " stu0001.styear = '" + userYear + "' AND stu0001.stsidno = attendance.atsidno AND (to_number(stu0001.stgrade,'00') >= '"+gradeF + "' AND ";		        		        
			  reportQuery += "to_number(stu0001.stgrade,'00') <= '" + gradeT + "') AND";	
			  reportQuery += " (attendance.atrecdate >= '" + dateF + "' AND attendance.atrecdate <='" + dateT + "') and ";	
			  reportQuery += "(stu0001.stldate > '" +  dateT + "' OR stldate is null) AND ";
		      if(skipCheckin)
		         reportQuery += " atcie is null AND atcihr is null AND atcimin is null AND atcicd is null AND ";			  
			  reportQuery += " ((atcohr <  '" + COhr + "') or (atcohr = '" + COhr + "' and atcomin <= '" + COmin + "')) ";
			  reportQuery += skip2CodeSelect+""+skip2CodeSelect2+""+skip2CodeSelect3+"";
			  reportQuery += " "+skip2CodeSelect4+""+skip2CodeSelect5+" ORDER BY sthomeroom,stlname,stfname,stmidname"; 	
			}									
					
		}
				
		try{				
			System.out.println("reportquery for messages: "+reportQuery);
			ResultSet tmpRS = getqueryresultRS(reportQuery);
			        // No rows shows an error and returns before messsturows is replaced.
			        if (tmpRS == null || !tmpRS.first()) {
				        errormessage = "No Students selected from File for sending message.";
				        JOptionPane.showMessageDialog(null, errormessage, "Error", JOptionPane.ERROR_MESSAGE);				        
				        return;
			          }
					 
			         if((tmpRS.first())){  
			            tmpRS.first();
			   			// A new Vector per run; rows are added in query order.
			   			messsturows = new Vector(1,1);
			            do {  // establishes parameters of the data rows
			            	Vector rowdata = new Vector(1,1);
			            	String fname = "";	
							String lname = "";
							String sidno = "";
							String grade = "";							
							String ocd = "";
							String otime = "";
							String fn = "";
							String mn = "";
							String ln = "";
							String stuname = "";
							String MessStuName = "";
									
							String schno = tmpRS.getString("stschool");			   				
			   				if(schno == null) schno = "";
			   				else schno = schno.trim();																		
							fname = tmpRS.getString("stfname");			   				
			   				if(fname == null) fname = "";
			   				else{
			   				 fname = fname.trim();
			   				 // fn is the title-cased first name; mn stays empty in both list
			   				 // builders, so MessStuName is first name, two spaces, last name.
			   				 fn = (fname.length() > 1) ? (fname.substring(0,1).toUpperCase() + fname.substring(1,fname.length()).toLowerCase()) : fname.toUpperCase();		   				 
			   			    }			   				
			   				lname = tmpRS.getString("stlname");			   				
			   				if(lname == null) lname = "";
			   				else {
			   				 lname = lname.trim();
			   				 ln = (lname.length() > 1) ? (lname.substring(0,1).toUpperCase() + lname.substring(1,lname.length()).toLowerCase()) : lname.toUpperCase();		   				 
			   				}
			   				stuname = lname+" "+fname;
			   				MessStuName = fn+" "+mn+" "+ln;	
			   				sidno = tmpRS.getString("stsidno");			   				
			   				if(sidno == null) sidno = "";
			   				else sidno = sidno.trim();	
			   				grade = tmpRS.getString("stgrade");			   				
			   				if(grade == null) grade = "";
			   				else grade = grade.trim();	
			   				String recdate = tmpRS.getString("atrecdate");
	   	   			        if(recdate == null) recdate = "";
			   	   	        else
		 	   	   			     recdate = recdate.trim();   						        
							ocd = tmpRS.getString("atcocd");
			  	   			if(ocd == null) ocd = "";
				 	   		else ocd = ocd.trim();
							String oe = tmpRS.getString("atcoe");
			  	   			if(oe == null) oe = "";
				 	   		else oe = oe.trim();				 	   		
							// Code and excuse are joined with a space, so "03" and no excuse give
							// "03 "; getDailyListTable builds ocd1 the same way so the equality
							// test can match.
							ocd = ocd +" "+oe;				 	   						  
			  	   			String icd = tmpRS.getString("atcicd");
			  	   			if(icd == null) icd = "";
				 	   		else icd = icd.trim(); 
							String ie = tmpRS.getString("atcie");
			  	   			if(ie == null) ie = "";
				 	   		else ie = ie.trim();				 	   		
							icd = icd + " " + ie;					   					
							String ohr = tmpRS.getString("atcohr");
			  	   			if(ohr == null) ohr = "";
				 	   		else ohr = ohr.trim();	
							String omin = tmpRS.getString("atcomin");
			  	   			if(omin == null) omin = "";
				 	   		else omin = omin.trim();				 	   		
							// Hour and minute joined with a colon; when both are empty the lone
							// ":" becomes an empty string.
							otime = ohr+":"+omin; 
							if(otime.equals(":")) otime = "";
							String ihr = tmpRS.getString("atcihr");
							if(ihr == null) ihr = "";
				 	   		else ihr = ihr.trim();	
							String imin = tmpRS.getString("atcimin");
			  	   			if(imin == null) imin = "";
				 	   		else imin = imin.trim();				 	   		
							String itime = ihr+":"+imin;				   				 	   						  
		   				    if(itime.equals(":")) itime = "";

							String drdate = tmpRS.getString("atdrposted");
			  	   			if(drdate == null) drdate = "";
				 	   		else drdate = drdate.trim();
							String drcd = tmpRS.getString("atdrexcd");
			  	   			if(drcd == null) drcd = "";
				 	   		else drcd = drcd.trim();
							String dre = tmpRS.getString("atdrexcuse");
			  	   			if(dre == null) dre = "";
				 	   		else dre = dre.trim();				 	   		
							drcd = drcd +" "+dre;							   								   				    
			   				// This order (name, sidno, grade, date, out time, out code, in time,
			   				// in code, dr code, dr date, school) is what getDailyListTable reads
			   				// back by index 0-10.
			   				rowdata.addElement(stuname);
		   				    rowdata.addElement(sidno);
			   				rowdata.addElement(grade);
			   				rowdata.addElement(recdate);
			   				rowdata.addElement(otime);
			   				rowdata.addElement(ocd);
			   				rowdata.addElement(itime);
			   				rowdata.addElement(icd);
			   				rowdata.addElement(drcd);
							rowdata.addElement(drdate);
							rowdata.addElement(schno);
							messsturows.addElement(rowdata);						   								   				    
			   				
			   			  } while(tmpRS.next());
				} else {
					System.out.println("No records from getMessageStuList query ");
				}				
			 tmpRS.close();
		} catch (Exception e) {
			System.out.println("Exception in getMessageStuList "+e);
		}
	}

  /**
   * Rows of the daily list, twenty-one values each in listStuTableHeaders order; the JTable and
   * getEmailVectorText both read them.
   */
  private Vector rows = new Vector(1,1);

  /**
   * Totals row passed to the printed report: ISS, OSS, trip, home, tardy, lunch, active, absent,
   * present, two percentages and the two dates.
   */
  private Vector totallinedata;

  /**
   * Counts filled by the get...Amount methods for single-date runs. For a date range those methods
   * do nothing, so the fields keep their previous values.
   */
  private int   ISSAmount=0, homeboundAmount = 0, tripAmount=0, OSSAmount=0, lunchAmount=0, tardyAmount=0;

  private int   totalActiveStudents, totalAbsentStudents, totalPresentStudents;

  /**
   * Float copies of the totals so the percentage uses float division.
   */
  private float AbsentPercent=0, PresentPercent=0, totalFloatAbsentStudents=0, totalFloatActiveStudents=0;

  /**
   * Passed to the print class: set when start and end dates are equal, or differ, respectively.
   */
  private boolean samedateflag = false;

  private boolean daterangeflag = false;

  /**
   * One-line summary of year, district, school, grades, dates and both skip fields, passed to the
   * printed report.
   */
  private String setupinfo;

  /**
   * HH:mm time when the totals were computed, shown as "PRESENT AT" in the e-mail.
   */
  private String staticRunTime;

  private String iss = "", oss = "", trip = "", home = "", tardy = "", active = "", absent = "", present = "", absper = "", preper = "", lunch = "";

  final void getDailyListTable()
  {
    // Reads the setup controls into the shared fields: year, district, the first three characters
    // of the school item, grades and dates. Everything after this, including getSponsor, the
    // queries, the totals and the e-mail text, uses these fields, and later teacher and message
    // lookups see the new school too.
    userYear = yearC.getSelectedItem().trim();
    schoolDistrictS = ((String) districtCombo.getSelectedItem()).trim();
    // School items are "number name", so characters 0-2 are the school number.
    schoolNumberS = ((String) schoolCombo.getSelectedItem()).trim().substring(0,3);
    System.out.println("School District "+schoolDistrictS);
    System.out.println("School Number "+schoolNumberS);
    // Refreshes the school name and principal for the labels and the caller-name field.
    getSponsor(schoolNumberS);
    gradeF = ((String) gradeFrom.getSelectedItem()).trim();
    gradeT = ((String) gradeTo.getSelectedItem()).trim();
    dateF = DateFromTF.getText();
    if (dateF == null) dateF = "";
    dateF = dateF.trim();
    dateT = DateToTF.getText();
    if (dateT == null) dateT = "";
    dateT = dateT.trim();
    // Equal start and end dates set samedateflag, otherwise daterangeflag.
    if (dateF.equals(dateT)){
      samedateflag = true;
    }
    else {
      daterangeflag = true;
    }

    // Both skip fields are parsed before the queries: parseSkipCodes for this list,
    // parseSkipCodes2 for getMessageStuList.
    parseSkipCodes();
    parseSkipCodes2();

    getDate();
    setupinfo = "Year: "+userYear+" District: "+schoolDistrictS+" School: "+schoolNumberS+
      " Grades From:"+gradeF+" To:"+gradeT+" Dates From:"+dateF+" To:"+dateT+
      " Skip Codes (Message): " + SkipCodesDTF.getText().trim() +
      " Skip Codes (Daily List): " + SkipCodesTF.getText().trim() ;
    String reportQuery = "";
    // The dates are quote-escaped with sqlLiteral before going into this query.
    String dateFQ = sqlLiteral(dateF);
    String dateTQ = sqlLiteral(dateT);

    // schools 650 and 700 are queried district-wide, all others by school number
    if (!schoolNumberS.equals("650") && !schoolNumberS.equals("700")){
    // The four sort cases differ only in their ORDER BY: name, grade then name, name when no flag
    // is set, homeroom then name.
    if (alpha && !alphaGrade && !alphaHR) {
      reportQuery = "SELECT DISTINCT stlname,stfname,stmidname,stgrade,sthomeroom,stsidno,stschool,sthphone,sthphone1,sthphoneext,stghomeph,stghomeph1,stghomephext,";
      reportQuery = reportQuery + "atrecdate,atcocd,atcohr,atcomin,atcicd,atcihr,atcimin,atdrexcd,atdrposted,atcoe,atcie,atdrexcuse,atcoreason,atcireason,atdrexreason ";
      reportQuery = reportQuery + " FROM attendance, stu0001 WHERE stdistrict = '" + schoolDistrictS.trim() + "' AND stdistrict = atdistrict AND ";
      reportQuery = reportQuery + " stdistrict = '" + schoolDistrictS.trim() + "'and stschool = '" + schoolNumberS.trim() + "' and ";
      reportQuery = reportQuery + " stu0001.styear = '" + userYear + "' AND stu0001.stsidno = attendance.atsidno AND to_number(stu0001.stgrade,'00') >= '" +
                    gradeF + "' AND ";
      reportQuery = reportQuery + "to_number(stu0001.stgrade,'00') <= '" + gradeT + "' AND attendance.atrecdate >= '" + dateFQ + "' AND ";
      // Students whose leave date is on or before the end date are left out; a null leave date
      // keeps the student.
      reportQuery = reportQuery + "(stu0001.stldate > '" + dateTQ + "' OR stldate is null) AND ";
      // The five skipCodeSelect fragments each begin with " and", so they attach to the date test;
      // unused ones are empty.
      reportQuery = reportQuery + "attendance.atrecdate <= '" + dateTQ + "' "+skipCodeSelect+""+skipCodeSelect2+""+skipCodeSelect3+"";
      reportQuery = reportQuery + " "+skipCodeSelect4+""+skipCodeSelect5+" ORDER BY stlname, stfname, stmidname";
    }
    if (!alpha && alphaGrade && !alphaHR) {
      reportQuery = "SELECT DISTINCT stlname,stfname,stmidname,stgrade,sthomeroom,stsidno,stschool,sthphone,sthphone1,sthphoneext,stghomeph,stghomeph1,stghomephext,";
      reportQuery = reportQuery + "atrecdate,atcocd,atcohr,atcomin,atcicd,atcihr,atcimin,atdrexcd,atdrposted,atcoe,atcie,atdrexcuse,atcoreason,atcireason,atdrexreason ";
      reportQuery = reportQuery + " FROM attendance, stu0001 WHERE stdistrict = '" + schoolDistrictS.trim() + "' AND stdistrict = atdistrict AND ";
      reportQuery = reportQuery + " stdistrict = '" + schoolDistrictS.trim() + "'and stschool = '" + schoolNumberS.trim() + "' and ";
      reportQuery = reportQuery + " stu0001.styear = '" + userYear + "' AND stu0001.stsidno = attendance.atsidno AND to_number(stu0001.stgrade,'00') >= '" +
                    gradeF + "' AND ";
      reportQuery = reportQuery + " to_number(stu0001.stgrade,'00') <= '" + gradeT + "' AND attendance.atrecdate >= '" + dateFQ + "' AND ";
      reportQuery = reportQuery + "(stu0001.stldate > '" + dateTQ + "' OR stldate is null) AND ";
      reportQuery = reportQuery + " attendance.atrecdate <= '" + dateTQ + "' "+skipCodeSelect+""+skipCodeSelect2+""+skipCodeSelect3+"";
      reportQuery = reportQuery + " "+skipCodeSelect4+""+skipCodeSelect5+" ORDER BY stgrade,stlname,stfname,stmidname";
    }
    if (!alpha && !alphaGrade && !alphaHR) {
      reportQuery = "SELECT DISTINCT stlname,stfname,stmidname,stgrade,sthomeroom,stsidno,stschool,sthphone,sthphone1,sthphoneext,stghomeph,stghomeph1,stghomephext,";
      reportQuery = reportQuery + "atrecdate,atcocd,atcohr,atcomin,atcicd,atcihr,atcimin,atdrexcd,atdrposted,atcoe,atcie,atdrexcuse,atcoreason,atcireason,atdrexreason ";
      reportQuery = reportQuery + " FROM attendance, stu0001 WHERE stdistrict = '" + schoolDistrictS.trim() + "' AND stdistrict = atdistrict AND ";
      reportQuery = reportQuery + " stdistrict = '" + schoolDistrictS.trim() + "'and stschool = '" + schoolNumberS.trim() + "' and ";
      reportQuery = reportQuery + " stu0001.styear = '" + userYear + "' AND stu0001.stsidno = attendance.atsidno AND to_number(stu0001.stgrade,'00') >= '" +
                    gradeF + "' AND ";
      reportQuery = reportQuery + "to_number(stu0001.stgrade,'00') <= '" + gradeT + "' AND attendance.atrecdate >= '" + dateFQ + "' AND ";
      reportQuery = reportQuery + "(stu0001.stldate > '" + dateTQ + "' OR stldate is null) AND ";
      reportQuery = reportQuery + " attendance.atrecdate <= '" + dateTQ + "' "+skipCodeSelect+""+skipCodeSelect2+""+skipCodeSelect3+"";
      reportQuery = reportQuery + " "+skipCodeSelect4+""+skipCodeSelect5+" ORDER BY stlname,stfname,stmidname";
    }
    if (!alpha && !alphaGrade && alphaHR) {
      reportQuery = "SELECT DISTINCT stlname,stfname,stmidname,stgrade,sthomeroom,stsidno,stschool,sthphone,sthphone1,sthphoneext,stghomeph,stghomeph1,stghomephext,";
      reportQuery = reportQuery + "atrecdate,atcocd,atcohr,atcomin,atcicd,atcihr,atcimin,atdrexcd,atdrposted,atcoe,atcie,atdrexcuse,atcoreason,atcireason,atdrexreason ";
      reportQuery = reportQuery + " FROM attendance, stu0001 WHERE stdistrict = '" + schoolDistrictS.trim() + "' AND stdistrict = atdistrict AND ";
      reportQuery = reportQuery + " stdistrict = '" + schoolDistrictS.trim() + "'and stschool = '" + schoolNumberS.trim() + "' and ";
      reportQuery = reportQuery + " stu0001.styear = '" + userYear + "' AND stu0001.stsidno = attendance.atsidno AND to_number(stu0001.stgrade,'00') >= '" +
                    gradeF + "' AND ";
      reportQuery = reportQuery + "to_number(stu0001.stgrade,'00') <= '" + gradeT + "' AND attendance.atrecdate >= '" + dateFQ + "' AND ";
      reportQuery = reportQuery + "(stu0001.stldate > '" + dateTQ + "' OR stldate is null) AND ";
      reportQuery = reportQuery + " attendance.atrecdate <= '" + dateTQ + "' "+skipCodeSelect+""+skipCodeSelect2+""+skipCodeSelect3+"";
      reportQuery = reportQuery + " "+skipCodeSelect4+""+skipCodeSelect5+" ORDER BY sthomeroom,stlname,stfname,stmidname";
    }
    }
    else
    {
    // Schools 650 and 700 drop the stschool filter and list the whole district.
    if (alpha && !alphaGrade && !alphaHR) {
      reportQuery = "SELECT DISTINCT stlname,stfname,stmidname,stgrade,sthomeroom,stsidno,stschool,sthphone,sthphone1,sthphoneext,stghomeph,stghomeph1,stghomephext,";
        reportQuery = reportQuery + "atrecdate,atcocd,atcohr,atcomin,atcicd,atcihr,atcimin,atdrexcd,atdrposted,atcoe,atcie,atdrexcuse,atcoreason,atcireason,atdrexreason ";
        reportQuery = reportQuery + " FROM attendance, stu0001 WHERE stdistrict = '" + schoolDistrictS.trim() + "' AND stdistrict = atdistrict AND ";
        reportQuery = reportQuery + " stu0001.styear = '" + userYear +"' AND stu0001.stsidno = attendance.atsidno AND attendance.atrecdate >= '" + dateFQ + "' AND ";
        reportQuery = reportQuery + "(stu0001.stldate > '" + dateTQ + "' OR stldate is null) AND ";
        reportQuery = reportQuery + "to_number(stu0001.stgrade,'00') >= '" + gradeF + "' AND to_number(stu0001.stgrade,'00') <= '" + gradeT + "' AND  ";
        reportQuery = reportQuery + " attendance.atrecdate <= '" + dateTQ + "' "+skipCodeSelect+""+skipCodeSelect2+""+skipCodeSelect3+"";
        reportQuery = reportQuery + ""+skipCodeSelect4+""+skipCodeSelect5+" ORDER BY stlname, stfname, stmidname";
    }
    if (!alpha && alphaGrade && !alphaHR) {
      reportQuery = "SELECT DISTINCT stlname,stfname,stmidname,stgrade,sthomeroom,stsidno,stschool,sthphone,sthphone1,sthphoneext,stghomeph,stghomeph1,stghomephext,";
      reportQuery = reportQuery + "atrecdate,atcocd,atcohr,atcomin,atcicd,atcihr,atcimin,atdrexcd,atdrposted,atcoe,atcie,atdrexcuse,atcoreason,atcireason,atdrexreason ";
      reportQuery = reportQuery + " FROM attendance, stu0001 WHERE stdistrict = '" + schoolDistrictS.trim() + "' AND stdistrict = atdistrict AND ";
      reportQuery = reportQuery + " stu0001.styear = '" + userYear + "' AND stu0001.stsidno = attendance.atsidno AND to_number(stu0001.stgrade,'00') >= '" +
                    gradeF + "' AND ";
      reportQuery = reportQuery + "to_number(stu0001.stgrade,'00') <= '" + gradeT + "' AND attendance.atrecdate >= '" + dateFQ + "' AND ";
      reportQuery = reportQuery + "(stu0001.stldate > '" + dateTQ + "' OR stldate is null) AND ";
      reportQuery = reportQuery + " attendance.atrecdate <= '" + dateTQ + "' "+skipCodeSelect+""+skipCodeSelect2+""+skipCodeSelect3+"";
      reportQuery = reportQuery + " "+skipCodeSelect4+""+skipCodeSelect5+" ORDER BY stgrade,stlname,stfname,stmidname";
    }
    if (!alpha && !alphaGrade && !alphaHR) {
      reportQuery = "SELECT DISTINCT stlname,stfname,stmidname,stgrade,sthomeroom,stsidno,stschool,sthphone,sthphone1,sthphoneext,stghomeph,stghomeph1,stghomephext,";
      reportQuery = reportQuery + "atrecdate,atcocd,atcohr,atcomin,atcicd,atcihr,atcimin,atdrexcd,atdrposted,atcoe,atcie,atdrexcuse,atcoreason,atcireason,atdrexreason ";
      reportQuery = reportQuery + " FROM attendance, stu0001 WHERE stdistrict = '" + schoolDistrictS.trim() + "' AND stdistrict = atdistrict AND ";
      reportQuery = reportQuery + " stu0001.styear = '" + userYear + "' AND stu0001.stsidno = attendance.atsidno AND to_number(stu0001.stgrade,'00') >= '" +
                    gradeF + "' AND ";
      reportQuery = reportQuery + "to_number(stu0001.stgrade,'00') <= '" + gradeT + "' AND attendance.atrecdate >= '" + dateFQ + "' AND ";
      reportQuery = reportQuery + "(stu0001.stldate > '" + dateTQ + "' OR stldate is null) AND ";
      reportQuery = reportQuery + " attendance.atrecdate <= '" + dateTQ + "' "+skipCodeSelect+""+skipCodeSelect2+""+skipCodeSelect3+"";
      reportQuery = reportQuery + " "+skipCodeSelect4+""+skipCodeSelect5+" ORDER BY stlname,stfname,stmidname";
    }
    if (!alpha && !alphaGrade && alphaHR) {
      reportQuery = "SELECT DISTINCT stlname,stfname,stmidname,stgrade,sthomeroom,stsidno,stschool,sthphone,sthphone1,sthphoneext,stghomeph,stghomeph1,stghomephext,";
      reportQuery = reportQuery + "atrecdate,atcocd,atcohr,atcomin,atcicd,atcihr,atcimin,atdrexcd,atdrposted,atcoe,atcie,atdrexcuse,atcoreason,atcireason,atdrexreason ";
      reportQuery = reportQuery + " FROM attendance, stu0001 WHERE stdistrict = '" + schoolDistrictS.trim() + "' AND stdistrict = atdistrict AND ";
      reportQuery = reportQuery + " stu0001.styear = '" + userYear + "' AND stu0001.stsidno = attendance.atsidno AND to_number(stu0001.stgrade,'00') >= '" +
                    gradeF + "' AND ";
      reportQuery = reportQuery + "to_number(stu0001.stgrade,'00') <= '" + gradeT + "' AND attendance.atrecdate >= '" + dateFQ + "' AND ";
      reportQuery = reportQuery + "(stu0001.stldate > '" + dateTQ + "' OR stldate is null) AND ";
      reportQuery = reportQuery + " attendance.atrecdate <= '" + dateTQ + "' "+skipCodeSelect+""+skipCodeSelect2+""+skipCodeSelect3+"";
      reportQuery = reportQuery + " "+skipCodeSelect4+""+skipCodeSelect5+" ORDER BY sthomeroom,stlname,stfname,stmidname";
    }
    }
    System.out.println("reportquery "+reportQuery);
    try {
      // The message list is built first, because each daily-list row below is checked against
      // messsturows.
      getMessageStuList();
      System.out.println("MessStuRows "+messsturows.size()+"  "+messsturows);
      ResultSet tmpRS = getqueryresultRS(reportQuery);
      // No rows shows an error and returns, leaving the table and totals from any earlier run on
      // screen.
      if ((tmpRS == null) || (!tmpRS.first())) {
        errormessage = "No Students selected from File.";
          JOptionPane.showMessageDialog(null,errormessage,"Error",JOptionPane.ERROR_MESSAGE);
          return;
      }
      if (tmpRS.first()) {
        tmpRS.first();
        rows = new Vector(1,1);
        do {
          Vector rowdata = new Vector(1,1);
          String p1="", p2="", p3="", phone1="", gp1="", gp2="", gp3="", phone2="", ocd1="";
          String fname="", lname="", sidno="", grade="", ocd="", otime="", fn="", mn="", ln="";
          String stuname="", MessStuName="";
          String oreason = "", ireason = "", drreason = "";

          String schno = tmpRS.getString("stschool");
          if (schno == null)
              schno = "";
          else
              schno = schno.trim();

          fname = tmpRS.getString("stfname");
          if (fname == null)
              fname = "";
          else {
              fname = fname.trim();
            fn = (fname.length() > 1) ? fname.substring(0,1).toUpperCase()+fname.substring(1,fname.length()).toLowerCase() : fname.toUpperCase();
          }

          lname = tmpRS.getString("stlname");
          if (lname == null)
              lname = "";
          else {
              lname = lname.trim();
            ln = (lname.length() > 1) ? lname.substring(0,1).toUpperCase()+lname.substring(1,lname.length()).toLowerCase() : lname.toUpperCase();
          }
          // Display name is last name then first name, cut to 30 characters.
          stuname = lname + " " + fname;
          try {
            if (stuname.length() > 30)
              stuname = stuname.substring(0,30);
          }
          catch(Exception truncname){}
          MessStuName = fn + " " + mn + " " + ln;

          sidno = tmpRS.getString("stsidno");
          if (sidno == null)
              sidno = "";
          else
              sidno = sidno.trim();

          grade = tmpRS.getString("stgrade");
          if (grade == null)
              grade = "";
          else
              grade = grade.trim();

          String recdate = tmpRS.getString("atrecdate");
          if (recdate == null)
              recdate = "";
          else
              recdate = recdate.trim();

          ocd = tmpRS.getString("atcocd");
          if (ocd == null)
              ocd = "";
          else
              ocd = ocd.trim();

          String oe = tmpRS.getString("atcoe");
          if (oe == null)
              oe = "";
          else
              oe = oe.trim();
          // ocd1 is code plus excuse for display and matching; the bare ocd is kept for the hidden
          // Code column.
          ocd1 = ocd+" "+oe;

          String icd = tmpRS.getString("atcicd");
          if (icd == null)
              icd = "";
          else
              icd = icd.trim();

          String ie = tmpRS.getString("atcie");
          if (ie == null)
              ie = "";
          else
              ie = ie.trim();
          icd = icd+" "+ie;

          String ohr = tmpRS.getString("atcohr");
          if (ohr == null)
              ohr = "";
          else
              ohr = ohr.trim();

          String omin = tmpRS.getString("atcomin");
          if (omin == null)
              omin = "";
          else
              omin = omin.trim();
          otime = ohr+":"+omin;
          if (otime.equals(":")) otime = "";

          String ihr = tmpRS.getString("atcihr");
          if (ihr == null)
              ihr = "";
          else
              ihr = ihr.trim();

          String imin = tmpRS.getString("atcimin");
          if (imin == null)
              imin = "";
          else
              imin = imin.trim();
          String itime = ihr+":"+imin;
          if (itime.equals(":")) itime = "";

          String drdate = tmpRS.getString("atdrposted");
          if (drdate == null)
              drdate = "";
          else
              drdate = drdate.trim();

          String drcd = tmpRS.getString("atdrexcd");
          if (drcd == null)
              drcd = "";
          else
              drcd = drcd.trim();

          String dre = tmpRS.getString("atdrexcuse");
          if (dre == null)
              dre = "";
          else
              dre = dre.trim();
          drcd = drcd+" "+dre;

          p1 = tmpRS.getString("sthphone");
          if (p1 == null)
            p1 =  "";
          else
           p1 = p1.trim();
          // Home phone is the three stored parts joined after trimming: "123", "4567" and an empty
          // extension give "1234567". The guardian phone below is built the same way.
          phone1 = p1;
          phone1=phone1.trim();

          p2 = tmpRS.getString("sthphone1");
          if (p2 == null)
            p2 =  "";
          else
           p2 = p2.trim();
          phone1 = phone1+p2;
          phone1=phone1.trim();

          p3 = tmpRS.getString("sthphoneext");
          if (p3 == null)
            p3 =  "";
          else
           p3 = p3.trim();
          phone1 = phone1+p3;
          phone1=phone1.trim();

          gp1 = tmpRS.getString("stghomeph");
          if (gp1 == null)
            gp1 =  "";
          else
            gp1 = gp1.trim();
          phone2 = gp1;
          phone2=phone2.trim();

          gp2 = tmpRS.getString("stghomeph1");
          if (gp2 == null)
            gp2 =  "";
          else
            gp2 = gp2.trim();
          phone2 = phone2+gp2;
          phone2=phone2.trim();

          gp3 = tmpRS.getString("stghomephext");
          if (gp3 == null)
            gp3 =  "";
          else
            gp3 = gp3.trim();
          phone2 = phone2+gp3;
          phone2=phone2.trim();

          oreason = tmpRS.getString("atcoreason");
          if (oreason == null)
              oreason = "";
          else
              oreason = oreason.trim();

          // Any out reason containing "Note Needed" is shown as exactly those words.
          if (oreason.indexOf("Note Needed") >= 0){
            oreason = "Note Needed";
          }

          // Removes the first "Checked" (7 characters) and capitalizes the first letter, so
          // "Checked Out Sick" becomes "Out Sick". The search is case-sensitive, so a lowercase
          // "checked" stays.
          if (oreason.indexOf("Checked") > -1 ) {
            try {
            int chklocI = oreason.indexOf("Checked",0);
            if (chklocI > -1) {
              String fpS = "";
              String spS = "";
              fpS = oreason.substring(0,chklocI);
              spS = oreason.substring(chklocI+7,oreason.length());
              oreason = fpS+spS;
              oreason = oreason.trim();
              if (!oreason.equals(""))
                oreason = oreason.substring(0,1).toUpperCase() +
                          oreason.substring(1,oreason.length());
            }
            }
            catch (Exception chgoreacheck){
              System.out.println("in getDailyListTable, exception 'chgoreacheck' is:  "+chgoreacheck.toString());
            }
          }
          // Same treatment for "Received", which is 8 characters long.
          if (oreason.indexOf("Received") > -1 ) {
            try {
            int chklocI = oreason.indexOf("Received",0);
            if (chklocI > -1) {
              String fpS = "";
              String spS = "";
              fpS = oreason.substring(0,chklocI);
              spS = oreason.substring(chklocI+8,oreason.length());
              oreason = fpS+spS;
              oreason = oreason.trim();
              if (!oreason.equals(""))
                oreason = oreason.substring(0,1).toUpperCase() +
                          oreason.substring(1,oreason.length());
            }
            }
            catch (Exception chgoreareceive){
              System.out.println("in getDailyListTable, exception 'chgoreareceive' is:  "+chgoreareceive.toString());
            }
          }
          // Out reasons are cut to 18 characters for the table; the in and dr reasons below get
          // the same cut.
          try {
            if (oreason.length() > 18)
              oreason = oreason.substring(0,18);
          }
          catch(Exception truncorea) {}

          ireason = tmpRS.getString("atcireason");
          if (ireason == null)
              ireason = "";
          else
              ireason = ireason.trim();

          // A reason containing "Received note" becomes "Received Note", and that exact text is
          // then protected from the "Received" removal below.
          if (ireason.indexOf("Received note") >= 0){
            ireason = "Received Note";
          }
          if (ireason.indexOf("Checked") > -1 ) {
            try {
            int chklocI = ireason.indexOf("Checked",0);
            if (chklocI > -1) {
              String fpS = "";
              String spS = "";
              fpS = ireason.substring(0,chklocI);
              spS = ireason.substring(chklocI+7,ireason.length());
              ireason = fpS+spS;
              ireason = ireason.trim();
              if (!ireason.equals(""))
                ireason = ireason.substring(0,1).toUpperCase() +
                          ireason.substring(1,ireason.length());
            }
            }
            catch (Exception chgireacheck){
              System.out.println("in getDailyListTable, exception 'chgireacheck' is:  "+chgireacheck.toString());
            }
          }
          // Only reasons other than the normalized "Received Note" lose the word "Received".
          if (!ireason.equals("Received Note")) {
            if (ireason.indexOf("Received") > -1 ) {
              try {
              int chklocI = ireason.indexOf("Received",0);
              if (chklocI > -1) {
                String fpS = "";
                String spS = "";
                fpS = ireason.substring(0,chklocI);
                spS = ireason.substring(chklocI+8,ireason.length());
                ireason = fpS+spS;
                ireason = ireason.trim();
                if (!ireason.equals(""))
                  ireason = ireason.substring(0,1).toUpperCase() +
                            ireason.substring(1,ireason.length());
              }
              }
              catch (Exception chgireareceive){
                System.out.println("in getDailyListTable, exception 'chgireareceive' is:  "+chgireareceive.toString());
              }
            }
          }
          try {
            if (ireason.length() > 18)
              ireason = ireason.substring(0,18);
          }
          catch(Exception truncirea) {}

          drreason = tmpRS.getString("atdrexreason");
          if (drreason == null)
              drreason = "";
          else
              drreason = drreason.trim();
          try {
            if (drreason.length() > 18)
              drreason = drreason.substring(0,18);
          }
          catch(Exception truncdr) {}

          // Sel is true when this row equals any message row on the ten fields after the name:
          // sidno, grade, date, out time, out code, in time, in code, dr code, dr date and school.
          // The name is not compared. Because both lists build these strings the same way, rows
          // that passed the message filters come out pre-checked.
          int matchcount = 0;
          for (int l=0; l<messsturows.size(); l++){
            String sn = "", sid="", gra="", recd="", oti="", oc="", iti="", ic="", dc="", dd="";
            String scno = "";
            Vector temp = new Vector(1,1);
            temp = (Vector) messsturows.elementAt(l);
            sn = (String) temp.elementAt(0);
            sid = (String) temp.elementAt(1);
            gra = (String) temp.elementAt(2);
            recd = (String) temp.elementAt(3);
            oti = (String) temp.elementAt(4);
            oc = (String) temp.elementAt(5);
            iti = (String) temp.elementAt(6);
            ic = (String) temp.elementAt(7);
            dc = (String) temp.elementAt(8);
            dd = (String) temp.elementAt(9);
            scno = (String) temp.elementAt(10);

            if (sid.equals(sidno) && gra.equals(grade) && recd.equals(recdate) && oti.equals(otime) && oc.equals(ocd1) && iti.equals(itime) && ic.equals(icd) && dc.equals(drcd) && dd.equals(drdate) && scno.equals(schno)) {
              matchcount++;
            }
          }
          if (matchcount > 0){
            // Stored as a Boolean; getSelectedStudents and getSelectedStudentsVoice compare it
            // with true to find checked rows.
            rowdata.addElement(new Boolean(true));
          }
          else {
            rowdata.addElement(new Boolean(false));
          }
          // Values from here on follow listStuTableHeaders order. Inserting or moving one shifts
          // every index read elsewhere, such as 14, 15 and 16-20 in the message and call-list
          // code.
          rowdata.addElement(stuname); //stu name (last first)
          rowdata.addElement(sidno); //sidno
          rowdata.addElement(grade); //grade
          rowdata.addElement(recdate); //rec date
          rowdata.addElement(otime); //out time
          rowdata.addElement(ocd1); //out code/excuse
          rowdata.addElement(itime); //in time
          rowdata.addElement(icd); //in code/excuse
          rowdata.addElement(drcd); //excuse
          rowdata.addElement(drdate); //date excuse posted
          rowdata.addElement(oreason); //out reason
          rowdata.addElement(ireason); //in reason
          rowdata.addElement(drreason); //excuse reason
          rowdata.addElement(MessStuName); // messenger stu name first middle last
          rowdata.addElement(schno); // stu school number
          rowdata.addElement(lname); // stu last name
          rowdata.addElement(fname); // stu first name
          rowdata.addElement(phone1); // home phone
          rowdata.addElement(phone2); // guardian phone
          rowdata.addElement(ocd); // out code
          rows.addElement(rowdata);
        } while(tmpRS.next());
      }
      else {
        System.out.println("No records from setup query ");
      }
      try {
       // The count methods run first, and only then are the derived totals computed from them.
       getISSAmount();
       getOSSAmount();
       getHomeboundAmount();
       getTripAmount();
       getTardyAmount();
       getTotalActiveAmount();
       getTotalAbsentAmount();
       // Lunch subtracts the absent, trip, homebound, OSS and tardy counts from active; present
       // subtracts absent, OSS and tardy. With active 500, absent 20, trip 3, homebound 2, OSS 5
       // and tardy 10, lunch is 460 and present 465.
       lunchAmount = (totalActiveStudents - totalAbsentStudents - tripAmount - homeboundAmount - OSSAmount - tardyAmount);
       totalPresentStudents = (totalActiveStudents - totalAbsentStudents - OSSAmount - tardyAmount);
       // Absence percent counts OSS as absent: (20 + 5) / 500 * 100 = 5.00, so present is 95.00.
       // The divisor is a float, so zero active students gives Infinity or NaN rather than an
       // exception.
       AbsentPercent = (((totalFloatAbsentStudents + OSSAmount)/totalFloatActiveStudents) * 100);
       PresentPercent = 100 - AbsentPercent;

       totallinedata = new Vector();
       iss = String.valueOf(ISSAmount);
       if (iss == null) iss = "";
       totallinedata.addElement(iss); // ISSAmount
       oss = String.valueOf(OSSAmount);
       if (oss == null) oss = "";
       totallinedata.addElement(oss); // OSSAmount
       trip = String.valueOf(tripAmount); // tripAmount
       if (trip == null) trip = "";
       totallinedata.addElement(trip);
       home = String.valueOf(homeboundAmount);
       if (home == null) home = "";
       totallinedata.addElement(home); // homeboundAmount
       tardy = String.valueOf(tardyAmount);
       if (tardy == null) tardy = "";
       totallinedata.addElement(tardy); // tardyAmount
       lunch = String.valueOf(lunchAmount);
       if (lunch == null) lunch = "";
       totallinedata.addElement(lunch); // lunchAmount
       active = String.valueOf(totalActiveStudents);
       if (active == null) active = "";
       totallinedata.addElement(active); // totalActiveStudents
       absent = String.valueOf(totalAbsentStudents);
       if (absent == null) absent = "";
       totallinedata.addElement(absent); // totalAbsentStudents
       present = String.valueOf(totalPresentStudents);
       if (present == null) present = "";
       totallinedata.addElement(present); // totalPresentStudents
       // At least two decimals and, by the formatter's default, at most three: 5 becomes "5.00".
       NumberFormat nf = NumberFormat.getInstance();
       nf.setMinimumFractionDigits(2);
       absper = nf.format(AbsentPercent);
       if (absper == null) absper = "";
       totallinedata.addElement(absper); // totalAbsentStudentsPercent
       preper = nf.format(PresentPercent);
       if (preper == null) preper = "";
       totallinedata.addElement(preper); // totalPresentStudentsPercent
       if (dateF == null) dateF = "";
       totallinedata.addElement(dateF); // dateFrom
       if (dateT == null) dateT = "";
       totallinedata.addElement(dateT); // dateTo
       // The run time is taken after the counts, so it reflects when the totals were computed.
       staticRunTime = getTime();
      }
        catch (Exception e) { System.out.println("exception in gettotalline area"+e); }
          // The old table and scroll pane are dropped and the panel is rebuilt around a new model
          // holding the new rows.
          tablePanel.removeAll();
          stutableScroll.removeAll();
          // Refreshes the title with the possibly changed school.
          setProgramTitle();
          Object [][]stulistobj = objArray.fixVector(rows,rows.size(),stutableheaders.size());
          stulisttableModel = new atDayAttendmiscTableHide(stulistobj,stutableheaders);
          TableSorter sorter = new TableSorter(stulisttableModel);
          stulistTable = new JTable(sorter);
          new ExcelAdapter(stulistTable);
          //start building message
          emailmsg = "";
          lastemailmsgS = "";
          // The HTML body starts here. A single date, whether today or not, gets the totals table
          // with the run time; a date range gets the span and the row count instead.
          emailmsg = "\n<!DOCTYPE HTML PUBLIC \"-//W3C//DTD HTML 4.0 Transitional//EN\"><html><font face=monospaced>";
          if (dateF.trim().equals(getDate().trim()) && dateT.trim().equals(getDate().trim())){
            emailmsg = emailmsg + "<center><table border=0 width=650><tr><td align=center><small><b>TOTAL ACTIVE</b></small></td><td align=center><small><b>ABSENT</b></small></td><td align=center><small><b>TRIP</b></small></td><td align=center><small><b>HOME</b></small></td><td align=center><small><b>OSS</b></small></td><td align=center><small><b>LUNCH</b></small></td><td align=center><small><b>ISS</b></small></td><td align=center><small><b>PRESENT AT: "+staticRunTime+"</b></small></td><td align=center><small><b>ABSENCE %</b></small></td><td align=center><small><b>PRESENT %</b></small></td></tr><tr bgcolor='#CCCCCC'><td align=center>"+active+"</td><td align=center>"+absent+"</td><td align=center>"+trip+"</td><td align=center>"+home+"</td><td align=center>"+oss+"</td><td align=center>"+lunch+"</td><td align=center>"+iss+"</td><td align=center>"+present+"</td><td align=center>"+absper+" </td><td align=center>"+preper+"</td></tr></table></center><br><br>";
          }
          else if (dateF.trim().equals(dateT.trim())) {
            emailmsg = emailmsg + "<center><table border=0 width=650><tr><td align=center><small><b>TOTAL ACTIVE</b></small></td><td align=center><small><b>ABSENT</b></small></td><td align=center><small><b>TRIP</b></small></td><td align=center><small><b>HOME</b></small></td><td align=center><small><b>OSS</b></small></td><td align=center><small><b>LUNCH</b></small></td><td align=center><small><b>ISS</b></small></td><td align=center><small><b>PRESENT AT: "+staticRunTime+"</b></small></td><td align=center><small><b>ABSENCE %</b></small></td><td align=center><small><b>PRESENT %</b></small></td></tr><tr bgcolor='#CCCCCC'><td align=center>"+active+"</td><td align=center>"+absent+"</td><td align=center>"+trip+"</td><td align=center>"+home+"</td><td align=center>"+oss+"</td><td align=center>"+lunch+"</td><td align=center>"+iss+"</td><td align=center>"+present+"</td><td align=center>"+absper+" </td><td align=center>"+preper+"</td></tr></table></center><br><br>";
          }
          else {
            emailmsg = emailmsg + "<center><table border=0 width=650><tr><td align=center><small><b>DATE SPAN:</b></small></td><td align=center><small><b>TOTAL</b></small></td></tr><tr><td align=center>"+dateF+" -  "+dateT+"</td><td align=center>"+String.valueOf(stulistTable.getRowCount())+"</td></tr></table></center><br><br>";
          }
          // The student rows follow as table rows; lastemailmsgS keeps this version so later
          // e-mails can start from it.
          emailmsg = emailmsg + "<center><table border=0 width=650>" + getEmailVectorText(rows);
          lastemailmsgS = emailmsg;
          // Visibility is applied after the model is built and before the widths, since
          // setColumnWidth relies on the model's visible columns matching columnsVisible.
          stulisttableModel.updateColumnsVisible(columnsVisible);
          ((AbstractTableModel) stulistTable.getModel()).fireTableStructureChanged();
          setColumnWidth();
          // Header clicks sort the new table; the listener has to be attached again because the
          // table is new.
          sorter.addMouseListenerToHeaderInTable(stulistTable);
          stutableScroll = new JScrollPane(stulistTable);
          stutableScroll.repaint();

          tablePanel.setBackground(greenColor);
          tablePanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
          studentPanel = new JPanel(new GridLayout());
          stulistTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

          studentPanel.add(stutableScroll);

          JPanel SelectedPanel = new JPanel(new GridLayout(2,1,5,5));
          SelectedPanel.setPreferredSize(new Dimension(0,35));
          JPanel s1Panel = new JPanel();
          JPanel s2Panel = new JPanel();
          GridLayout gLayout1 = new GridLayout();
          GridLayout gLayout2 = new GridLayout();
          s1Panel.setLayout(gLayout1);
          s2Panel.setLayout(gLayout2);
          SelectedPanel.add(s1Panel,null);
          SelectedPanel.add(s2Panel,null);
          JPanel FooterPanel = new JPanel();

          tablePanel.add(SelectedPanel,BorderLayout.NORTH);
          tablePanel.add(studentPanel, BorderLayout.CENTER);
          tablePanel.add(FooterPanel, BorderLayout.SOUTH);
          // Two header lines above the table show school, grades, skipped codes, principal and
          // dates.
          JLabel SelectedL = new JLabel();
          SelectedL.setText("School: "+schoolNumberS+" "+schoolNameS+ "       Grades From: " +gradeF+ " To: "+gradeT);
          SelectedL.setForeground(blackColor);
          SelectedL.setHorizontalAlignment(JLabel.CENTER);
          s1Panel.add(SelectedL);
          String info = "";
          // comboTotalValue holds the message skip codes if that field was filled, otherwise the
          // daily-list codes.
          info = comboTotalValue;
          JLabel Selected2L = new JLabel();
          Selected2L.setText("Skipped Codes: "+info);
          Selected2L.setForeground(blackColor);
          Selected2L.setHorizontalAlignment(JLabel.CENTER);
          s1Panel.add(Selected2L);
          JLabel Selected3L = new JLabel();
          Selected3L.setText("School Principal: "+schoolPrincName+ "  Date From:  " +dateF+ " To: "+dateT);
          Selected3L.setForeground(blackColor);
          Selected3L.setHorizontalAlignment(JLabel.CENTER);
          s2Panel.add(Selected3L);

          tablePanel.repaint();
          tablePanel.revalidate();
          mainFrame.repaint();
          mainFrame.setVisible(true);
          // The result set is closed only after the whole table and all labels are rebuilt.
          tmpRS.close();
        }
        catch(Exception e){
          System.out.println("Exception in getDailyListTable "+e);
      }
  }

  /**
   * null becomes empty and single quotes are doubled, so a value cannot end the SQL literal it is
   * placed in.
   */
  private static String sqlLiteral(String value)
  {
    return (value == null) ? "" : value.replace("'", "''");
  }

    /**
     * Parallel lists filled by getSelectedStudents with one entry per checked row at the same
     * index: message name, sidno, code, out time and school.
     */
    private Vector studentV = new Vector();

    private Vector studentsidV = new Vector();

    private Vector stuabscodeV = new Vector();

    /**
     * Closing text per student, at the same index, filled by getCoreMessage.
     */
    private Vector messageV = new Vector();

    private Vector outtimeV = new Vector();

    private Vector schoolnumV = new Vector();

    /**
     * XML of every built message in order, filled by sendMessage.
     */
    private Vector finalmessageV = new Vector();

    /**
     * Messenger used both to queue messages and to export them.
     */
    private cmSchoolMessenger messenger = new cmSchoolMessenger();

    /**
     * Whether sendMessage stores messages; decided once on the first student of each run and then
     * applied to all of them.
     */
    private boolean contin = false;

    /**
     * Builds the HTML rows for the e-mail from the daily-list rows, reading by listStuTableHeaders
     * index (1 name, 3 grade, 4 date through 12 in reason, 15 school) and skipping Sel and the
     * hidden columns. Blank cells become &nbsp;, dates in yyyy-MM-dd form become M/dd, and reasons
     * get the same Checked/Received cleanup as the table. An empty list gives an empty string.
     */
    private static String getEmailVectorText(Vector text)
    {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String emailText = "";
        if (text.size() < 1) {
            emailText = "";
        } else {
            emailText = emailText +
                    "<tr><td align=center><font size = \"1\"><b>Name</b></font></td><td align=center><font size = \"1\"><b>Gd</b></font></td><td align=center><font size = \"1\"><b>Date</b></font></td><td align=center><font size = \"1\"><b>OTime</b></font></td><td align=center><font size = \"1\"><b>OCode</b></font></td><td align=center><font size = \"1\"><b>ITime</b></font></td><td align=center><font size = \"1\"><b>ICode</b></font></td><td align=center><font size = \"1\"><b>Dr Code</b></font></td><td align=center><font size = \"1\"><b>Dr Date</b></font></td><td align=center><font size = \"1\"><b>OutReason</b></font></td><td align=center><font size = \"1\"><b>In Reason</b></font></td><td align=center><font size = \"1\"><b>Sch#</b></font></td></tr>\r\n";
            for (int y = 0; y < text.size(); y++) {
                Vector temp = (Vector) text.elementAt(y);
                // toString() runs before the null check, so a null element throws here; the null
                // test below can never be true. Blank cells become &nbsp; so the HTML cell keeps
                // its height.
                String name = temp.elementAt(1).toString().trim();
                if (name == null || name.trim().equals("")) {
                    name = "&nbsp;";
                }
                String grade = temp.elementAt(3).toString().trim();
                if (grade == null || grade.trim().equals("")) {
                    grade = "&nbsp;";
                }
                String date = temp.elementAt(4).toString().trim();
                if (date == null || date.trim().equals("")) {
                    date = "&nbsp;";
                }
                // Only values containing "-" are reparsed; month 03, day 07 gives "3/07". A parse
                // failure keeps the original text.
                if (date.indexOf("-") >= 0) {
                    try {
                        // The pattern is reset to yyyy-MM-dd each time because the same formatter
                        // was switched to M/dd by the previous conversion.
                        sdf.applyPattern("yyyy-MM-dd");
                        Date tmpD = sdf.parse(date);
                        sdf.applyPattern("M/dd");
                        date = sdf.format(tmpD);
                    } catch (Exception e) {}

                }
                String OTime = temp.elementAt(5).toString().trim();
                if (OTime == null || OTime.trim().equals("")) {
                    OTime = "&nbsp;";
                }
                String OCode = temp.elementAt(6).toString().trim();
                if (OCode == null || OCode.trim().equals("")) {
                    OCode = "&nbsp;";
                }
                String ITime = temp.elementAt(7).toString().trim();
                if (ITime == null || ITime.trim().equals("")) {
                    ITime = "&nbsp;";
                }
                String ICode = temp.elementAt(8).toString().trim();
                if (ICode == null || ICode.trim().equals("")) {
                    ICode = "&nbsp;";
                }
                String DRCode = temp.elementAt(9).toString().trim();
                if (DRCode == null || DRCode.trim().equals("")) {
                    DRCode = "&nbsp;";
                }
                String DrDate = temp.elementAt(10).toString().trim();
                if (DrDate == null || DrDate.trim().equals("")) {
                    DrDate = "&nbsp;";
                }
                if (DrDate.indexOf("-") >= 0) {
                    try {
                        sdf.applyPattern("yyyy-MM-dd");
                        Date tmpD = sdf.parse(DrDate);
                        sdf.applyPattern("M/dd");
                        DrDate = sdf.format(tmpD);
                    } catch (Exception e) {}

                }
                String Oreason = temp.elementAt(11).toString().trim();
                if (Oreason == null || Oreason.trim().equals("")) {
                    Oreason = "&nbsp;";
                }
                // Same normalization as in getDailyListTable, applied here because this method
                // reads the stored row values.
                if(Oreason.indexOf("Note Needed")>=0){
                    Oreason="Note Needed";
                }
                if (Oreason.indexOf("Checked") > -1) {
                    try {
                        int chklocI = Oreason.indexOf("Checked", 0);
                        if (chklocI > -1) {
                            String fpS = "";
                            String spS = "";
                            fpS = Oreason.substring(0, chklocI);
                            spS = Oreason.substring(chklocI + 7, Oreason.length());
                            Oreason = fpS + spS;
                            Oreason = Oreason.trim();
                            if(!Oreason.equals("")){
                               Oreason = Oreason.substring(0, 1).toUpperCase()+Oreason.substring(1,Oreason.length());
                            }
                        }
                    } catch (Exception chgireacheck) {
                        System.out.println("in getEmailVectorText, exception 'chgireacheck' is:  " + chgireacheck.toString());
                    }
                }
                if (!Oreason.equals("Received Note") && Oreason.indexOf("Received") > -1) {
                    try {
                        int chklocI = Oreason.indexOf("Received", 0);
                        if (chklocI > -1) {
                            String fpS = "";
                            String spS = "";
                            fpS = Oreason.substring(0, chklocI);
                            spS = Oreason.substring(chklocI + 8, Oreason.length());
                            Oreason = fpS + spS;
                            Oreason = Oreason.trim();
                            if(!Oreason.equals("")){
                               Oreason = Oreason.substring(0, 1).toUpperCase()+Oreason.substring(1,Oreason.length());
                            }
                        }
                    } catch (Exception chgireareceive) {
                        System.out.println("in getEmailVectorText, exception 'chgireareceive' is:  " + chgireareceive.toString());
                    }
                }
                String Ireason = temp.elementAt(12).toString().trim();
                if (Ireason == null || Ireason.trim().equals("")) {
                    Ireason = "&nbsp;";
                }
                if(Ireason.indexOf("Received note")>=0){
                    Ireason="Received Note";
                }
                if (Ireason.indexOf("Checked") > -1) {
                    try {
                        int chklocI = Ireason.indexOf("Checked", 0);
                        if (chklocI > -1) {
                            String fpS = "";
                            String spS = "";
                            fpS = Ireason.substring(0, chklocI);
                            spS = Ireason.substring(chklocI + 7, Ireason.length());
                            Ireason = fpS + spS;
                            Ireason = Ireason.trim();
                            if(!Ireason.equals("")){
                               Ireason = Ireason.substring(0, 1).toUpperCase()+Ireason.substring(1,Ireason.length());
                            }
                        }
                    } catch (Exception chgireacheck) {
                        System.out.println("in getEmailVetorText, exception 'chgireacheck' is:  " + chgireacheck.toString());
                    }
                }
                if (!Ireason.equals("Received Note") && Ireason.indexOf("Received") > -1) {
                    try {
                        int chklocI = Ireason.indexOf("Received", 0);
                        if (chklocI > -1) {
                            String fpS = "";
                            String spS = "";
                            fpS = Ireason.substring(0, chklocI);
                            spS = Ireason.substring(chklocI + 8, Ireason.length());
                            Ireason = fpS + spS;
                            Ireason = Ireason.trim();
                            if(!Ireason.equals("")){
                               Ireason = Ireason.substring(0, 1).toUpperCase()+Ireason.substring(1,Ireason.length());
                            }
                        }
                    } catch (Exception chgireareceive) {
                        System.out.println("in getEmailVetorText, exception 'chgireareceive' is:  " + chgireareceive.toString());
                    }
                }
                String school = temp.elementAt(15).toString().trim();
                if (school == null || school.trim().equals("")) {
                    school = "&nbsp;";
                }
                // Even rows (0, 2, and so on) get the gray background and odd rows none, giving
                // alternating stripes.
                if (y % 2 >= 1) {
                    emailText = emailText + "<tr>";
                } else {
                    emailText = emailText + "<tr bgcolor='#CCCCCC'>";
                }
                emailText = emailText + "<td><font size=\"1\">" + name + "</font></td>" +
                        "<td><small>" + grade + "</small></td>" +
                        "<td><small>" + date + "</small></td>" +
                        "<td><small>" + OTime + "</small></td>" +
                        "<td><small>" + OCode + "</small></td>" +
                        "<td><small>" + ITime + "</small></td>" +
                        "<td><small>" + ICode + "</small></td>" +
                        "<td><small>" + DRCode + "</small></td>" +
                        "<td><small>" + DrDate + "</small></td>" +
                        "<td><small>" + Oreason + "</small></td>" +
                        "<td><small>" + Ireason + "</small></td>" +
                        "<td><small>" + school + "</small></td>" +
                        "</tr>\r\n";
            }
            emailText = emailText + "</table></center>";
        }
        return (emailText);
    }

    /**
     * Current time as HH:mm in 24-hour form; only timeFormatter produces the result.
     */
    public String getTime()
    {
        String currentMin = "mm";
        String currentHour = "HH";
        SimpleDateFormat day = new SimpleDateFormat(currentHour);
        SimpleDateFormat day1 = new SimpleDateFormat(currentMin);
        SimpleDateFormat timeFormatter = new SimpleDateFormat(currentHour + ":" + currentMin);
        Date HourMin = new Date();
        String timeOutput = timeFormatter.format(HourMin);
        return timeOutput;
    }

    private void getSelectedStudents()
    {
        // Row and column counts are read before visibility changes; the row count does not depend
        // on which columns are shown.
        int StuRowCount = stulistTable.getRowCount();
        int StuColmCount = stulistTable.getColumnCount();
        int stuRow = 0;
        int stuCol = 0;
        studentV = new Vector(1, 1);
        studentsidV = new Vector(1, 1);
        stuabscodeV = new Vector(1, 1);
        outtimeV = new Vector(1, 1);
        schoolnumV = new Vector(1, 1);
        // All 21 columns are made visible first so view column indexes equal model indexes,
        // letting the fixed indexes below (14 message name, 2 sidno, 6 out code, 5 out time, 15
        // school) read the right cells.
        for (int f = 0; f < 21; f++) {
            columnsVisible[f] = true;
        }
        stulisttableModel.updateColumnsVisible(columnsVisible);
        ((AbstractTableModel) stulistTable.getModel()).fireTableStructureChanged();
        for (stuRow = 0; stuRow < StuRowCount; stuRow++) {
            if (!(stulistTable.getValueAt(stuRow, 0) == null)) {
                if (stulistTable.getValueAt(stuRow, 0).equals(true)) {
                    //Name
                    studentV.addElement(((String) stulistTable.getValueAt(stuRow, 14)).trim());
                    //StuID
                    studentsidV.addElement(((String) stulistTable.getValueAt(stuRow, 2)).trim());
                    //stores the Actual ABS Code
                    String stuCodeToCheck2K8 = stulistTable.getValueAt(stuRow, 6).toString().trim();
                    // The out code cell is "code excuse", and its first three characters are kept:
                    // "03 E" gives "03 ", trimmed later to "03". A cell under three characters
                    // after trimming, such as "03" with no excuse, is replaced by "14U".
                    if(stuCodeToCheck2K8.length()<3){
                       stuCodeToCheck2K8="14U";
                    }else{
                       stuCodeToCheck2K8 = stuCodeToCheck2K8.substring(0,3);
                    }
                    stuabscodeV.addElement(stuCodeToCheck2K8);
                    //OutTime
                    outtimeV.addElement(((String) stulistTable.getValueAt(stuRow, 5)).trim());
                    //School Number
                    schoolnumV.addElement(((String) stulistTable.getValueAt(stuRow, 15)).trim());
                }
            }
        }
        // With at least one student chosen, the default visibility (0-13 and 15) is restored.
        if(!(studentV.size() == 0 || studentsidV.size() == 0 || stuabscodeV.size() == 0)){
            for (int f = 0; f < 21; f++) {
                columnsVisible[f] = true;
                if(f>13){
                   columnsVisible[f] = false;
                }
                if(f==15){ //Sch Column
                   columnsVisible[f] = true;
                }
            }
            stulisttableModel.updateColumnsVisible(columnsVisible);
            ((AbstractTableModel) stulistTable.getModel()).fireTableStructureChanged();
        }else{
            errormessage = "You have not selected any students to send message ";
            System.out.println(errormessage);
            JOptionPane.showMessageDialog(null, errormessage, "Error",
                    JOptionPane.ERROR_MESSAGE);
        }
    }

    private void getCoreMessage()
    {
        // For each chosen student, finds the message text by code: first a school-specific
        // coremessage row, then a general one with blank district and school, then a fixed
        // fallback naming the school phone. Exactly one entry is added to messageV per student,
        // which keeps it index-aligned with the lists from getSelectedStudents; sendMessage runs
        // after the loop.
        String query = " ";
        String query2 = "";
        String query3 = "";
        messageV = new Vector(1, 1);
        String stuabscode = "";
        String missingmessagecodes = "";
        String missingstunames = "";
        String missingstusids = "";
        String Message = "";
        String shlnum = "";
        boolean missing = false;
        try {
            for (int g = 0; g < stuabscodeV.size(); g++) {
                // The stored code gets a leading "0": "03" becomes "003" and "14U" becomes "014U".
                stuabscode = "0" + ((String) stuabscodeV.elementAt(g)).trim();
                shlnum = ((String) schoolnumV.elementAt(g)).trim();
                // Searches for the school specific message from Core Message table
                query = "Select * from coremessage where cmdistrict= '" + schoolDistrictS.replace("'", "''") + "' and ";
                query = query + "cmschool = '" + shlnum.replace("'", "''") + "' and cmarena = 'AT' and cmcode = '" + stuabscode.replace("'", "''") + "' ";
                ResultSet tmpRS = getqueryresultRS(query);
                if (tmpRS == null || !tmpRS.first()) {
                    // If not found, searches for the General message in Core Message table
                    query2 = "Select * from coremessage where btrim(cmdistrict)= '' and ";
                    query2 = query2 + "btrim(cmschool) = '' and cmarena = 'AT' and cmcode = '" + stuabscode.replace("'", "''") + "' ";
                    ResultSet tmpRS2 = getqueryresultRS(query2);
                    if (tmpRS2 == null || !tmpRS2.first()) {
                        // No message found: fall back to a default text
                        missing = true;
                        // getSponsor for this student's school refreshes schoolPhoneS for the
                        // fallback text, and also replaces the shared name and host fields.
                        getSponsor(shlnum);
                        Message = "Our district attendance policy for failure can be ";
                        Message = Message + " obtained from the school handbook.Please call " + schoolPhoneS + " if you need a handbook.";
                        Message = Message + "Thank you.";
                        messageV.addElement(Message);
                        continue;
                    } else {
                        // End of getting general message from Core Message table
                        if (tmpRS2.first()) {
                            // "Thank you." is appended directly, with no space added before it.
                            Message = tmpRS2.getString("cmmessage").trim();
                            Message = Message + "Thank you.";
                            messageV.addElement(Message);
                            continue;
                        }
                    }
                    // End of  If General message exists in the Core message Table
                }
                // This if is to check if school specific message exists.
                if (tmpRS.first()) {
                    Message = tmpRS.getString("cmmessage").trim();
                    Message = Message + "Thank you.";
                    messageV.addElement(Message);
                }
                //end of if tmpRS.first()
            }
            //end of for loop
            sendMessage();
        } catch (Exception e) {
            errormessage = "Exception in selecting the message from file for the code " + stuabscode + "  is " + e;
            System.out.println(errormessage);
            JOptionPane.showMessageDialog(null, errormessage, "Error",
                    JOptionPane.ERROR_MESSAGE);
        }
    }

    private void sendMessage()
    {
        try {
            // For each chosen student, builds a cmMessage whose opening names the caller field and
            // the school, whose body names the student with today's date and the out time, and
            // whose closing is the looked-up text; its XML is then stored through the messenger.
            boolean nomessage = true;
            finalmessageV = new Vector(1, 1);
            if (studentV.size() > 0) {
                for (int f = 0; f < studentsidV.size(); f++) {
                    String message = "";
                    String finalmessage = "";
                    String stusid = "";
                    String studentname = "";
                    String starter = "";
                    String stuabscode = "";
                    String outtime = "";
                    String schoolnum = "";
                    //This is the student Abs code List and is used below to make confirmation before setting message in Messenger table
                    stuabscode = "0" + ((String) stuabscodeV.elementAt(f)).trim();
                    stusid = ((String) studentsidV.elementAt(f)).trim();
                    studentname = ((String) studentV.elementAt(f)).trim();
                    message = ((String) messageV.elementAt(f)).trim();
                    outtime = ((String) outtimeV.elementAt(f)).trim();
                    schoolnum = ((String) schoolnumV.elementAt(f)).trim();
                    // Refreshes schoolNameS for this student's school before it goes into the
                    // opening.
                    getSponsor(schoolnum);
                    cmMessage cm = new cmMessage();
                    cm.setOpening("Hello.This is " + PrincNameTF.getText().trim() + " calling from " + schoolNameS + "." +
                            "This is to inform you that ");
                    cm.setBody("your child " + studentname +
                            " has an absentee record for " +
                            getDate() + " at " + outtime + ". ");
                    cm.setClose(message);
                    finalmessageV.addElement(cm.getXML());
                    finalmessage = cm.getXML();
                    // Only the first message is checked against the messages already saved
                    if (f == 0) {
                        // A false result means an identical message is already stored today, and
                        // the user is asked whether to go on.
                        nomessage = checkmessageexists(schoolnum, schoolDistrictS, finalmessage,stuabscode);
                        if (nomessage) {
                            contin = true;
                        } else {
                            errormessage = "Message could already be in 'To-be-Sent File'. Do you want to continue?";
                            System.out.println(errormessage);
                            // showConfirmDialog returns 0 for Yes, 1 for No and -1 when closed,
                            // and only 0 continues.
                            int value = JOptionPane.showConfirmDialog(null, errormessage, "Continue",
                                    JOptionPane.YES_NO_OPTION);
                            if (value == 0) {
                                contin = true;
                            } else if (value == 1) {
                                contin = false;
                            } else {
                                contin = false;
                            }
                        }
                    }
                    // Each message is stored for the student's district, school, year, sidno,
                    // arena "AT" and code.
                    if (contin) {
                        messenger.setMessage(schoolDistrictS, schoolnum, userYear, stusid, "AT", stuabscode, finalmessage);
                    }
                }
                // The confirmation appears only when storing went ahead.
                if (contin) {
                    errormessage = "Saved available messages in 'To-be-Sent File'";
                    System.out.println(errormessage);
                    JOptionPane.showMessageDialog(null, errormessage, "Saved Message",
                            JOptionPane.ERROR_MESSAGE);
                }
            }
        } catch (Exception e) {
            errormessage = "Not able to set saved message in Messenger table. Exception is " + e;
            System.out.println(errormessage);
            JOptionPane.showMessageDialog(null, errormessage, "Error",
                    JOptionPane.ERROR_MESSAGE);
        }
    }

    /**
     * Returns true when no messenger row with the same school, district, message text, today's
     * date, arena AT and code exists, and false when one does. A failed query also returns true.
     */
    public boolean checkmessageexists(String sch,String dis,String mess,String code){
        boolean temp=true;
        try{
           String checkquery ="";
           checkquery = "Select smrecdate,smname,smschool,smdistrict from messenger where ";
           checkquery = checkquery+" smschool='"+sch.replace("'", "''")+"' and smdistrict ='"+dis.replace("'", "''")+"' and smmessage ='"+mess.trim().replace("'", "''")+"' and ";
           checkquery = checkquery+" smrecdate ='"+getDate()+"' and smarena='AT' and smcode='"+code.replace("'", "''")+"' ";
           System.out.println("checkquery "+checkquery);
           ResultSet rs = getqueryresultRS(checkquery);
           if(rs != null && rs.first()){
             if(rs.first()){
                System.out.println("Similiar records in messenger table");
                temp=false;
             }
           }else{
              System.out.println("No similiar records in messenger table");
              temp=true;
           }
        }
        catch(Exception exce){
          System.out.println("Error in checkmessageexists "+exce);
        } 
        return temp;
    }

    /**
     * Shared query text reused by every count method; each overwrites it before running.
     */
    private String totalAbsentQuery;

    /**
     * Doubles single quotes and passes null through unchanged.
     */
    private static String escapeQuotes(String value) {
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * Counts distinct attendance rows with out code 03 and no check-in time on the selected single
     * date. It uses quote-escaped local copies of the setup fields that shadow the fields of the
     * same names, and runs only when start and end dates match.
     */
    public void getISSAmount() {
        String schoolNumberS = escapeQuotes(this.schoolNumberS);
        String schoolDistrictS = escapeQuotes(this.schoolDistrictS);
        String userYear = escapeQuotes(this.userYear);
        String gradeF = escapeQuotes(this.gradeF);
        String gradeT = escapeQuotes(this.gradeT);
        String dateF = escapeQuotes(this.dateF);
        String dateT = escapeQuotes(this.dateT);
        if (dateF.trim().equals(dateT.trim())) {      // single date search
            if (hasKP && schoolNumberS.equals("650") || schoolNumberS.equals("700")) {
                if (dateF.trim().equals(getDate().trim()) && dateT.trim().equals(getDate().trim())) {
                    totalAbsentQuery = "SELECT DISTINCT attendance.atrecdate, stu0001.stsidno, "; 
                    totalAbsentQuery = totalAbsentQuery + "attendance.atcoe, attendance.atcocd ";
                    // Rows whose stold is 'Y' are left out of every count.
                    totalAbsentQuery = totalAbsentQuery + "FROM attendance, stu0001 WHERE stold != 'Y' ";
                    totalAbsentQuery = totalAbsentQuery + "AND stsidno = atsidno AND styear='" + userYear + "' AND ";
                    totalAbsentQuery = totalAbsentQuery + "stdistrict = '" + schoolDistrictS.trim() + "' AND ";
                    totalAbsentQuery = totalAbsentQuery + "stdistrict = atdistrict AND ";
                    totalAbsentQuery = totalAbsentQuery + "to_number(stgrade,'00') >= '" + gradeF + "' "; 
                    totalAbsentQuery = totalAbsentQuery + "AND to_number(stgrade,'00') <= '" + gradeT + "' "; 
                    // Active on the date: leave date after it or none, and entry date on or before
                    // it or none.
                    totalAbsentQuery = totalAbsentQuery + "AND  (stldate > '" + dateF.trim() + "'  or stldate is null) AND ";
                    totalAbsentQuery = totalAbsentQuery + "(stedate <= '" + dateT.trim() + "' or stedate is null) AND ";
                    // The code is compared through to_number, so stored codes with or without a
                    // leading zero match.
                    totalAbsentQuery = totalAbsentQuery + "to_number(atcocd,'00') = '03' AND atcihr is null AND atcimin is null AND ";
                    totalAbsentQuery = totalAbsentQuery + " atrecdate = '" + dateF.trim() + "'";              
                } else if( dateF.trim().equals(dateT.trim()) && !dateF.equals(getDate().trim())) {
                    totalAbsentQuery = "SELECT DISTINCT attendance.atrecdate, stu0001.stsidno, "; 
                    totalAbsentQuery = totalAbsentQuery + "attendance.atcoe, attendance.atcocd ";
                    totalAbsentQuery = totalAbsentQuery + "FROM attendance, stu0001 WHERE stold != 'Y' ";
                    totalAbsentQuery = totalAbsentQuery + "AND stsidno = atsidno AND styear='" + userYear + "' AND ";
                    totalAbsentQuery = totalAbsentQuery + "stdistrict = '" + schoolDistrictS.trim() + "' AND ";
                    totalAbsentQuery = totalAbsentQuery + "stdistrict = atdistrict AND ";
                    totalAbsentQuery = totalAbsentQuery + "to_number(stgrade,'00') >= '" + gradeF + "' "; 
                    totalAbsentQuery = totalAbsentQuery + "AND to_number(stgrade,'00') <= '" + gradeT + "' "; 
                    totalAbsentQuery = totalAbsentQuery + "AND  (stldate > '" + dateF.trim() + "'  or stldate is null) AND ";
                    totalAbsentQuery = totalAbsentQuery + "(stedate <= '" + dateT.trim() + "' or stedate is null) AND ";
                    totalAbsentQuery = totalAbsentQuery + "to_number(atcocd,'00') = '03' AND atcihr is null AND atcimin is null AND ";
                    totalAbsentQuery = totalAbsentQuery + " atrecdate = '" + dateF.trim() + "'";
                }
            } else if (!hasKP && (schoolNumberS.equals("650") || schoolNumberS.equals("700"))) {
                if (dateF.trim().equals(getDate().trim()) && dateT.trim().equals(getDate().trim())) {
                    totalAbsentQuery = "SELECT DISTINCT attendance.atrecdate, stu0001.stsidno, "; 
                    totalAbsentQuery = totalAbsentQuery + "attendance.atcoe, attendance.atcocd ";
                    totalAbsentQuery = totalAbsentQuery + "FROM attendance, stu0001 WHERE stold != 'Y' ";
                    totalAbsentQuery = totalAbsentQuery + "AND stsidno = atsidno AND styear='" + userYear + "' AND ";
                    totalAbsentQuery = totalAbsentQuery + "stdistrict = '" + schoolDistrictS.trim() + "' AND ";
                    totalAbsentQuery = totalAbsentQuery + "stdistrict = atdistrict AND ";
                    totalAbsentQuery = totalAbsentQuery + "to_number(stgrade,'00') >= '" + gradeF + "' "; 
                    totalAbsentQuery = totalAbsentQuery + "AND to_number(stgrade,'00') <= '" + gradeT + "' "; 
                    totalAbsentQuery = totalAbsentQuery + "AND  (stldate > '" + dateF.trim() + "'  or stldate is null) AND ";
                    totalAbsentQuery = totalAbsentQuery + "(stedate <= '" + dateT.trim() + "' or stedate is null) AND ";
                    totalAbsentQuery = totalAbsentQuery + "to_number(atcocd,'00') = '03' AND atcihr is null AND atcimin is null AND ";
                    totalAbsentQuery = totalAbsentQuery + " atrecdate = '" + dateF.trim() + "'";              
                } else if( dateF.trim().equals(dateT.trim()) && !dateF.equals(getDate().trim())) {
                    totalAbsentQuery = "SELECT DISTINCT attendance.atrecdate, stu0001.stsidno, "; 
                    totalAbsentQuery = totalAbsentQuery + "attendance.atcoe, attendance.atcocd ";
                    totalAbsentQuery = totalAbsentQuery + "FROM attendance, stu0001 WHERE stold != 'Y' ";
                    totalAbsentQuery = totalAbsentQuery + "AND stsidno = atsidno AND styear='" + userYear + "' AND ";
                    totalAbsentQuery = totalAbsentQuery + "stdistrict = '" + schoolDistrictS.trim() + "' AND ";
                    totalAbsentQuery = totalAbsentQuery + "stdistrict = atdistrict AND ";
                    totalAbsentQuery = totalAbsentQuery + "to_number(stgrade,'00') >= '" + gradeF + "' "; 
                    totalAbsentQuery = totalAbsentQuery + "AND to_number(stgrade,'00') <= '" + gradeT + "' "; 
                    totalAbsentQuery = totalAbsentQuery + "AND  (stldate > '" + dateF.trim() + "'  or stldate is null) AND ";
                    totalAbsentQuery = totalAbsentQuery + "(stedate <= '" + dateT.trim() + "' or stedate is null) AND ";
                    totalAbsentQuery = totalAbsentQuery + "to_number(atcocd,'00') = '03' AND atcihr is null AND atcimin is null AND ";
                    totalAbsentQuery = totalAbsentQuery + "atrecdate = '" + dateF.trim() + "'";
                }
            } else {          // other schools
                if (dateF.trim().equals(getDate().trim()) && dateT.trim().equals(getDate().trim())) {
                    totalAbsentQuery = "SELECT DISTINCT attendance.atrecdate, stu0001.stsidno, "; 
                    totalAbsentQuery = totalAbsentQuery + "attendance.atcoe, attendance.atcocd ";
                    totalAbsentQuery = totalAbsentQuery + "FROM attendance, stu0001 WHERE stold != 'Y' AND ";
                    totalAbsentQuery = totalAbsentQuery + " stdistrict = '" + schoolDistrictS.trim() +  "'and ";
                    totalAbsentQuery = totalAbsentQuery + "stschool = '" + schoolNumberS.trim() + "'  "; 
                    totalAbsentQuery = totalAbsentQuery + "AND stsidno = atsidno AND styear='" + userYear + "' AND ";
                    totalAbsentQuery = totalAbsentQuery + "to_number(stgrade,'00') >= '" + gradeF + "' "; 
                    totalAbsentQuery = totalAbsentQuery + "AND to_number(stgrade,'00') <= '" + gradeT + "' "; 
                    totalAbsentQuery = totalAbsentQuery + "AND  (stldate > '" + dateF.trim() + "'  or stldate is null) AND ";
                    totalAbsentQuery = totalAbsentQuery + "(stedate <= '" + dateT.trim() + "' or stedate is null) AND ";
                    totalAbsentQuery = totalAbsentQuery + "to_number(atcocd,'00') = '03' AND atcihr is null AND atcimin is null AND ";
                    totalAbsentQuery = totalAbsentQuery + " atrecdate = '" + dateF.trim() + "'";              
                } else if( dateF.trim().equals(dateT.trim()) && !dateF.equals(getDate().trim())) {
                    totalAbsentQuery = "SELECT DISTINCT attendance.atrecdate, stu0001.stsidno, "; 
                    totalAbsentQuery = totalAbsentQuery + "attendance.atcoe, attendance.atcocd ";
                    totalAbsentQuery = totalAbsentQuery + "FROM attendance, stu0001 WHERE stold != 'Y' AND stdistrict = atdistrict AND ";
                    totalAbsentQuery = totalAbsentQuery + " stdistrict = '" + schoolDistrictS.trim() + "'and ";
                    totalAbsentQuery = totalAbsentQuery + "stschool = '" + schoolNumberS.trim() + "' and "; 
                    totalAbsentQuery = totalAbsentQuery + " stsidno = atsidno AND styear='" + userYear + "' AND ";
                    totalAbsentQuery = totalAbsentQuery + "to_number(stgrade,'00') >= '" + gradeF + "' "; 
                    totalAbsentQuery = totalAbsentQuery + "AND to_number(stgrade,'00') <= '" + gradeT + "' "; 
                    totalAbsentQuery = totalAbsentQuery + "AND  (stldate > '" + dateF.trim() + "'  or stldate is null) AND ";
                    totalAbsentQuery = totalAbsentQuery + "(stedate <= '" + dateT.trim() + "' or stedate is null) AND ";
                    totalAbsentQuery = totalAbsentQuery + "to_number(atcocd,'00') = '03' AND atcihr is null AND atcimin is null AND ";
                    totalAbsentQuery = totalAbsentQuery + "atrecdate = '" + dateF.trim() + "'";
                }
            }

         try {
             System.out.println("iss query = " + totalAbsentQuery);
             ResultSet rs = getqueryresultRS(totalAbsentQuery);
             if (!rs.first()) {
                System.out.println("in getISSAmount and rs.first() == false");
                ISSAmount = 0;
             } else if (rs == null) {
                System.out.println("in getISSAmount and rs.first() == null");
                ISSAmount = 0;
             } else if (rs.first()) {
                // last() then getRow() gives the row count: with 5 distinct rows the cursor ends
                // on row 5.
                rs.first();
                rs.last();
                ISSAmount = rs.getRow();
                System.out.println("ISS = " + rs.getRow());                       
             } else {
                ISSAmount = 0;
             }
             
             rs.close();
         } catch (Exception ex) {
              if (ex != null) {
                  errormessage = "SQL Exception : " + ex.getMessage();
                  System.out.println(errormessage);
                  return;
              }
         }         
        }      
    }

    /**
     * Same pattern as getISSAmount, counting out code 09 with no check-in time.
     */
    public void getOSSAmount() {
        String schoolNumberS = escapeQuotes(this.schoolNumberS);
        String schoolDistrictS = escapeQuotes(this.schoolDistrictS);
        String userYear = escapeQuotes(this.userYear);
        String gradeF = escapeQuotes(this.gradeF);
        String gradeT = escapeQuotes(this.gradeT);
        String dateF = escapeQuotes(this.dateF);
        String dateT = escapeQuotes(this.dateT);
        if (dateF.trim().equals(dateT.trim())) {          // single date search
            if (hasKP && (schoolNumberS.equals("650") || schoolNumberS.equals("700"))) {
                if (dateF.trim().equals(getDate().trim()) && dateT.trim().equals(getDate().trim())) {
                    totalAbsentQuery = "SELECT DISTINCT attendance.atrecdate, stu0001.stsidno, "; 
                    totalAbsentQuery = totalAbsentQuery + "attendance.atcoe, attendance.atcocd ";
                    totalAbsentQuery = totalAbsentQuery + "FROM attendance, stu0001 WHERE stold != 'Y' ";
                    totalAbsentQuery = totalAbsentQuery + "AND stsidno = atsidno AND styear='" + userYear + "' AND ";
                    totalAbsentQuery = totalAbsentQuery + "stdistrict = '" + schoolDistrictS.trim() + "' AND ";
                    totalAbsentQuery = totalAbsentQuery + "stdistrict = atdistrict AND ";
                    totalAbsentQuery = totalAbsentQuery + "to_number(stgrade,'00') >= '" + gradeF + "' "; 
                    totalAbsentQuery = totalAbsentQuery + "AND to_number(stgrade,'00') <= '" + gradeT + "' "; 
                    totalAbsentQuery = totalAbsentQuery + "AND  (stldate > '" + dateF.trim() + "'  or stldate is null) AND ";
                    totalAbsentQuery = totalAbsentQuery + "(stedate <= '" + dateT.trim() + "' or stedate is null) AND ";
                    totalAbsentQuery = totalAbsentQuery + "to_number(atcocd,'00') = '09' AND  atcihr is null AND atcimin is null AND ";
                    totalAbsentQuery = totalAbsentQuery + "atrecdate = '" + dateF.trim() + "'";              
                } else if( dateF.trim().equals(dateT.trim()) && !dateF.equals(getDate().trim())) {
                    totalAbsentQuery = "SELECT DISTINCT attendance.atrecdate, stu0001.stsidno, "; 
                    totalAbsentQuery = totalAbsentQuery + "attendance.atcoe, attendance.atcocd ";
                    totalAbsentQuery = totalAbsentQuery + "FROM attendance, stu0001 WHERE stold != 'Y' ";
                    totalAbsentQuery = totalAbsentQuery + "AND stsidno = atsidno AND styear='" + userYear + "' AND ";
                    totalAbsentQuery = totalAbsentQuery + "stdistrict = '" + schoolDistrictS.trim() + "' AND ";
                    totalAbsentQuery = totalAbsentQuery + "stdistrict = atdistrict AND ";
                    totalAbsentQuery = totalAbsentQuery + "to_number(stgrade,'00') >= '" + gradeF + "' "; 
                    totalAbsentQuery = totalAbsentQuery + "AND to_number(stgrade,'00') <= '" + gradeT + "' "; 
                    totalAbsentQuery = totalAbsentQuery + "AND  (stldate > '" + dateF.trim() + "'  or stldate is null) AND ";
                    totalAbsentQuery = totalAbsentQuery + "(stedate <= '" + dateT.trim() + "' or stedate is null) AND ";
                    totalAbsentQuery = totalAbsentQuery + "to_number(atcocd,'00') = '09' AND  atcihr is null AND atcimin is null AND ";
                    totalAbsentQuery = totalAbsentQuery + "atrecdate = '" + dateF.trim() + "'";
                }
            } else if (!hasKP && (schoolNumberS.equals("650") || schoolNumberS.equals("700"))) {
                if (dateF.trim().equals(getDate().trim()) && dateT.trim().equals(getDate().trim())) {
                    totalAbsentQuery = "SELECT DISTINCT attendance.atrecdate, stu0001.stsidno, "; 
                    totalAbsentQuery = totalAbsentQuery + "attendance.atcoe, attendance.atcocd ";
                    totalAbsentQuery = totalAbsentQuery + "FROM attendance, stu0001 WHERE stold != 'Y' ";
                    totalAbsentQuery = totalAbsentQuery + "AND stsidno = atsidno AND styear='" + userYear + "' AND ";
                    totalAbsentQuery = totalAbsentQuery + "stdistrict = '" + schoolDistrictS.trim() + "' AND ";
                    totalAbsentQuery = totalAbsentQuery + "stdistrict = atdistrict AND ";
                    totalAbsentQuery = totalAbsentQuery + "to_number(stgrade,'00') >= '" + gradeF + "' "; 
                    totalAbsentQuery = totalAbsentQuery + "AND to_number(stgrade,'00') <= '" + gradeT + "' "; 
                    totalAbsentQuery = totalAbsentQuery + "AND  (stldate > '" + dateF.trim() + "'  or stldate is null) AND ";
                    totalAbsentQuery = totalAbsentQuery + "(stedate <= '" + dateT.trim() + "' or stedate is null) AND ";
                    totalAbsentQuery = totalAbsentQuery + "to_number(atcocd,'00') = '09' AND  atcihr is null AND atcimin is null AND ";
                    totalAbsentQuery = totalAbsentQuery + "atrecdate = '" + dateF.trim() + "'";              
                } else if( dateF.trim().equals(dateT.trim()) && !dateF.equals(getDate().trim())) {
                    totalAbsentQuery = "SELECT DISTINCT attendance.atrecdate, stu0001.stsidno, "; 
                    totalAbsentQuery = totalAbsentQuery + "attendance.atcoe, attendance.atcocd ";
                    totalAbsentQuery = totalAbsentQuery + "FROM attendance, stu0001 WHERE stold != 'Y' ";
                    totalAbsentQuery = totalAbsentQuery + "AND stsidno = atsidno AND styear='" + userYear + "' AND ";
                    totalAbsentQuery = totalAbsentQuery + "stdistrict = '" + schoolDistrictS.trim() + "' AND ";
                    totalAbsentQuery = totalAbsentQuery + "stdistrict = atdistrict AND ";
                    totalAbsentQuery = totalAbsentQuery + "to_number(stgrade,'00') >= '" + gradeF + "' "; 
                    totalAbsentQuery = totalAbsentQuery + "AND to_number(stgrade,'00') <= '" + gradeT + "' "; 
                    totalAbsentQuery = totalAbsentQuery + "AND  (stldate > '" + dateF.trim() + "'  or stldate is null) AND ";
                    totalAbsentQuery = totalAbsentQuery + "(stedate <= '" + dateT.trim() + "' or stedate is null) AND ";
                    totalAbsentQuery = totalAbsentQuery + "to_number(atcocd,'00') = '09' AND  atcihr is null AND atcimin is null AND ";
                    totalAbsentQuery = totalAbsentQuery + "atrecdate = '" + dateF.trim() + "'";
                }
            } else {
                if (dateF.trim().equals(getDate().trim()) && dateT.trim().equals(getDate().trim())) {
                    totalAbsentQuery = "SELECT DISTINCT attendance.atrecdate, stu0001.stsidno, "; 
                    totalAbsentQuery = totalAbsentQuery + "attendance.atcoe, attendance.atcocd ";
                    totalAbsentQuery = totalAbsentQuery + "FROM attendance, stu0001 WHERE stold != 'Y'  AND stdistrict = atdistrict AND ";
                    totalAbsentQuery = totalAbsentQuery + " stdistrict = '" + schoolDistrictS.trim() + "'and ";
                    totalAbsentQuery = totalAbsentQuery + "stschool = '" + schoolNumberS.trim() + "' "; 
                    totalAbsentQuery = totalAbsentQuery + "AND stsidno = atsidno AND styear='" + userYear + "' AND ";
                    totalAbsentQuery = totalAbsentQuery + "to_number(stgrade,'00') >= '" + gradeF + "' "; 
                    totalAbsentQuery = totalAbsentQuery + "AND to_number(stgrade,'00') <= '" + gradeT + "' "; 
                    totalAbsentQuery = totalAbsentQuery + "AND  (stldate > '" + dateF.trim() + "'  or stldate is null) AND ";
                    totalAbsentQuery = totalAbsentQuery + "(stedate <= '" + dateT.trim() + "' or stedate is null) AND ";
                    totalAbsentQuery = totalAbsentQuery + "to_number(atcocd,'00') = '09' AND  atcihr is null AND atcimin is null AND ";
                    totalAbsentQuery = totalAbsentQuery + "atrecdate = '" + dateF.trim() + "'";              
                } else if( dateF.trim().equals(dateT.trim()) && !dateF.equals(getDate().trim())) {
                    totalAbsentQuery = "SELECT DISTINCT attendance.atrecdate, stu0001.stsidno, "; 
                    totalAbsentQuery = totalAbsentQuery + "attendance.atcoe, attendance.atcocd ";
                    totalAbsentQuery = totalAbsentQuery + "FROM attendance, stu0001 WHERE stold != 'Y' AND stdistrict = atdistrict AND ";
                    totalAbsentQuery = totalAbsentQuery + " stdistrict = '" + schoolDistrictS.trim()  + "'and ";
                    totalAbsentQuery = totalAbsentQuery + "stschool = '" + schoolNumberS.trim() + "' ";
                    totalAbsentQuery = totalAbsentQuery + "AND stsidno = atsidno AND styear='" + userYear + "' AND ";
                    totalAbsentQuery = totalAbsentQuery + "to_number(stgrade,'00') >= '" + gradeF + "' "; 
                    totalAbsentQuery = totalAbsentQuery + "AND to_number(stgrade,'00') <= '" + gradeT + "' "; 
                    totalAbsentQuery = totalAbsentQuery + "AND  (stldate > '" + dateF.trim() + "'  or stldate is null) AND ";
                    totalAbsentQuery = totalAbsentQuery + "(stedate <= '" + dateT.trim() + "' or stedate is null) AND ";
                    totalAbsentQuery = totalAbsentQuery + "to_number(atcocd,'00') = '09' AND  atcihr is null AND atcimin is null AND ";
                    totalAbsentQuery = totalAbsentQuery + "atrecdate = '" + dateF.trim() + "'";
                }
            }
         try {
             System.out.println("oss query = " + totalAbsentQuery);
             ResultSet rs = getqueryresultRS(totalAbsentQuery);
             if (!rs.first()) {
                System.out.println("in getOSSAmount and rs.first() == false");
                OSSAmount = 0;
             } else if (rs == null) {
                System.out.println("in getOSSAmount and rs.first() == null");
                OSSAmount = 0;
             } else if (rs.first()) {
                rs.first();
                rs.last();
                OSSAmount = rs.getRow();
                System.out.println("OSS = " + rs.getRow());                       
             } else {
                 OSSAmount = 0;
             }
             
             rs.close();
         } catch (Exception ex) {
              if (ex != null) {
                  errormessage = "SQL Exception : " + ex.getMessage();
                  System.out.println(errormessage);
                  return;
              }
         }         
        }            
    }

     /**
      * Counts students active on the single date, with no attendance join, whose SPEC code in the
      * code store is 'HB' as of the end date.
      */
     public void getHomeboundAmount() {

		if ((dateF.trim()).equals(dateT.trim())) {
			if (hasKP && (schoolNumberS.equals("650") || schoolNumberS.equals("700"))) {
				if (dateF.trim().equals(getDate().trim()) && dateT.trim().equals(getDate().trim())) {
					totalAbsentQuery = "SELECT DISTINCT  stsidno ";
					totalAbsentQuery += "FROM stu0001 WHERE stold != 'Y' AND ";
					totalAbsentQuery += " styear='" + userYear + "' AND ";
					totalAbsentQuery += "stdistrict = '" + schoolDistrictS.trim() + "' AND";
                                        totalAbsentQuery += " to_number(stgrade,'00') >= '" + gradeF + "' AND to_number(stgrade,'00') <= '" + gradeT + "' AND  ";
					totalAbsentQuery += "(stldate > '" + dateF.trim() + "'  or stldate is null) AND ";
					totalAbsentQuery += "(stedate <= '" + dateT.trim() + "' or stedate is null) ";
				} else if (dateF.trim().equals(dateT.trim()) && !dateF.equals(getDate().trim())) {
					totalAbsentQuery = "SELECT DISTINCT  stsidno ";
					totalAbsentQuery += "FROM stu0001 WHERE stold != 'Y' AND ";
					totalAbsentQuery += " styear='" + userYear + "' AND ";
					totalAbsentQuery += "stdistrict = '" + schoolDistrictS.trim() + "' AND ";
					totalAbsentQuery += " to_number(stgrade,'00') >= '" + gradeF	+ "' AND to_number(stgrade,'00') <= '" + gradeT + "' AND  ";
					totalAbsentQuery += "(stldate > '" + dateF.trim() + "'  or stldate is null) AND ";
					totalAbsentQuery += "(stedate <= '" + dateT.trim() + "' or stedate is null) ";
				}
			} else if (!hasKP && (schoolNumberS.equals("650") || schoolNumberS.equals("700"))) {
				if (dateF.trim().equals(getDate().trim()) && dateT.trim().equals(getDate().trim())) {
					totalAbsentQuery = "SELECT DISTINCT  stsidno ";
					totalAbsentQuery += "FROM stu0001 WHERE stold != 'Y' AND ";
					totalAbsentQuery += " styear='" + userYear + "' AND ";
					totalAbsentQuery += "stdistrict = '" + schoolDistrictS.trim() + "' AND ";
					totalAbsentQuery += " to_number(stgrade,'00') >= '" + gradeF	+ "' AND to_number(stgrade,'00') <= '" + gradeT + "' AND  ";
					totalAbsentQuery += "(stldate > '" + dateF.trim() + "'  or stldate is null) AND ";
					totalAbsentQuery += "(stedate <= '" + dateT.trim() + "' or stedate is null) ";
				} else if (dateF.trim().equals(dateT.trim()) && !dateF.equals(getDate().trim())) {
					totalAbsentQuery = "SELECT DISTINCT  stsidno ";
					totalAbsentQuery += "FROM stu0001 WHERE stold != 'Y' AND ";
					totalAbsentQuery += " styear='" + userYear + "' AND ";
					totalAbsentQuery += "stdistrict = '" + schoolDistrictS.trim() + "' AND ";
					totalAbsentQuery += " to_number(stgrade,'00') >= '" + gradeF	+ "' AND to_number(stgrade,'00') <= '" + gradeT + "' AND  ";
					totalAbsentQuery += "(stldate > '" + dateF.trim() + "'  or stldate is null) AND ";
					totalAbsentQuery += "(stedate <= '" + dateT.trim() + "' or stedate is null) ";
				}
			} else if (dateF.trim().equals(getDate().trim()) && dateT.trim().equals(getDate().trim())) {
				totalAbsentQuery = "SELECT DISTINCT  stsidno ";
				totalAbsentQuery += "FROM stu0001 WHERE stold != 'Y' AND ";
				totalAbsentQuery += " styear='" + userYear + "' AND ";
				totalAbsentQuery += " stdistrict = '" + schoolDistrictS.trim() + "'and stschool = '" + schoolNumberS.trim() + "' and ";
				totalAbsentQuery += " to_number(stgrade,'00') >= '" + gradeF	+ "' AND to_number(stgrade,'00') <= '" + gradeT + "' AND  ";
				totalAbsentQuery += "(stldate > '" + dateF.trim() + "'  or stldate is null) AND ";
				totalAbsentQuery += "(stedate <= '" + dateT.trim() + "' or stedate is null) ";
			} else if (dateF.trim().equals(dateT.trim()) && !dateF.equals(getDate().trim())) {
				totalAbsentQuery = "SELECT DISTINCT  stsidno ";
				totalAbsentQuery += "FROM stu0001 WHERE stold != 'Y' AND ";
				totalAbsentQuery += " styear='" + userYear + "' AND ";
				totalAbsentQuery += " stdistrict = '" + schoolDistrictS.trim() + "'and stschool = '" + schoolNumberS.trim() + "' and ";
				totalAbsentQuery += " to_number(stgrade,'00') >= '" + gradeF	+ "' AND to_number(stgrade,'00') <= '" + gradeT + "' AND  ";
				totalAbsentQuery += "(stldate > '" + dateF.trim() + "'  or stldate is null) AND ";
				totalAbsentQuery += "(stedate <= '" + dateT.trim() + "' or stedate is null) ";
			}
                        // The end date is parsed as MM/dd/yyyy for the code store; if it does not
                        // parse, today is used.
                        Date asofDate = null;
                        try{
                            SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
                            asofDate = sdf.parse(dateT);
                        }
                        catch(Exception e){
                            asofDate = new Date();
                        }
                        // homebound students are those with the SPEC code 'HB' as of the end date
                        isInCodeStore inSpec;
                        inSpec = new isInCodeStore(asofDate, Master.getConnection(), schoolDistrictS, "SPEC", "'HB'");

			ResultSet rs;
                        int count = 0;
			try {
				System.out.println("homebound query = " + totalAbsentQuery);
                                rs = getqueryresultRS(totalAbsentQuery);
                                
                                if(rs.first() == false){
                                    System.out.println("in getHomeBoundAmount and rs.first() == false");
                                    homeboundAmount = 0; 
                                }                                
                                else if(rs == null){
				    System.out.println("in gethomeboundAmount and rs.first() == null");
				    homeboundAmount = 0;
				}                                
                                else if(rs.first() == true){
                                    
                                    // beforeFirst rewinds so the loop also visits row one, where
                                    // getqueryresultRS had left the cursor.
                                    rs.beforeFirst();
                                    
                                    // Each student is checked against the code store one at a
                                    // time; the count is of matches, not of rows.
                                    while(rs.next()) {
                                        String sidno = StringUtil.scrub(rs.getString("stsidno"));
                                        if(inSpec.isInCodeStore(sidno)) {
                                            count ++;
                                        }
                                    }
                                    
                                    homeboundAmount = count;
                                    System.out.println("HomeBound = " + rs.getRow());
                                }
                                else{
				    homeboundAmount = 0;
				}
                                rs.close();

			} catch (Exception ex) {
				if (ex != null) {
					errormessage = "Exception : " + ex.getMessage();
					System.out.println(errormessage);
					return;
				}
			}

		}
		return;
	}

        /**
         * Counts rows with out code 04 on the single date whose check-in hour is '11' or later as
         * text, or missing.
         */
        public void getTripAmount() {
		if ((dateF.trim()).equals(dateT.trim())) {
			if (hasKP && (schoolNumberS.equals("650") || schoolNumberS.equals("700"))) {
				if (dateF.trim().equals(getDate().trim()) && dateT.trim().equals(getDate().trim())) {
					totalAbsentQuery = "SELECT DISTINCT attendance.atrecdate, stu0001.stsidno, ";
					totalAbsentQuery += "attendance.atcoe, attendance.atcocd ";
					totalAbsentQuery += "FROM attendance, stu0001 WHERE stold != 'Y' ";
                                        totalAbsentQuery += "AND stsidno = atsidno AND styear='" + userYear + "' AND ";
					totalAbsentQuery += "stdistrict = '" + schoolDistrictS.trim() + "' AND stdistrict = atdistrict AND ";
					totalAbsentQuery += "to_number(stgrade,'00') >= '" + gradeF + "' AND to_number(stgrade,'00') <= '" + gradeT + "' AND  ";
					totalAbsentQuery += "(stldate > '" + dateF.trim() + "'  or stldate is null) AND ";
					totalAbsentQuery += "(stedate <= '" + dateT.trim() + "' or stedate is null) AND ";
					// The hour is compared as text, which follows numeric order for two-digit
					// hours.
					totalAbsentQuery += "to_number(atcocd,'00') = '04' AND  (atcihr>='11' OR atcihr is null)  AND ";
					totalAbsentQuery += "atrecdate = '" + dateF.trim() + "'";
				} else if (dateF.trim().equals(dateT.trim()) && !dateF.equals(getDate().trim())) {
					totalAbsentQuery = "SELECT DISTINCT attendance.atrecdate, stu0001.stsidno, ";
					totalAbsentQuery += "attendance.atcoe, attendance.atcocd ";
					totalAbsentQuery += "FROM attendance, stu0001 WHERE stold != 'Y' ";	
                                        totalAbsentQuery += "AND stsidno = atsidno AND styear='" + userYear + "' AND ";
					totalAbsentQuery += "stdistrict = '" + schoolDistrictS.trim() + "' AND stdistrict = atdistrict AND ";
					totalAbsentQuery += " to_number(stgrade,'00') >= '" + gradeF + "' AND to_number(stgrade,'00') <= '" + gradeT + "' AND  ";
					totalAbsentQuery += "(stldate > '" + dateF.trim() + "'  or stldate is null) AND ";
					totalAbsentQuery += "(stedate <= '" + dateT.trim() + "' or stedate is null) AND ";
					totalAbsentQuery += "to_number(atcocd,'00') = '04' AND  (atcihr>='11' OR atcihr is null)  AND ";
					totalAbsentQuery += "atrecdate = '" + dateF.trim() + "'";
				}
			} else if (!hasKP && (schoolNumberS.equals("650") || schoolNumberS.equals("700"))) {
				if (dateF.trim().equals(getDate().trim()) && dateT.trim().equals(getDate().trim())) {
					totalAbsentQuery = "SELECT DISTINCT attendance.atrecdate, stu0001.stsidno, ";
					totalAbsentQuery += "attendance.atcoe, attendance.atcocd ";
					totalAbsentQuery += "FROM attendance, stu0001 WHERE stold != 'Y' ";	
                                        totalAbsentQuery += "AND stsidno = atsidno AND styear='" + userYear + "' AND ";
					totalAbsentQuery += "stdistrict = '" + schoolDistrictS.trim() + "' AND stdistrict = atdistrict AND ";
					totalAbsentQuery += " to_number(stgrade,'00') >= '" + gradeF + "' AND to_number(stgrade,'00') <= '" + gradeT + "' AND  ";
					totalAbsentQuery += "(stldate > '" + dateF.trim() + "'  or stldate is null) AND ";
					totalAbsentQuery += "(stedate <= '" + dateT.trim() + "' or stedate is null) AND ";
					totalAbsentQuery += "to_number(atcocd,'00') = '04' AND  (atcihr>='11' OR atcihr is null)  AND ";
					totalAbsentQuery += "atrecdate = '" + dateF.trim() + "'";
				} else if (dateF.trim().equals(dateT.trim()) && !dateF.equals(getDate().trim())) {
					totalAbsentQuery = "SELECT DISTINCT attendance.atrecdate, stu0001.stsidno, ";
					totalAbsentQuery += "attendance.atcoe, attendance.atcocd ";
					totalAbsentQuery += "FROM attendance, stu0001 WHERE stold != 'Y' ";	
                                        totalAbsentQuery += "AND stsidno = atsidno AND styear='" + userYear + "' AND ";
					totalAbsentQuery += "stdistrict = '" + schoolDistrictS.trim() + "' AND stdistrict = atdistrict AND ";
					totalAbsentQuery += " to_number(stgrade,'00') >= '" + gradeF + "' AND to_number(stgrade,'00') <= '" + gradeT + "' AND  ";
					totalAbsentQuery += " (stldate > '" + dateF.trim() + "'  or stldate is null) AND ";
					totalAbsentQuery += " (stedate <= '" + dateT.trim() + "' or stedate is null) AND ";
					totalAbsentQuery += " to_number(atcocd,'00') = '04' AND  (atcihr>='11' OR atcihr is null)  AND ";
					totalAbsentQuery += " atrecdate = '" + dateF.trim() + "'";
				}
			} else if (dateF.trim().equals(getDate().trim()) && dateT.trim().equals(getDate().trim())) {
				totalAbsentQuery = "SELECT DISTINCT attendance.atrecdate, stu0001.stsidno, ";
				totalAbsentQuery += "attendance.atcoe, attendance.atcocd ";
				totalAbsentQuery += "FROM attendance, stu0001 WHERE stold != 'Y' AND stdistrict = atdistrict AND ";
                                totalAbsentQuery += " stdistrict = '" + schoolDistrictS.trim() + "'and stschool = '" + schoolNumberS.trim() + "' ";
                                totalAbsentQuery += "AND stsidno = atsidno AND styear='" + userYear + "' AND ";
				totalAbsentQuery += " to_number(stgrade,'00') >= '" + gradeF + "' AND to_number(stgrade,'00') <= '" + gradeT + "' AND  ";
				totalAbsentQuery += " (stldate > '" + dateF.trim() + "'  or stldate is null) AND ";
				totalAbsentQuery += " (stedate <= '" + dateT.trim() + "' or stedate is null) AND ";
				totalAbsentQuery += " to_number(atcocd,'00') = '04' AND  (atcihr>='11' OR atcihr is null)  AND ";
				totalAbsentQuery += " atrecdate = '" + dateF.trim() + "'";
			} else if (dateF.trim().equals(dateT.trim()) && !dateF.equals(getDate().trim())) {
                                totalAbsentQuery = "SELECT DISTINCT attendance.atrecdate, stu0001.stsidno, ";
                                totalAbsentQuery += "attendance.atcoe, attendance.atcocd ";                                
                                totalAbsentQuery += "FROM attendance, stu0001 WHERE stold != 'Y' AND stdistrict = atdistrict AND ";
                                totalAbsentQuery += " stdistrict = '" + schoolDistrictS.trim() + "'and stschool = '" + schoolNumberS.trim() + "' ";
                                totalAbsentQuery += "AND stsidno = atsidno AND styear='" + userYear + "' AND ";                                
				totalAbsentQuery += " to_number(stgrade,'00') >= '" + gradeF + "' AND to_number(stgrade,'00') <= '" + gradeT + "' AND  ";
				totalAbsentQuery += " (stldate > '" + dateF.trim() + "'  or stldate is null) AND ";
				totalAbsentQuery += " (stedate <= '" + dateT.trim() + "' or stedate is null) AND ";
				totalAbsentQuery += " to_number(atcocd,'00') = '04' AND  (atcihr>='11' OR atcihr is null)  AND ";
				totalAbsentQuery += " atrecdate = '" + dateF.trim() + "'"; 
			}

			ResultSet rs;

			try {			
				System.out.println("trip query = " + totalAbsentQuery);
                                rs = getqueryresultRS(totalAbsentQuery);

                                if(rs.first() == false){
                                    System.out.println("in gettripAmount and rs.first() == false");
                                    tripAmount = 0; 
                                }                                
                                else if(rs == null){
				    System.out.println("in gettripAmount and rs.first() == null");
				    tripAmount = 0;
				}                                
                                else if(rs.first() == true){
                                    rs.first();
                                    rs.last();
                                    tripAmount = rs.getRow();
                                    System.out.println("Trip = " + rs.getRow());
                                }
                                else{
				    tripAmount = 0;
				}
                                rs.close();
			} catch (Exception ex) {
				if (ex != null) {
					errormessage = "Exception : " + ex.getMessage();
					System.out.println(errormessage);
					return;
				}
			}

		}
		return;
	}

	/**
	 * Query text for the active-student count.
	 */
	private String studentTotalQuery;

// get tardy Amount
public void getTardyAmount() {
	
	
	// Counts distinct rows with out code 14 on the single date, with no condition on check-in.
	if (dateF.trim().equals(dateT.trim())) {


		if (hasKP && (schoolNumberS.equals("650") || schoolNumberS.equals("700"))) {

			if (dateF.trim().equals(getDate().trim()) && dateT.trim().equals(getDate().trim())) {

				totalAbsentQuery = "SELECT DISTINCT attendance.atrecdate, stu0001.stsidno, ";
				totalAbsentQuery = totalAbsentQuery + "attendance.atcoe, attendance.atcocd ";
				totalAbsentQuery = totalAbsentQuery + "FROM attendance, stu0001 WHERE stold != 'Y' ";
				totalAbsentQuery = totalAbsentQuery + "AND stsidno = atsidno AND styear='" + userYear + "' AND ";
				totalAbsentQuery = totalAbsentQuery + "stdistrict = '" + schoolDistrictS.trim() + "' AND stdistrict = atdistrict AND ";
				totalAbsentQuery = totalAbsentQuery + " to_number(stgrade,'00') >= '" + gradeF + "' AND  to_number(stgrade,'00') <= '" + gradeT + "' AND  ";
				totalAbsentQuery = totalAbsentQuery + "(stldate > '" + dateF.trim() + "'  or stldate is null) AND ";
				totalAbsentQuery = totalAbsentQuery + "(stedate <= '" + dateT.trim() + "' or stedate is null) AND ";
				totalAbsentQuery = totalAbsentQuery + "to_number(atcocd,'00') = '14' AND ";
				totalAbsentQuery = totalAbsentQuery + "atrecdate = '" + dateF.trim() + "'";
			}

			else if (dateF.trim().equals(dateT.trim()) 
					&& !dateF.equals(getDate().trim())) {

				totalAbsentQuery = "SELECT DISTINCT attendance.atrecdate, stu0001.stsidno, ";
				totalAbsentQuery = totalAbsentQuery + "attendance.atcoe, attendance.atcocd ";
				totalAbsentQuery = totalAbsentQuery + "FROM attendance, stu0001 WHERE stold != 'Y' ";
				totalAbsentQuery = totalAbsentQuery + "AND stsidno = atsidno AND styear='" + userYear + "' AND ";
				totalAbsentQuery = totalAbsentQuery + "stdistrict = '" + schoolDistrictS.trim() + "' AND stdistrict = atdistrict AND ";
				totalAbsentQuery = totalAbsentQuery + " to_number(stgrade,'00') >= '" + gradeF + "' AND  to_number(stgrade,'00') <= '" + gradeT + "' AND  ";
				totalAbsentQuery = totalAbsentQuery + "(stldate > '" + dateF.trim() + "'  or stldate is null) AND ";
				totalAbsentQuery = totalAbsentQuery + "(stedate <= '" + dateT.trim() + "' or stedate is null) AND ";
				totalAbsentQuery = totalAbsentQuery + "to_number(atcocd,'00') = '14' AND  ";
				totalAbsentQuery = totalAbsentQuery + "atrecdate = '" + dateF.trim() + "'";
			}
		}
		else if (!hasKP && (schoolNumberS.equals("650") || schoolNumberS.equals("700"))) {

			if (dateF.trim().equals(getDate().trim()) && dateT.trim().equals(getDate().trim())) {

				totalAbsentQuery = "SELECT DISTINCT attendance.atrecdate, stu0001.stsidno, ";
				totalAbsentQuery = totalAbsentQuery + "attendance.atcoe, attendance.atcocd ";
				totalAbsentQuery = totalAbsentQuery + "FROM attendance, stu0001 WHERE stold != 'Y' ";
				totalAbsentQuery = totalAbsentQuery + "AND stsidno = atsidno AND styear='" + userYear + "' AND ";
				totalAbsentQuery = totalAbsentQuery + "stdistrict = '" + schoolDistrictS.trim() + "' AND stdistrict = atdistrict AND ";
				totalAbsentQuery = totalAbsentQuery + " to_number(stgrade,'00') >= '" + gradeF + "' AND to_number(stgrade,'00') <= '" + gradeT + "' AND  ";
				totalAbsentQuery = totalAbsentQuery + "(stldate > '" + dateF.trim() + "'  or stldate is null) AND ";
				totalAbsentQuery = totalAbsentQuery + "(stedate <= '" + dateT.trim() + "' or stedate is null) AND ";
				totalAbsentQuery = totalAbsentQuery + "to_number(atcocd,'00') = '14' AND  ";
				totalAbsentQuery = totalAbsentQuery + "atrecdate = '" + dateF.trim() + "'";
			}

			else if (dateF.trim().equals(dateT.trim()) && !dateF.equals(getDate().trim())) {

				totalAbsentQuery = "SELECT DISTINCT attendance.atrecdate, stu0001.stsidno, ";
				totalAbsentQuery = totalAbsentQuery + "attendance.atcoe, attendance.atcocd ";
				totalAbsentQuery = totalAbsentQuery + "FROM attendance, stu0001 WHERE stold != 'Y' ";
				totalAbsentQuery = totalAbsentQuery + "AND stsidno = atsidno AND styear='" + userYear + "' AND ";
				totalAbsentQuery = totalAbsentQuery + "stdistrict = '" + schoolDistrictS.trim() + "' AND stdistrict = atdistrict AND ";
				totalAbsentQuery = totalAbsentQuery + " to_number(stgrade,'00') >= '" + gradeF + "' AND to_number(stgrade,'00') <= '" + gradeT + "' AND  ";
				totalAbsentQuery = totalAbsentQuery + "(stldate > '" + dateF.trim() + "'  or stldate is null) AND ";
				totalAbsentQuery = totalAbsentQuery + "(stedate <= '" + dateT.trim() + "' or stedate is null) AND ";
				totalAbsentQuery = totalAbsentQuery + "to_number(atcocd,'00') = '14' AND  ";
				totalAbsentQuery = totalAbsentQuery + "atrecdate = '" + dateF.trim() + "'";
			}
		}
		else {

			if (dateF.trim().equals(getDate().trim()) && dateT.trim().equals(getDate().trim())) {

				totalAbsentQuery = "SELECT DISTINCT attendance.atrecdate, stu0001.stsidno, ";
				totalAbsentQuery = totalAbsentQuery + "attendance.atcoe, attendance.atcocd ";
				totalAbsentQuery = totalAbsentQuery + "FROM attendance, stu0001 WHERE stold != 'Y' AND stdistrict = atdistrict AND ";
				totalAbsentQuery = totalAbsentQuery + " stdistrict = '" + schoolDistrictS.trim() + "'and stschool = '" + schoolNumberS.trim() + "' ";
				totalAbsentQuery = totalAbsentQuery + "AND stsidno = atsidno AND styear='" + userYear + "' AND ";
				totalAbsentQuery = totalAbsentQuery + " to_number(stgrade,'00') >= '" + gradeF + "' AND to_number(stgrade,'00') <= '" + gradeT + "' AND  ";
				totalAbsentQuery = totalAbsentQuery + "(stldate > '" + dateF.trim() + "'  or stldate is null) AND ";
				totalAbsentQuery = totalAbsentQuery + "(stedate <= '" + dateT.trim() + "' or stedate is null) AND ";
				totalAbsentQuery = totalAbsentQuery + "to_number(atcocd,'00') = '14' AND  ";
				totalAbsentQuery = totalAbsentQuery + "atrecdate = '" + dateF.trim() + "'";


			}

			else if (dateF.trim().equals(dateT.trim()) && !dateF.equals(getDate().trim())) {

				totalAbsentQuery = "SELECT DISTINCT attendance.atrecdate, stu0001.stsidno, ";
				totalAbsentQuery = totalAbsentQuery + "attendance.atcoe, attendance.atcocd ";
				totalAbsentQuery = totalAbsentQuery + "FROM attendance, stu0001 WHERE stold != 'Y' AND stdistrict = atdistrict AND ";
				totalAbsentQuery = totalAbsentQuery + " stdistrict = '" + schoolDistrictS.trim() + "'and stschool = '" + schoolNumberS.trim() + "' ";
				totalAbsentQuery = totalAbsentQuery + "AND stsidno = atsidno AND styear='" + userYear + "' AND ";
				totalAbsentQuery = totalAbsentQuery + " to_number(stgrade,'00') >= '" + gradeF + "' AND to_number(stgrade,'00') <= '" + gradeT + "' AND  ";
				totalAbsentQuery = totalAbsentQuery + "(stldate > '" + dateF.trim() + "'  or stldate is null) AND ";
				totalAbsentQuery = totalAbsentQuery + "(stedate <= '" + dateT.trim() + "' or stedate is null) AND ";
				totalAbsentQuery = totalAbsentQuery + "to_number(atcocd,'00') = '14' AND  ";
				totalAbsentQuery = totalAbsentQuery + "atrecdate = '" + dateF.trim() + "'";
			}
		}

		try {

			System.out.println("tardy query = " + totalAbsentQuery);

			ResultSet rs = getqueryresultRS(totalAbsentQuery);
			if (!rs.first()) {
				System.out.println("in gettardyAmount and rs.first() == false");
				tardyAmount = 0;
			}
			else if (rs == null) {
				System.out.println("in gettardyAmount and rs.first() == null");
				tardyAmount = 0;
			}
			else if (rs.first() ){
				rs.first();
				rs.last();
				tardyAmount = rs.getRow();
				System.out.println("Tardies = " + rs.getRow());
			}
			else{
				tardyAmount = 0;
			}
			rs.close();
		}
		catch (Exception ex) {
			if (ex != null) {
				errormessage = "Exception : " + ex.getMessage();
				System.out.println(errormessage);
			}
		}
	}
}

//Get Total active students
public void getTotalActiveAmount() {

	// Counts students enrolled on the start date in the grade range, and unlike the other counts
	// it runs for ranges too. Both counters are reset first, so a failed query leaves 0.
	totalActiveStudents = 0;
	totalFloatActiveStudents = 0;

	if (hasKP && (schoolNumberS.equals("650") || schoolNumberS.equals("700"))) {

		// Schools 650 and 700 count the whole district; the ORDER BY does not affect the count.
		studentTotalQuery = "SELECT stsidno FROM stu0001 WHERE "
				+ "styear = '" + userYear + "' AND "
				+ "stdistrict = '" + schoolDistrictS.trim() + "' AND "
				+ "(stu0001.stldate is null or stu0001.stldate > '" + dateF.trim() + "') "
				+ "AND (stu0001.stedate <= '" + dateF.trim()+ "' or stu0001.stedate is null) AND "
				+ "to_number(stgrade,'00') >= '" + gradeF + "' AND to_number(stgrade,'00') <= '" + gradeT + "'  "
				+ "ORDER BY stlname, stfname, stmidname";
	}
	else if (!hasKP && (schoolNumberS.equals("650") || schoolNumberS.equals("700"))) {

		studentTotalQuery = "SELECT stsidno FROM stu0001 WHERE "
				+ "styear = '" + userYear + "' AND "
				+ "stdistrict = '" + schoolDistrictS.trim() + "' AND "
				+ "(stu0001.stldate is null or stu0001.stldate > '" + dateF.trim() + "') "
				+ "AND (stu0001.stedate <= '" + dateF.trim()+ "' or stu0001.stedate is null) AND "
				+ "to_number(stgrade,'00') >= '" + gradeF + "' AND to_number(stgrade,'00') <= '" + gradeT + "'  "
				+ "ORDER BY stlname, stfname, stmidname";
	}
	else {

		studentTotalQuery = "SELECT stsidno FROM stu0001 WHERE "
				+ "styear = '" + userYear + "' AND "
				+ "stdistrict = '" + schoolDistrictS.trim() + "' AND stschool = '" + schoolNumberS + "' AND "
				+ "(stldate is null or stu0001.stldate > '" + dateF.trim() + "') "
				+ "AND (stu0001.stedate <= '" + dateF.trim() + "' or stu0001.stedate is null) AND "
				+ "to_number(stgrade,'00') >= '" + gradeF + "' AND to_number(stgrade,'00') <= '" + gradeT + "'  "
				+ "ORDER BY stlname, stfname, stmidname";
	}

	try {

		ResultSet rs = getqueryresultRS(studentTotalQuery);

		if (!rs.first()) {

			System.out.println("No students found for the date/grade span entered!");
			totalActiveStudents = 0;
		}

		if (rs == null) {

			System.out.println("Could not access \"Attendance Table\".");
			totalActiveStudents = 0;
		}

		if (rs.first()) {

			rs.first();
			// The row number of the last row is the number of students.
			rs.last();
			totalActiveStudents = rs.getRow();
			totalFloatActiveStudents = rs.getRow();
			rs.close();
		}
	}
	catch (Exception ex) {

		if (ex != null) {

			String message3 = "SQL Exception 4: " + ex.getMessage();
			System.out.println(message3);
		}
	}
}

    /**
     * Voice call-list dialog and its parts, rebuilt each time the voice button is used.
     */
    private JDialog voicemsgDialog;

    private JPanel voicemsgButtonPanel;

    private JPanel voicemsgsubPanel;

    private JPanel voicemsgPanel;

    private stButton voicemsgOkButton;

    private stButton voicemsgCancelButton;

    /**
     * Folder field for the call list; its text goes to cmcreateDiscFile on OK.
     */
    JTextField Filenamejtf;

    /**
     * Filled by createVoiceTableHeaders, which appends to it on each call.
     */
    private Vector voicetableheaders = new Vector(1,1);

    private Vector voicesturows = new Vector(1,1);

    /**
     * Six call-list columns, in the order getSelectedStudentsVoice adds values.
     */
    public String listVoiceTableHeaders = "Sidno,Lname,Fname,Phone,ExtPhone,Code";

    /**
     * Last code written into the call list, prefixed with "A".
     */
    private String cd = "";

    private JTable voicestulistTable;

    /**
     * File-type flags passed to cmcreateDiscFile; set only by the radio-button listeners.
     */
    boolean cltFlag;

    boolean lstFlag;

    /*
     * Counts the students absent on the selected day (both dates equal) that have no
     * check-in time, leaving out the attendance codes 03, 04, 09, 11 and 14.
     */
    public void getTotalAbsentAmount(){
        // Both totals are reset first, so a date range or a failure leaves 0.
        totalAbsentStudents = 0;
        totalFloatAbsentStudents=0;
        
        if(dateF.trim().equals(dateT.trim())) {
            // bySchool decides whether a school parameter is bound; it must match whether the
            // chosen query text has the stschool placeholder, which only the third branch has.
            boolean bySchool = !(schoolNumberS.equals("650")||schoolNumberS.equals("700"));
            if(hasKP && (schoolNumberS.equals("650")||schoolNumberS.equals("700"))){
                if((dateF.trim()).equals((this.getDate()).trim()) && (dateT.trim()).equals((this.getDate()).trim())){
                    //the total absent query is made for todays' date.
                    totalAbsentQuery =
                        "SELECT DISTINCT attendance.atrecdate, stu0001.stsidno, attendance.atcoe, attendance.atcocd " +
                        "FROM attendance, stu0001 " +
                        "WHERE stu0001.stold != 'Y' " +
                        "AND stu0001.stsidno = attendance.atsidno " +
                        "AND stdistrict = ? " +
                        "AND stdistrict = atdistrict " +
                        "AND (stu0001.stldate > ?  or stu0001.stldate is null) " +
                        "AND (stu0001.stedate <= ? or stu0001.stedate is null) " +
                        "AND attendance.atcocd <> '03' " +
                        "AND attendance.atcocd <> '09' " +
                        "AND attendance.atcocd <> '14' " +
                        "AND attendance.atcocd <> '04' " +
                        "AND attendance.atcocd <> '11' " +
                        "AND attendance.atrecdate = ? " +
                        "AND (atcihr is null AND atcimin is null) " +
                        "AND styear= ? "+
                        "AND to_number(stgrade,'00') >= ? " +
                        "AND to_number(stgrade,'00') <= ? ";
                }
                else if((dateF.trim()).equals((dateT.trim())) && !dateF.equals((getDate().trim()))){
                    //the total absent query is made for other date
                    totalAbsentQuery =
                        "SELECT DISTINCT attendance.atrecdate, stu0001.stsidno, attendance.atcoe, attendance.atcocd " +
                        "FROM attendance, stu0001 " +
                        "WHERE stu0001.stold != 'Y' " +
                        "AND stu0001.stsidno = attendance.atsidno " +
                        "AND stdistrict = ? " +
                        "AND stdistrict = atdistrict " +
                        "AND (stu0001.stldate > ?  or stu0001.stldate is null) " +
                        "AND (stu0001.stedate <= ? or stu0001.stedate is null) " +
                        "AND attendance.atcocd <> '03' " +
                        "AND attendance.atcocd <> '09' " +
                        "AND attendance.atcocd <> '14' " +
                        "AND attendance.atcocd <> '04' " +
                        "AND attendance.atcocd <> '11' " +
                        "AND attendance.atrecdate = ? " +
                        "AND (atcihr is null AND atcimin is null) " +
                        "AND styear= ? " +
                        "AND to_number(stgrade,'00') >= ? " +
                        "AND to_number(stgrade,'00') <= ? ";
                }//else if((dateF.trim()).equals((dateT.trim())) && !dateF.equals((getDate().trim())))
            }//if(hasKP && (schoolNumberS.equals("650")||schoolNumberS.equals("700"))).
            else if (!(hasKP) && (schoolNumberS.equals("650")||schoolNumberS.equals("700"))) {
                if((dateF.trim()).equals((this.getDate()).trim()) && (dateT.trim()).equals((this.getDate()).trim())) {
                    //the total absent query is made for todays' date.
                    totalAbsentQuery =
                        "SELECT DISTINCT attendance.atrecdate, stu0001.stsidno, attendance.atcoe, attendance.atcocd " +
                        "FROM attendance, stu0001 " +
                        "WHERE stu0001.stold != 'Y' " +
                        "AND stu0001.stsidno = attendance.atsidno " +
                        "AND stdistrict = ? " +
                        "AND stdistrict = atdistrict " +
                        "AND (stu0001.stldate > ?  or stu0001.stldate is null) " +
                        "AND (stu0001.stedate <= ? or stu0001.stedate is null) " +
                        "AND attendance.atcocd <> '03' " +
                        "AND attendance.atcocd <> '09' " +
                        "AND attendance.atcocd <> '14' " +
                        "AND attendance.atcocd <> '04' " +
                        "AND attendance.atcocd <> '11' " +
                        "AND attendance.atrecdate = ? " +
                        "AND (atcihr is null AND atcimin is null) " +
                        "AND styear= ? " +
                        "AND to_number(stgrade,'00') >= ? " +
                        "AND to_number(stgrade,'00') <= ? ";
                }
                else if((dateF.trim()).equals((dateT.trim())) && !dateF.equals((getDate().trim())))
                {
                    //the total absent query is made for other date
                    totalAbsentQuery =
                        "SELECT DISTINCT attendance.atrecdate, stu0001.stsidno, attendance.atcoe, attendance.atcocd " +
                        "FROM attendance, stu0001 " +
                        "WHERE stu0001.stold != 'Y' " +
                        "AND stu0001.stsidno = attendance.atsidno " +
                        "AND stdistrict = ? " +
                        "AND stdistrict = atdistrict " +
                        "AND (stu0001.stldate > ?  or stu0001.stldate is null) " +
                        "AND (stu0001.stedate <= ? or stu0001.stedate is null) " +
                        "AND attendance.atcocd <> '03' " +
                        "AND attendance.atcocd <> '09' " +
                        "AND attendance.atcocd <> '14' " +
                        "AND attendance.atcocd <> '04' " +
                        "AND attendance.atcocd <> '11' " +
                        "AND attendance.atrecdate = ? " +
                        "AND (atcihr is null AND atcimin is null) " +
                        "AND styear= ? " +
                        "AND to_number(stgrade,'00') >= ? " +
                        "AND to_number(stgrade,'00') <= ? ";
                }//else if((dateF.trim()).equals((dateT.trim())) && !dateF.equals((getDate().trim())))
            }//else if (!(hasKP) && (schoolNumberS.equals("650")||schoolNumberS.equals("700"))).
            else {
                if((dateF.trim()).equals((this.getDate()).trim()) && (dateT.trim()).equals((this.getDate()).trim()))
                {
                    //the total absent query is made for todays' date.
                    totalAbsentQuery =
                        "SELECT DISTINCT attendance.atrecdate, stu0001.stsidno, attendance.atcoe, attendance.atcocd " +
                        "FROM attendance, stu0001 " +
                        "WHERE stu0001.stold != 'Y' " +
                        "AND stu0001.stsidno = attendance.atsidno " +
                        "AND stdistrict = atdistrict " +
                        "AND stdistrict = ? " +
                        "AND stschool = ? " +
                        "AND (stu0001.stldate > ?  or stu0001.stldate is null) " +
                        "AND (stu0001.stedate <= ? or stu0001.stedate is null) " +
                        "AND attendance.atcocd <> '03' " +
                        "AND attendance.atcocd <> '09' " +
                        "AND attendance.atcocd <> '14' " +
                        "AND attendance.atcocd <> '04' " +
                        "AND attendance.atcocd <> '11' " +
                        "AND attendance.atrecdate = ? " +
                        "AND (atcihr is null AND atcimin is null) " +
                        "AND styear= ? " +
                        "AND to_number(stgrade,'00') >= ? " +
                        "AND to_number(stgrade,'00') <= ? ";
                }//if((dateF.trim()).equals((this.getDate()).trim()) && (dateT.trim()).equals((this.getDate()).trim()))
                else if((dateF.trim()).equals((dateT.trim())) && !dateF.equals((getDate().trim())))
                {
                    //the total absent query is made for other date
                    totalAbsentQuery =
                        "SELECT DISTINCT attendance.atrecdate, stu0001.stsidno, attendance.atcoe, attendance.atcocd " +
                        "FROM attendance, stu0001 " +
                        "WHERE stu0001.stold != 'Y' " +
                        "AND stu0001.stsidno = attendance.atsidno " +
                        "AND stdistrict = atdistrict " +
                        "AND stdistrict = ? " +
                        "AND stschool = ? " +
                        "AND (stu0001.stldate > ?  or stu0001.stldate is null) " +
                        "AND (stu0001.stedate <= ? or stu0001.stedate is null) " +
                        "AND attendance.atcocd <> '03' " +
                        "AND attendance.atcocd <> '09' " +
                        "AND attendance.atcocd <> '14' " +
                        "AND attendance.atcocd <> '04' " +
                        "AND attendance.atcocd <> '11' " +
                        "AND attendance.atrecdate = ? " +
                        "AND (atcihr is null AND atcimin is null) " +
                        "AND styear= ? " +
                        "AND to_number(stgrade,'00') >= ? " +
                        "AND to_number(stgrade,'00') <= ? ";
                }//else if((dateF.trim()).equals((dateT.trim())) && !dateF.equals((getDate().trim())))
            }//else
            
            try {
                /*
                 * Execute the total absent query.
                 */
                System.out.println("total Absent Query = " + totalAbsentQuery);
                   
                // Runs as a PreparedStatement on the master connection, scroll-insensitive so
                // last() and getRow() can count rows.
                PreparedStatement ps = master.getConnection().prepareStatement(totalAbsentQuery,
                        ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
                // Parameters are bound in placeholder order: district, school (only when
                // bySchool), leave-date bound (start date), entry-date bound (end date), record
                // date (start date), year, grade from, grade to. That makes 7 values district-wide
                // and 8 per school.
                int p = 1;
                ps.setString(p++, schoolDistrictS.trim());
                if (bySchool) {
                    ps.setString(p++, schoolNumberS);
                }
                ps.setString(p++, dateF.trim());
                ps.setString(p++, dateT.trim());
                ps.setString(p++, dateF.trim());
                ps.setString(p++, userYear);
                ps.setString(p++, gradeF);
                ps.setString(p++, gradeT);
                ResultSet rs = ps.executeQuery();
                // total absent students
                if(!rs.first()) {
                    System.out.println("rs.first() == false");
                    this.totalAbsentStudents = 0;
                }
                else if(rs == null){
                    String message1 = "Could not access \"Attendance Table\".";
                    System.out.println(message1);
                    this.totalAbsentStudents = 0;
                }
                else if(rs.first()){
                    // totalAbsentStudents update the total number of absent students.
                    // This variable is used to display the total absent students.
                    rs.first();//this move the cursor to the first row - it's already there
                    rs.last();//this one moves the cursor to the last row
                    totalAbsentStudents = rs.getRow();
                    totalFloatAbsentStudents=rs.getRow();
                }
                else{
                	this.totalAbsentStudents = 0;
                }
                rs.close();
                ps.close();
            }//try
            catch (Exception ex) {
                if (null != ex){
                    String message3 = "SQL Exception 6: " + ex.getMessage();
                    System.out.println(message3);
                    return;
                }//if
            }//catch
        }//if the user's reporting one day, no date range.
    }//public void getTotalAbsentAmount().

    private void getsendvoicemsgdetails()
    {
        // Opens a non-modal dialog that asks for the call-list folder and file type.
        JPanel FilenamePanel = new JPanel(new GridLayout(1,2));
        FilenamePanel.setBackground(greenColor);
        FilenamePanel.setForeground(yellowColor);
        
        JLabel FilenameLabel = new JLabel("CALL LIST NAME & FILE LOCATION: ");
        FilenameLabel.setBackground(greenColor);
        FilenameLabel.setForeground(yellowColor);
            
        // Eight blanks are the path text when neither the preference nor the text file gives one.
        String myFilePath="        ";
        
        String securityDistrict= String.valueOf(schoolDistrictS).trim();
        if (securityDistrict.equals("null")) {
            securityDistrict="";
        }
        String securitySchool = String.valueOf(this.schoolNumberS).trim();
        if (securitySchool.equals("null")) {
            securitySchool="";
        }
        
        String securityLogin = String.valueOf(LoginS).trim();
        if (securityLogin.equals("null")) {
            securityLogin="";
        }
        
        // Preference group "PhoneSystemFilePath" with key "Path", shared with the text-message
        // dialog.
        myPreferences = new miscPreferences(securityDistrict,securitySchool,securityLogin,"PhoneSystemFilePath",master.getConnection());
        try{
            myFilePath=myPreferences.getPreference("Path");
        }
        //if the path preference can't be read, take it from the text file and store it as the preference.
        catch(Exception prefError)
        {
              
            try{
               String line = null;

               // Fallback: the first line of txt/PhoneSystemFilePath.txt relative to the working
               // directory, which is then saved as the preference; a missing file leaves the blank
               // default.
               BufferedReader br = new BufferedReader(new FileReader("txt/PhoneSystemFilePath.txt"));
               
               line = br.readLine();

               myFilePath = line!=null ? line.trim() : "        ";
               br.close();
               
               try{
                   myPreferences.setPreference("Path",myFilePath);
               }
               catch(Exception pref){
               }

             }
            catch(FileNotFoundException fnfe){
            }
            catch(IOException ioe){
            }
        }
        
        //text field holding the selected path; the directory chooser lets the user pick a different one
            
        this.Filenamejtf = new JTextField(myFilePath);
        Filenamejtf.setToolTipText("Enter Path of File to store the call list names and details");
        // The chooser starts at the current path and only allows folders.
        JFileChooser fc = new JFileChooser(myFilePath);
        //set the options so it only can select a directory
        fc.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
        
        Filenamejtf.addMouseListener(new AtDayAttendFilenameMouseListener(this, fc));
        FilenamePanel.add(FilenameLabel);
        FilenamePanel.add(Filenamejtf);
        
        JLabel file = new JLabel("Select FILE-TYPE:"); 
        file.setForeground(yellowColor);
        
        JRadioButton lst = new JRadioButton("LST    ");
        lst.setBackground(greenColor);
        lst.setToolTipText(
		        "<html><body>"+
		        "<table bgcolor=f1db21 border=1 width=100% height=100%><tr><td><b>"+
		        "Creates a fixed length call list file containing<br>"+
		        "student:"+
		        "<ul>"+
		        "<li>Phone(24)"+
		        "<li>Sidno(20)"+
		        "<li>Name(28)"+
		        "</ul></b></td></tr></table>"+
		        "</body></html>");
        
        // CLT starts selected; cltFlag and lstFlag are not set from this initial state, only by
        // the listeners.
        JRadioButton clt = new JRadioButton("CLT     ",true);
        clt.setBackground(greenColor);
        clt.setToolTipText(
        "<html><body>"+
        "<table bgcolor=f1db21 border=1 width=100% height=100%><tr><td><b>"+
        "Creates a fixed length call list file containing<br>"+
        "student:"+
        "<ul>"+
        "<li>Phone(24)"+
        "<li>Sidno(20)"+
        "<li>Name(28)"+
        "<li>Message"+
        "</ul></b></td></tr></table>"+
  "</body></html>");
        
        JRadioButton lst2 = new JRadioButton("LST2     ");
        lst2.setBackground(greenColor);
        lst2.setToolTipText(
		        "<html><body>"+
		        "<table bgcolor=f1db21 border=1 width=100% height=100%><tr><td><b>"+
		        "Creates a fixed length call list file containing<br>"+
		        "student:"+
		        "<ul>"+
		        "<li>Phone(24)"+
		        "<li>Sidno(20)"+
		        "<li>Name(28)"+
		        "</ul></b></td></tr></table>"+
		        "</body></html>");
        // The group keeps the three file types exclusive.
        ButtonGroup radiogroup = new ButtonGroup();
        radiogroup.add(lst);
        radiogroup.add(clt);
        radiogroup.add(lst2);
        
        lst.addActionListener(new AtDayAttendLstListener(this));
        
        clt.addActionListener(new AtDayAttendCltListener(this));
        lst2.addActionListener(new AtDayAttendLst2Listener(this));
        
        JPanel radiobuttonpanel=new JPanel(new GridLayout(1,4));
        radiobuttonpanel.setBackground(greenColor);
        radiobuttonpanel.setForeground(yellowColor);
        radiobuttonpanel.add(file);
        radiobuttonpanel.add(lst);
        radiobuttonpanel.add(clt);
        radiobuttonpanel.add(lst2);
        
        voicemsgsubPanel = new JPanel(new GridLayout(2, 1));
        voicemsgsubPanel.add(FilenamePanel);
        voicemsgsubPanel.add(radiobuttonpanel);
                
        voicemsgButtonPanel = new JPanel(new GridLayout(1, 2));//doesn't yet have the OKButton and CancelButton.
        voicemsgButtonPanel.setBackground(this.greenColor);
        // OK and Cancel go to listener classes that receive this instance.
        voicemsgOkButton = new stButton("OK", "Send Voice Message");
        voicemsgOkButton.addActionListener(new AtDayAttendVoiceMsgOkListener(this));
        
        voicemsgCancelButton = new stButton("Cancel", "Cancel Voice Message");
        voicemsgCancelButton.addActionListener(new AtDayAttendVoiceMsgCancelListener(this));
        /*
         * Now that we have created the OKButton and CancelButton add them to the
         * "ButtonPanel" component.
         */
        voicemsgButtonPanel.add(voicemsgOkButton);
        voicemsgButtonPanel.add(voicemsgCancelButton);
        
        //this is the panel containing the labels a buttons.
        voicemsgPanel = new JPanel(new BorderLayout());
        voicemsgPanel.setBackground(this.greenColor);
        voicemsgPanel.add(voicemsgsubPanel, BorderLayout.CENTER);
        voicemsgPanel.add(voicemsgButtonPanel, BorderLayout.SOUTH);
        
        //show the options in a new dialog
        voicemsgDialog = new JDialog(mainFrame,"Enter Location and File Type for saving student information");
        
        voicemsgDialog.addWindowListener(new AtDayAttendVoiceMsgWindowListener(this));
       
        //x,y,width,height
        voicemsgDialog.setBounds(570-200,500-250,450,150);
        
        voicemsgDialog.getContentPane().add(voicemsgPanel);
        
        
    voicemsgDialog.setVisible(true);
        
}//private void getsendvoicemsgdetails()

    /**
     * Builds the call-list table from the checked rows and hands it, the folder from the text
     * field and the two flags to cmcreateDiscFile, then closes the dialog whether or not that
     * succeeded.
     */
    final void voicemsgOkButton_actionPerformed(ActionEvent aae)
    {
        try 
        {
            //creating vector to get other details of students from StuListTable JTable model
            getSelectedStudentsVoice();
            
            // The folder text is trimmed; the flags reflect the last radio button clicked.
            new cmcreateDiscFile(voicestulistTable,this.Filenamejtf.getText().trim(),cltFlag,lstFlag);
            String mes="Call List is created with the filename you just selected.";
            System.out.println(mes);
            JOptionPane.showMessageDialog(null,(mes),"Confirmation",JOptionPane.INFORMATION_MESSAGE);
            
        }//try 
        catch (Exception e) 
        {
            errormessage = "Not able to call cmcreateDiscFile in voicemsgOkButtonaction perfomed. Exception is " + e ;
            System.out.println(errormessage);
            JOptionPane.showMessageDialog(null,(errormessage),"Error",JOptionPane.ERROR_MESSAGE);
        }//catch (Exception e) 
        
        // Runs after both the success and the error path.
        voicemsgDialog.dispose();
    }//when voiceMsgOkButton pressed

    final void voicemsgDialog_windowClosing(WindowEvent wee){
        if(this.voicemsgDialog!=null){
            voicemsgDialog.dispose();
        }
    }

    final void voicemsgCancelButton_actionPerformed(ActionEvent aae){
        voicemsgDialog.dispose();
    }

    /**
     * Appends the six voice headers to voicetableheaders.
     */
    public void createVoiceTableHeaders(){
        StringTokenizer tokenizer;
        int len;
        String header;
        tokenizer = new StringTokenizer(listVoiceTableHeaders, ",");
        len = tokenizer.countTokens();
        for (int index = 0; index < len; index++) {
            header = tokenizer.nextToken();
            if (MiscFunctions.isEmptyOrNull(header))
                header = "";
            else {
                header = header.trim();
            }
            this.voicetableheaders.addElement(header);
        }
    }

    /**
     * Sets the first five columns of stulistTable to zero width; the loop covers indexes 0-4 of
     * the six-entry arrays.
     */
    public void setVoiceColumnWidth(){
        int [] minArray = { 0, 0, 0, 0, 0, 0};
        int [] maxArray = { 0, 0, 0, 0, 0, 0};
        int [] prefArray = { 0, 0, 0, 0, 0, 0};

        for (int i = 0; i < 5; i++) {
            this.column = stulistTable.getColumnModel().getColumn(i);
            stulistTable.sizeColumnsToFit(0);
            column.setMinWidth(minArray[i]);
            column.setMaxWidth(maxArray[i]);
            column.setPreferredWidth(prefArray[i]);
        }
    }//setVoiceColumnWidth()

    /**
     * Collects sidno, last name, first name, home phone, guardian phone and the "A"-prefixed out
     * code from each checked row into voicesturows, wraps them in a sortable table for
     * cmcreateDiscFile, and restores the default column visibility.
     */
    private void getSelectedStudentsVoice()
    {
        int stuRow = 0;
        int stuCol=0;
        voicesturows = new Vector(1,1);
        String lname ="";
        String fname ="";
        String sidno = "";
        String phone1="";
        String phone2="";
        int StuRowCount;
        int StuColCount;
        
        // All columns are made visible so the fixed indexes 2, 16, 17, 18, 19 and 20 read the
        // hidden data columns at their model positions.
        for(int f=0;f<21;f++){
            columnsVisible[f] = true;
        }//for(int f=0;f<21;f++)
        
        stulisttableModel.updateColumnsVisible(columnsVisible);//set the column visibility
        ((AbstractTableModel)stulistTable.getModel()).fireTableStructureChanged();
        StuRowCount = stulistTable.getRowCount();
        StuColCount = stulistTable.getColumnCount();
        System.out.println("StuRowCount is "+ StuRowCount);
        System.out.println("StuColCount is "+ StuColCount);
       
        for (stuRow = 0; stuRow < StuRowCount; stuRow++)
        {
            if(stulistTable.getValueAt(stuRow, 0)!=null){
                if(stulistTable.getValueAt(stuRow, 0).equals(Boolean.TRUE))
                {
                    Vector voicerowdata= new Vector(1,1);
                    sidno = ((String) stulistTable.getValueAt(stuRow, 2)).trim();//create stsidno index
                    fname = ((String) stulistTable.getValueAt(stuRow, 17)).trim();
                    lname = ((String)stulistTable.getValueAt(stuRow, 16)).trim();
                    phone1= ((String)stulistTable.getValueAt(stuRow, 18)).trim();
                    phone2= ((String)stulistTable.getValueAt(stuRow, 19)).trim();
                    // The Code column holds the bare out code; "03" becomes "A03".
                    this.cd= "A"+ (((String)stulistTable.getValueAt(stuRow, 20)).trim());
                    voicerowdata.addElement(sidno);
                    voicerowdata.addElement(lname);
                    voicerowdata.addElement(fname);
                    voicerowdata.addElement(phone1);
                    voicerowdata.addElement(phone2);
                    voicerowdata.addElement(this.cd);
                    this.voicesturows.addElement(voicerowdata);
                }//if
            }//if(stulistTable.getValueAt(stuRow, 0)!=null)
        }//for
        System.out.println("VoiceStuRows " +voicesturows.size()+"  "+this.voicesturows);
        
        this.createVoiceTableHeaders();
        // The model gets the rows, the headers and both sizes; the table is built even when no row
        // was checked.
        atDayAttendReportsTableModel voicestutableModel = new atDayAttendReportsTableModel(this.voicesturows, this.voicetableheaders, this.voicesturows.size(),this.voicetableheaders.size());
        TableSorter voicesorter = new TableSorter(voicestutableModel);
        this.voicestulistTable = new JTable(voicesorter);
        new ExcelAdapter(voicestulistTable); 
        // With no checked rows an error is shown and the method returns before restoring
        // visibility.
        if(voicesturows.size()==0)
        {
            errormessage="You have not selected any students to send message ";
            System.out.println(this.errormessage);
            JOptionPane.showMessageDialog(null,(errormessage),"Error",JOptionPane.ERROR_MESSAGE);
            return;
        }//if(voicesturows.size()==0)
        
        

             
        for(int f=0;f<21;f++)
        {
                columnsVisible[f] = true;
                if(f>13)
                   columnsVisible[f] = false;
                if(f==15)
                    columnsVisible[f] = true;
        }//for(int f=0;f<21;f++)
        stulisttableModel.updateColumnsVisible(columnsVisible);//set the column visibility
        ((AbstractTableModel)stulistTable.getModel()).fireTableStructureChanged();
    }//private void getSelectedStudentsVoice()

    private JDialog txtmsgDialog;

    private JCheckBox txtmsgCB1, txtmsgCB2, txtmsgCB3;

    private JPanel txtmsgButtonPanel, txtmsgsubPanel, txtmsgPanel;

    private stButton txtmsgOkButton, txtmsgCancelButton;

    JTextField txtmsgTF4;

    /**
     * Arena list passed to the export; only "AT" attendance messages are exported.
     */
    private String [] fileType = {"AT"};

    /**
     * Default export folder, replaced by the preference or the text file when either is available.
     */
    private String filePath= "C:\\Program Files\\jpams\\messenger\\";

    /**
     * Rows of [Boolean false, name, address] from getTeacherEmail, shown by
     * getTeacherEmailListTable.
     */
    private Vector teachEmailV = new Vector();

    private JDialog RecLocationDial;

    private stButton CentralButton,LocalButton;

    /**
     * Set by the record-location dialog; true sends the JStaff query through
     * getqueryresultRSCentral.
     */
    private boolean centraloffice = false;

    /**
     * Non-modal dialog offering three steps that the OK handler runs in order: print (and
     * optionally e-mail) the list, queue messages for the checked students, and export queued
     * messages to a folder. Print starts unchecked; the other two start checked.
     */
    private void getsendtxtmsgdetails(){
        JPanel CB1Panel = new JPanel();
        CB1Panel.setBackground(greenColor);
        CB1Panel.setForeground(yellowColor);
        txtmsgCB1 = new JCheckBox(
                "Print Daily Absentee List",
                false);
        txtmsgCB1.setBackground(greenColor);
        txtmsgCB1.setForeground(yellowColor);
        CB1Panel.add(txtmsgCB1);
        CB1Panel.add(new JLabel("                                                "));
        JPanel CB2Panel = new JPanel();
        CB2Panel.setBackground(greenColor);
        CB2Panel.setForeground(yellowColor);
        txtmsgCB2 = new JCheckBox(
                "Create Email and Phone Messages in JPAMS 'To-be-Sent' file",
                true); 
        txtmsgCB2.setBackground(greenColor);
        txtmsgCB2.setForeground(yellowColor);
        CB2Panel.add(txtmsgCB2);
        CB2Panel.add(new JLabel("     "));
        
        JPanel CB3Panel = new JPanel();
        CB3Panel.setBackground(greenColor);
        CB3Panel.setForeground(yellowColor);
        txtmsgCB3 = new JCheckBox(
                "Send messages from JPAMS 'To-be-Sent' file to 'In-Process' file",
                true);
        txtmsgCB3.setBackground(greenColor);
        txtmsgCB3.setForeground(yellowColor);
        CB3Panel.add(txtmsgCB3);
        CB3Panel.add(new JLabel("     "));
        
        JPanel TF4Panel = new JPanel();
        TF4Panel.setBackground(greenColor);
        TF4Panel.setForeground(yellowColor);
        JLabel FilenameLabel = new JLabel("Enter path for saving 'In-Process' file:");
        FilenameLabel.setBackground(greenColor);
        FilenameLabel.setForeground(yellowColor);
        // Get the phone file path from the preferences
        
        String securityDistrict = String.valueOf(schoolDistrictS).trim();
        if (securityDistrict.equals("null")) securityDistrict = "";
        String securitySchool = String.valueOf(schoolNumberS).trim();
        if (securitySchool.equals("null")) securitySchool = "";
        String securityLogin = String.valueOf(LoginS).trim();
        if (securityLogin.equals("null")) securityLogin = "";
       	myPreferences = new miscPreferences(securityDistrict, securitySchool, securityLogin, "PhoneSystemFilePath", master.getConnection());
        try{
            // Same preference group and key as the voice dialog, so both dialogs share the folder.
            filePath = myPreferences.getPreference("Path");
        }catch(Exception prefError){
            // No stored preference: read the path from the local text file and store it
            try{
                // Fallback reads the first line of the same text file used by the voice dialog and
                // saves it as the preference.
                DataInputStream in=new DataInputStream(new FileInputStream("txt/PhoneSystemFilePath.txt"));
                filePath = in.readLine();
                in.close();
                try{
                    myPreferences.setPreference("Path", filePath);
                }catch(Exception pref){
                }
            }catch(Exception ie){}
        }

        txtmsgTF4 = new JTextField(filePath); 
        txtmsgTF4.setToolTipText("Standard path for Call list 'In-Process' file");
        // The chooser is limited to folders and preselects the current path.
        JFileChooser fc = new JFileChooser(filePath);
        fc.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
        File fileF = new File(filePath);
        fc.setSelectedFile(fileF);
        txtmsgTF4.addMouseListener(new AtDayAttendTxtMsgFilenameMouseListener(this, fc)); 
        TF4Panel.add(FilenameLabel);
        TF4Panel.add(txtmsgTF4);
        
        txtmsgsubPanel = new JPanel(new GridLayout(4,1)); 
        txtmsgsubPanel.add(CB1Panel);
        txtmsgsubPanel.add(CB2Panel);
        txtmsgsubPanel.add(CB3Panel);
        txtmsgsubPanel.add(TF4Panel);
        txtmsgButtonPanel = new JPanel(new GridLayout(1,2));
        txtmsgButtonPanel.setBackground(greenColor);
        txtmsgOkButton = new stButton("OK",
             				   "Create/Send Email & Voice Message");
        txtmsgOkButton.addActionListener(new AtDayAttendTxtMsgOkListener(this));
        txtmsgCancelButton = new stButton("Cancel",
        				 "Cancel create/send Email & Voice Message");
        txtmsgCancelButton.addActionListener(new AtDayAttendTxtMsgCancelListener(this));
        txtmsgButtonPanel.add(txtmsgOkButton);
        txtmsgButtonPanel.add(txtmsgCancelButton);
        txtmsgPanel = new JPanel(new BorderLayout());
        txtmsgPanel.setBackground(greenColor);
        txtmsgPanel.add(txtmsgsubPanel, BorderLayout.CENTER);
        txtmsgPanel.add(txtmsgButtonPanel, BorderLayout.SOUTH);    
        txtmsgDialog = new JDialog(mainFrame, "Select your choice! ");
        txtmsgDialog.addWindowListener(new AtDayAttendTxtMsgWindowListener(this));
        txtmsgDialog.setBounds(370, 250, 400, 250);
        txtmsgDialog.getContentPane().add(txtmsgPanel);
        txtmsgDialog.show();
     }//Close of getsendtxtmsgdetails method

    /**
     * Runs the checked steps in order: print with optional e-mail, then message queueing, then
     * export, so one OK can queue and export the same messages. The dialog closes at the end
     * unless the e-mail check returns early.
     */
    final void txtmsgOkButton_actionPerformed(ActionEvent aae){
        try{
            if(txtmsgCB1.isSelected()){
                try{
                getAnnouncement();
                if(EmailB){
                        // Returns early only when To is blank and From is filled; other blank
                        // combinations go on to the tokenizer.
                        if((ToEmailTF.getText().toString().trim().equals("") || ToEmailTF.getText()== null) && !FromEmailTF.getText().toString().trim().equals("") && FromEmailTF.getText()!= null){
                            errormessage= "No Email address in From or To Email TextField.EMail Not sent!";
                            JOptionPane.showMessageDialog(null, errormessage, "Error",JOptionPane.ERROR_MESSAGE);
                            return;
                        }
                        SelectedToEmailString = ToEmailTF.getText().toString().trim(); 
                        SelectedFromEmailS = FromEmailTF.getText().toString().trim();
                        System.out.println("ToEmailString "+SelectedToEmailString);
                        System.out.println("FromEmailString "+SelectedFromEmailS);
                        StringTokenizer st = new StringTokenizer(SelectedToEmailString,",");
                        System.out.println("has st.nexttoken? "+st.hasMoreTokens());
                                    // The announcement is appended to emailmsg as it stands after
                                    // the last list build or send.
                                    emailmsg = emailmsg  + "<P><B>ANNOUNCEMENT : \n";
                                    for (int f = 0; f< announcementVector.size(); f++) {
                                        String temp = (String )announcementVector.elementAt(f);
                                        emailmsg= emailmsg+ " " + temp + "\n";
                                    }
                                     emailmsg = emailmsg + "</B></P></html>";
                        int v=0;
                        do{
                            SelectedToEmailS = st.nextToken().trim();
                            System.out.println("st.nexttoken "+SelectedToEmailS+" "+v);
                            System.out.println("Emailing Stuff TOEmail:"+SelectedToEmailS+" FromEmail: "+SelectedFromEmailS+" Hostname: "+m_sHostName);
                            new msEmail(emailmsg,subject,SelectedFromEmailS,SelectedToEmailS,m_sHostName);
                            v++;
                            System.out.println("No of emails sent is "+v);
                            System.out.println("has st.nexttoken? "+st.hasMoreTokens());
                           }while(st.hasMoreTokens());    
                } //if(EmailB)
                }catch(Exception eio){
									System.out.println("Exception in printing or emailing daily absentee list" + eio);
								}
          }
          // getCoreMessage ends by calling sendMessage, so this step also stores the messages.
          if(txtmsgCB2.isSelected()){                                     
              getSelectedStudents();
              getCoreMessage();
          }
          if(txtmsgCB3.isSelected()){
                try{
                    // The folder typed or chosen here is saved as the shared preference before
                    // exporting.
                    filePath=txtmsgTF4.getText().trim();
                    
                    // Store the chosen phone file path in the preferences
        
                    String securityDistricts = String.valueOf(schoolDistrictS).trim();
                    if (securityDistricts.equals("null")) securityDistricts = "";
                    String securitySchools = String.valueOf(schoolNumberS).trim();
                    if (securitySchools.equals("null")) securitySchools = "";
                    String securityLogins = String.valueOf(LoginS).trim();
                    if (securityLogins.equals("null")) securityLogins = "";
                    myPreferences = new miscPreferences(securityDistricts, securitySchools, securityLogins, "PhoneSystemFilePath", master.getConnection());

                    try{
                        myPreferences.setPreference("Path", filePath);
                    }catch(Exception pref){
                    }
                    
                    // Exports arena "AT" messages for the current school to the folder, passing
                    // whether tardies are skipped.
                    messenger.createExportFile(fileType, filePath,schoolNumberS.trim(),skiptardyCB.isSelected());
                        String mes="Call List is created in the directory, you just selected.";
                        System.out.println(mes);
                        JOptionPane.showMessageDialog(null, mes, 
                            "Confirmation", JOptionPane.INFORMATION_MESSAGE); 
                }catch(Exception eio){
                        errormessage = "Exception in creating Export File" + eio;
                        System.out.println(errormessage);
                        JOptionPane.showMessageDialog(null, errormessage, "Error",JOptionPane.ERROR_MESSAGE);
                }
          }//end of cb3           	
        }catch(Exception e){
            errormessage = "Error in txtmsgOkButtonaction perfomed. Exception is " + e;
            System.out.println(errormessage);e.printStackTrace();
            JOptionPane.showMessageDialog(null, errormessage, "Error",JOptionPane.ERROR_MESSAGE);
        }
          txtmsgDialog.dispose();

    }

    final void txtmsgDialog_windowClosing(WindowEvent wee){
        if(txtmsgDialog!=null)
              txtmsgDialog.dispose();
    }//Close of txtmsgDialog_windowClosing method

    final void txtmsgCancelButton_actionPerformed(ActionEvent aae){
        txtmsgDialog.dispose();            
    }//Close of txtmsgCancelButton ActionPerformed

    /**
     * Runs on the worker started by the e-mail list box. It copies the school combo's first three
     * characters into the shared schoolNumberS, keeping the previous value as schoolfromsecurity
     * for picking the connection. JStaff reads empsub teachers with employee code T or O; HR reads
     * personalinfo joined with pesitpos (job class T-xx or obj 112); schools 650 and 700 drop the
     * school filter.
     */
    private Vector getTeacherEmail(){
        teachEmailV = new Vector();
        String emailquery ="";
        boolean staff=false;
        String schoolfromsecurity = schoolNumberS;
        String district = StringUtil.scrub((String)districtCombo.getSelectedItem());
        schoolNumberS = ((String)schoolCombo.getSelectedItem()).trim().substring(0,3);
        // The chosen source decides the column set, which the staff flag later uses to read each
        // row.
        if(StaffB){
            if(schoolNumberS.equals("650") || schoolNumberS.equals("700")){
                emailquery = "Select distinct eslname,esfname,esschool,esmemail from empsub where ";
                emailquery = emailquery + " esdistct ='"+district +"' and  ";
                emailquery = emailquery +  " (esempenddate1 = null or esempenddate1 > '" + getDate() + "') and "; 
                emailquery = emailquery + " (esempcode ='T' or esempcode='O') order by esschool,eslname ";         
                staff=true;
            }else{
                emailquery = "Select distinct eslname,esfname,esschool,esmemail from empsub where ";
                emailquery = emailquery + " esdistct ='"+district +"' and esschool ='"+schoolNumberS+"' and ";
                emailquery = emailquery +  " (esempenddate1 = null or esempenddate1 > '" + getDate() + "') and "; 
                emailquery = emailquery + " (esempcode ='T' or esempcode='O') order by esschool,eslname ";         
                staff=true;
            } 
        }else{
            if(!HRB){
                errormessage="HRB or JStaffCB are not checked. So could not get TeacherEmails.Sorry!";
                System.out.println(errormessage);
                JOptionPane.showMessageDialog(null, errormessage, "Error",JOptionPane.ERROR_MESSAGE);
                return teachEmailV;
            }
            if(schoolNumberS.equals("650") || schoolNumberS.equals("700")){
                emailquery = "Select distinct on (pelastname,pefirstname) pelastname,pefirstname,peemail1,peemail2,peemail3,peemailtype1,peemailtype2,peemailtype3 from personalinfo,pesitpos where ";
                emailquery = emailquery + " pedistrict ='"+ district+"' and pesitpos.ref = personalinfo.recnum and "; 
                emailquery = emailquery + " (pejobclass='T-xx' or obj='112') and (enddate=null or btrim(enddate)='' or enddate >'"+ getDate()+"') ";
                emailquery = emailquery + "  order by pelastname,pefirstname";         
                staff=false;
            } else{
                emailquery = "Select distinct on (pelastname,pefirstname) pelastname,pefirstname,peemail1,peemail2,peemail3,peemailtype1,peemailtype2,peemailtype3 from personalinfo,pesitpos where ";
                // The HR site key is the district followed by the school number.
                emailquery = emailquery + " pedistrict ='"+ district+"' and  site='"+district+schoolNumberS+"' and  pesitpos.ref = personalinfo.recnum and "; 
                emailquery = emailquery + " (pejobclass='T-xx' or obj='112') and (enddate=null or btrim(enddate)='' or enddate >'"+ getDate()+"') ";
                emailquery = emailquery + " order by pelastname,pefirstname ";         
                staff=false;
            }
        }
            System.out.println("Email query "+emailquery);
            System.out.println("Staff boolean value is "+staff);
            try{
                ResultSet tmpRS = null;  
                // JStaff records: unless the earlier school was 650, the user picks central or
                // local in a modal dialog. HR records: read centrally unless that school was 650.
                if(StaffB){
                    if(!schoolfromsecurity.equals("650")){
                    getrecordlocation();
                    if(centraloffice){
                    System.out.println("Connecting to Central Office for getting Emails");
                    tmpRS  = getqueryresultRSCentral(emailquery);
                    }else{
                    tmpRS  = getqueryresultRS(emailquery);
                    }
                    }else if(schoolfromsecurity.equals("650")){ tmpRS  = getqueryresultRS(emailquery);
                    }
                }else{
                    if(!schoolfromsecurity.equals("650")){
                    System.out.println("Connecting to Central Office for getting Emails");
                    tmpRS  = getqueryresultRSCentral(emailquery);
                    }else if(schoolfromsecurity.equals("650")){ tmpRS  = getqueryresultRS(emailquery);
                    }
                }
                    
                // No rows clears the list and shows an error; the caller then opens an empty
                // table.
                if(tmpRS == null || !tmpRS.first()){
                    teachEmailV.clear();
                    errormessage="No Teacher Emails selected from Staff or HR File.";
                    JOptionPane.showMessageDialog(null, errormessage, "Error",JOptionPane.ERROR_MESSAGE);
                    return teachEmailV;
                }
                if(tmpRS.first()){
                    tmpRS.first();
                    teachEmailV = new Vector();
                    if(staff){
                    do{
                        Vector temprows = new Vector(1,1);
                        String teaemail="";
                        String tealname="";
                        String teafname="";
                        String teaname="";
                        tealname = tmpRS.getString("eslname");
                        if(tealname == null)tealname="";
                        else tealname = tealname.trim();
                        teafname = tmpRS.getString("esfname");
                        if(teafname == null)teafname="";
                        else teafname = teafname.trim();
                        teaname = tealname +" "+teafname;
                        teaemail = tmpRS.getString("esmemail");
                        if(teaemail == null)teaemail="";
                        else teaemail = teaemail.trim();
                        // Rows without an address are left out, so the table lists only teachers
                        // who have e-mail.
                        if(teaemail != null && !teaemail.trim().equals("")){
                            System.out.println("Teacher email is "+teaemail);
                         temprows.addElement(new Boolean(false));
                         temprows.addElement(teaname.trim());
                         temprows.addElement(teaemail.trim());
                        teachEmailV.addElement(temprows);
                        }
                    } while(tmpRS.next());
                    }else{
                        do{
                        Vector temprows = new Vector(1,1);
                        String lname="",fname="",name="";
                        String teaemail="";
                        String email1="",email2="",email3="";
                        String emailtype1="",emailtype2="",emailtype3="";
                        lname = tmpRS.getString("pelastname");
                        if(lname == null)lname="";
                        else lname = lname.trim();
                        fname = tmpRS.getString("pefirstname");
                        if(fname == null)fname="";
                        else fname = fname.trim();
                        name = lname +" "+fname;
                        emailtype1 = tmpRS.getString("peemailtype1");
                        if(emailtype1 == null)emailtype1="";
                        else emailtype1 = emailtype1.trim();
                        emailtype2 = tmpRS.getString("peemailtype2");
                        if(emailtype2 == null)emailtype2="";
                        else emailtype2 = emailtype2.trim();
                        emailtype3 = tmpRS.getString("peemailtype3");
                        if(emailtype3 == null)emailtype3="";
                        else emailtype3 = emailtype3.trim();
                        email1 = tmpRS.getString("peemail1");
                        if(email1 == null)email1="";
                        else email1 = email1.trim();
                        email2 = tmpRS.getString("peemail2");
                        if(email2 == null)email2="";
                        else email2 = email2.trim();
                        email3 = tmpRS.getString("peemail3");
                        if(email3 == null)email3="";
                        else email3 = email3.trim();
                        // Prefer the address of type "02", otherwise the first non-empty one
                        if(emailtype1.equals("02"))   teaemail = email1;
                        else if(emailtype2.equals("02")) teaemail = email2;
                        else if(emailtype3.equals("02")) teaemail = email3;
                        else if(!email1.equals(""))    teaemail = email1;
                        else if(!email2.equals(""))    teaemail = email2;
                        else if(!email3.equals(""))    teaemail = email3;
                        else teaemail="";
                        if(teaemail != null && !teaemail.trim().equals("")){
                            System.out.println("Teacher email is "+teaemail);
                         temprows.addElement(new Boolean(false));
                         temprows.addElement(name.trim());
                         temprows.addElement(teaemail.trim());
                        teachEmailV.addElement(temprows);
                        }
                        } while(tmpRS.next());
                    }
                } else {                
                            System.out.println("No records from Email query ");
                    } } catch(Exception e){
                System.out.println("Exception in getTeacherEmail "+e);
            } return teachEmailV;
    }//Close of getTeacherEmail method

    /**
     * Modal two-button dialog; a button sets centraloffice and closes it. Closing the window
     * instead leaves centraloffice as it was, false until first set.
     */
    private void getrecordlocation(){
				JPanel ButtonsPanel = new JPanel (new GridLayout(1,2));
				ButtonsPanel.setBackground(greenColor);
				ButtonsPanel.setForeground(yellowColor);
				CentralButton = new stButton("Central Office","JStaff Records are located at central office");
				CentralButton.addActionListener(new ActionListener() {
						public void actionPerformed(ActionEvent ae){
							centraloffice = true;
							RecLocationDial.dispose();
						}}); 
				ButtonsPanel.add(CentralButton);
				LocalButton = new stButton("Local School Site","JStaff Records are located at school site");
				LocalButton.addActionListener(new ActionListener() {
						public void actionPerformed(ActionEvent ae){
							centraloffice = false;
							RecLocationDial.dispose();
						}
				});
				ButtonsPanel.add(LocalButton);
				RecLocationDial = new JDialog(mainFrame, "Click the location where your JStaff Records are located", true); 
				RecLocationDial.addWindowListener(new WindowAdapter(){
								public void windowClosing(WindowEvent re){
												RecLocationDialog_windowClosing(re);
								}
				});
				RecLocationDial.setSize(420, 70);	
				RecLocationDial.getContentPane().add(ButtonsPanel);
				RecLocationDial.setLocationRelativeTo(setupDial);
				RecLocationDial.show();
		}

		/**
		 * Only disposes the dialog; centraloffice is not changed.
		 */
		private void RecLocationDialog_windowClosing(WindowEvent wee){  
				if(RecLocationDial!=null)
								RecLocationDial.dispose();
		}

    private JDialog TeachEmailDialog;

    private stButton TeachEmailButton, TeachEmailcancelButton, TeachEmailSelectButton;

    private JTextField MoreToEmailTF;

    private Vector SelectedEmailsV = new Vector();

    private JTextArea jta;

    private JDialog popupDialog;

    private String announcementText = "";

    /**
     * Platform line separator appended to each line read from the announcement file.
     */
    private String returnValue = System.getProperties().getProperty("line.separator");

    private JTable teacheremailTable;

    private void getTeacherEmailListTable()
    {
        // Shows teachEmailV in a modal dialog with a check column, name and address; on Ok the
        // checked addresses and any typed extra one go into the To field.
        JPanel TeachEmailPanel = new JPanel(new GridLayout());
        TeachEmailPanel.setBackground(greenColor);

        Vector teachemailtableheaders = new Vector (1,1);
        teachemailtableheaders.addElement("Select");
        teachemailtableheaders.addElement("Name");
        teachemailtableheaders.addElement("Email");

        atDayAttendReportsTableModel teacheremailTableModel = new atDayAttendReportsTableModel(teachEmailV,teachemailtableheaders,teachEmailV.size(),teachemailtableheaders.size());

        TableSorter sorter = new TableSorter(teacheremailTableModel);
        teacheremailTable = new JTable(sorter);
        new ExcelAdapter(teacheremailTable); //Attach the Excel Pop Menu.
        // Fixed widths: 40 for the check column, 150 for the name, 200 for the address.
        for (int j = 0; j <= 2; j++)
        {
            TableColumn columnA = teacheremailTable.getColumnModel().getColumn(j);
            teacheremailTable.sizeColumnsToFit(0);
            if (j==0)
            {
                columnA.setMinWidth(40);
                columnA.setMaxWidth(40);
            }
            if (j==1)
            {
                columnA.setMinWidth(150);
                columnA.setMaxWidth(150);
                DefaultTableCellRenderer tcr = new DefaultTableCellRenderer();
                columnA.setCellRenderer(tcr);
                tcr.setBackground(yellowColor);
                tcr.setToolTipText("Name of Teacher");
            }
            if (j==2)
            {
                columnA.setMinWidth(200);
                columnA.setMaxWidth(200);
                DefaultTableCellRenderer tcr = new DefaultTableCellRenderer();
                columnA.setCellRenderer(tcr);
                tcr.setBackground(blueColor);
                tcr.setToolTipText("Email Address of Teacher");
            }
        }
        sorter.addMouseListenerToHeaderInTable(teacheremailTable);

        JScrollPane TeachEmailScrollPane = new JScrollPane(teacheremailTable);
        TeachEmailScrollPane.repaint();
        teacheremailTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

        TeachEmailPanel.add(TeachEmailScrollPane);
        JLabel moreL = new JLabel("Type in any additional Emails here");
        moreL.setForeground(yellowColor);
        MoreToEmailTF = new JTextField("                    ");
        MoreToEmailTF.setBackground(yellowColor);
        MoreToEmailTF.setCaretPosition(1);
        JPanel EmailTFsubPanel = new JPanel(new GridLayout(1,2));
        EmailTFsubPanel.setBackground(greenColor);
        EmailTFsubPanel.setForeground(yellowColor);
        EmailTFsubPanel.add(moreL);
        EmailTFsubPanel.add(MoreToEmailTF);
        JPanel TeachEmailButtonPanel = new JPanel(new GridLayout(1,3));
        TeachEmailButtonPanel.setBackground(greenColor);

        TeachEmailSelectButton = new stButton("Select All");
        TeachEmailSelectButton.addActionListener(new ActionListener()
        {
            public void actionPerformed (ActionEvent ae)
            {
                TeachEmailSelectButton_actionPerformed(ae);
            }
        });

        TeachEmailButton = new stButton("Ok");
        TeachEmailButton.addActionListener(new ActionListener()
        {
            public void actionPerformed (ActionEvent ae)
            {
                TeachEmailButton_actionPerformed(ae);
            }
        });

        TeachEmailcancelButton = new stButton("Cancel");
        TeachEmailcancelButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent ae)
            {
                TeachEmailcancelButton_actionPerformed(ae);
            }
        });

        TeachEmailButtonPanel.add(TeachEmailSelectButton);
        TeachEmailButtonPanel.add(TeachEmailButton);
        TeachEmailButtonPanel.add(TeachEmailcancelButton);

        JPanel TeachEmailSouthPanel = new JPanel(new GridLayout(2,1));
        TeachEmailSouthPanel.add(EmailTFsubPanel);
        TeachEmailSouthPanel.add(TeachEmailButtonPanel);
        // Modal, so the caller waits until Ok, Cancel or close.
        TeachEmailDialog = new JDialog(mainFrame,"Select the teachers you want to send Emails:",true);
        TeachEmailDialog.addWindowListener(new WindowAdapter()
        {
            public void windowClosing(WindowEvent we)
            {
                TeachEmailDialog_windowClosing(we);
            }
        });
        TeachEmailDialog.setSize(400,400);
        Container contpane = TeachEmailDialog.getContentPane();
        contpane.setLayout(new BorderLayout());
        contpane.add(TeachEmailPanel,BorderLayout.CENTER);
        contpane.add(TeachEmailSouthPanel,BorderLayout.SOUTH);
        TeachEmailDialog.setLocationRelativeTo(setupDial);
        TeachEmailDialog.show();
    }

    /** The following method chooses Selected Teach and populates the ToEMail field ith
    * selected comma demilimeted emails
    */

    private void TeachEmailButton_actionPerformed(ActionEvent aae)
    {
        // Appends each checked address plus a comma to SelectedToEmailString, then the extra
        // address, and shows the result in the To field. Two checked rows add "first,second,"; the
        // trailing comma is harmless because the senders split with StringTokenizer.
        try
        {
            SelectedEmailsV = new Vector();
            int rowCount = teacheremailTable.getRowCount();
            for (int row = 0; row < rowCount; row++)
            {
                boolean selectB = false;
                Object select = teacheremailTable.getValueAt(row, 0);
                // The check value is compared through toString, so a Boolean true and the text
                // "true" both count.
                if (select.toString().equals("true"))
                    selectB = true;
                if (selectB)
                {
                    String email = (String) teacheremailTable.getValueAt(row, 2);
                    SelectedEmailsV.add(email);
                    SelectedToEmailString = SelectedToEmailString + email + ",";
                }
            }
            if (!MoreToEmailTF.getText().trim().equals(""))
            {
                SelectedEmailsV.addElement(MoreToEmailTF.getText().trim());
                SelectedToEmailString = SelectedToEmailString + MoreToEmailTF.getText().trim() + ",";
            }
            ToEmailTF.setText(SelectedToEmailString.trim());
            System.out.println("Selected Emails are" + SelectedEmailsV);
        }
        catch (Exception e)
        {
            errormessage = "Error in TeachEmailButtonaction perfomed. Exception is " + e;
            System.out.println(errormessage);
            JOptionPane.showMessageDialog(null,errormessage,"Error",JOptionPane.ERROR_MESSAGE);
        }
        TeachEmailDialog.dispose();
    }

    /**
     * Checks or clears every row and flips the button label between Select All and Clear All. The
     * label is set inside the loop, so with no rows it does not change.
     */
    private void TeachEmailSelectButton_actionPerformed(ActionEvent aae)
    {
        int rowCount = teacheremailTable.getRowCount();
        int row = 0;
        if (TeachEmailSelectButton.getText().equals("Select All"))
        {
            for (row = 0; row < rowCount; row++)
            {
                teacheremailTable.setValueAt(Boolean.TRUE, row, 0);
                TeachEmailSelectButton.setText("Clear All");
            }
        }
        else
        {
            if (TeachEmailSelectButton.getText().equals("Clear All"))
            {
                for (row = 0; row < rowCount; row++)
                {
                    teacheremailTable.setValueAt(Boolean.FALSE, row, 0);
                    TeachEmailSelectButton.setText("Select All");
                }
            }
        }
    }

    private void TeachEmailDialog_windowClosing(WindowEvent wee)
    {
        if (TeachEmailDialog != null)
            TeachEmailDialog.dispose();
    }

    private void TeachEmailcancelButton_actionPerformed(ActionEvent aae)
    {
        TeachEmailDialog.dispose();
    }

    /**
     * Shows the saved announcement in a modal editor. Close prints the report without saving;
     * Submit saves the text, splits it into lines, refuses more than 15 lines and then prints;
     * Clear empties the editor. Each button reacts both to a click and to a key typed while it has
     * focus.
     */
    private synchronized void getAnnouncement()
    {

      // Any dialog left from an earlier call is disposed before a new one is built.
      if(popupDialog != null)
          popupDialog.dispose();

      announcementText = readAnnouncementfromfile();
      jta = new JTextArea(announcementText,20,80);
      jta.setFont(new Font("Monospaced",Font.PLAIN,12));
      jta.setLineWrap(true);
      jta.setWrapStyleWord(true);

      JPanel popupPanel = new JPanel(new GridLayout(1,1));
      popupPanel.setBackground(greenColor);
      popupPanel.setForeground(yellowColor);
      popupPanel.add(jta);

      JPanel popupButtonPanel = new JPanel(new GridLayout(1,3));
      popupButtonPanel.setBackground(greenColor);
      popupButtonPanel.setForeground(yellowColor);
      JButton popupCloseButton = new JButton("Close");
      popupCloseButton.setToolTipText("Close Announcement Box without adding it to daily absentee list");
      popupCloseButton.setMnemonic('C');
      popupCloseButton.addKeyListener(new KeyAdapter()
      {
        public void keyTyped(KeyEvent ke)
        {
          popupDialog.dispose();
          // The print class gets the current table, the announcement lines, the totals row, the
          // school, the setup summary and the date flags.
          new atDayAttendPrint(stulistTable,announcementVector,totallinedata,
          schoolNumberS,"Daily Absentee List","atDayAttend",setupinfo,samedateflag,
          daterangeflag);
        }
      });
      popupCloseButton.addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent ae)
        {
          popupDialog.dispose();
          new atDayAttendPrint(stulistTable,announcementVector,totallinedata,
          schoolNumberS,"Daily Absentee List","atDayAttend",setupinfo,samedateflag,
          daterangeflag);
        }
      });

      JButton popupButton = new JButton("Submit");
      popupButton.setToolTipText("Save announcement to text file and add it to end of daily absentee list!");
      popupButton.setMnemonic('S');
      popupButton.addKeyListener(new KeyAdapter()
      {
        public void keyTyped(KeyEvent ke)
        {
          announcementText = jta.getText();
          writeAnnouncement();
        // put the text in a vector and send it to the print class (PDF)
        // where it can be added to the PDF report

          announcementVector = getLetterText();
          // The 15-line limit is checked after saving, so an over-long announcement is already
          // stored when the warning appears, and the dialog stays open for editing.
          if (announcementVector.size() >15)
          {
            JOptionPane.showMessageDialog(popupDialog, "There is a 15 row limit for the announcment!");
            return;
          }

          popupDialog.dispose();
          new atDayAttendPrint(stulistTable,announcementVector,totallinedata,
          schoolNumberS,"Daily Absentee List","atDayAttend",setupinfo,samedateflag,
          daterangeflag);
        }
      });

      popupButton.addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent ae)
        {
          announcementText = jta.getText();
          writeAnnouncement();
        // put the text in a vector and send it to the print class (PDF)
        // where it can be added to the PDF report

          announcementVector = getLetterText();
          if (announcementVector.size() >15)
          {
            JOptionPane.showMessageDialog(popupDialog, "There is a 15 row limit for the announcment!");
            return;
          }
          popupDialog.dispose();
          new atDayAttendPrint(stulistTable,announcementVector,totallinedata,
          schoolNumberS,"Daily Absentee List","atDayAttend",setupinfo,samedateflag,
          daterangeflag);
        }
      });

      JButton clearButton = new JButton("Clear");
      clearButton.setToolTipText("Clear");
      clearButton.setMnemonic('R');
      clearButton.addKeyListener(new KeyAdapter()
      {
        public void keyTyped(KeyEvent ke)
        {
          jta.setText("");
          announcementText = "";
          jta.setText(announcementText);
        }
      });

      clearButton.addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent ae)
        {
          jta.setText("");
          announcementText = "";
          jta.setText(announcementText);
        }
      });
        popupButtonPanel.add(popupCloseButton);
        popupButtonPanel.add(clearButton);
        popupButtonPanel.add(popupButton);

        // Modal and owned by mainFrame, so printB and the text-message path wait here.
        popupDialog = new JDialog(mainFrame,"Add Announcement for Daily Absentee List.",true);
        popupDialog.getContentPane().add(new JScrollPane(popupPanel,
        JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
        JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS),BorderLayout.CENTER);
        popupDialog.getContentPane().add(popupButtonPanel,BorderLayout.SOUTH);
        int width = 650;
        int height = 300;
        jta.setCaretPosition(0);
        popupDialog.getParent();
        popupDialog.setSize(width,height);
        // Placed at the lower right of the screen, 100 pixels above the bottom edge.
        popupDialog.setLocation((int)Toolkit.getDefaultToolkit().getScreenSize().getWidth()-
        width,(int)Toolkit.getDefaultToolkit().getScreenSize().getHeight()-(height+100));
        // show blocks because the dialog is modal; setModal below runs only after it closes.
        popupDialog.show();
        popupDialog.setModal(true);
    }

    /**
     * Saves the announcement under group "atDayAttendAnnouncement", key "Announcement", with
     * apostrophes replaced by backticks; save errors are ignored.
     */
    void writeAnnouncement()
    {

      if(announcementText.equals(""))
        announcementText = "";

      String securityDistrict = String.valueOf(schoolDistrictS).trim();
      if (securityDistrict.equals("null")) securityDistrict = "";
      String securitySchool = String.valueOf(schoolNumberS).trim();
      if (securitySchool.equals("null")) securitySchool = "";
      String securityLogin = String.valueOf(LoginS).trim();
      if (securityLogin.equals("null")) securityLogin = "";

      myPreferences = new miscPreferences(securityDistrict,
          securitySchool,securityLogin,"atDayAttendAnnouncement",Master.getConnection());
      try
      {
        // apostrophes are replaced before the text is saved
        announcementText = announcementText.replace('\'','`');
        myPreferences.setPreference("Announcement", announcementText);
      }
      catch (Exception pref){}
    }

    // goes to the database and gets the announcement text
    // and formats it for use in a PDF document
    private Vector getLetterText()
    {
        // Returns the announcement as a Vector of lines for printing and e-mail. From preferences,
        // a newline is appended so every line, the last included, is cut off with its newline:
        // "A\nB" gives "A\n" and "B\n". From the fallback file lines come without newlines, and a
        // missing file gives one empty entry.
        String theText = "";
        Vector stringVec = new Vector();

        String securityDistrict = String.valueOf(schoolDistrictS).trim();
        if (securityDistrict.equals("null")) securityDistrict = "";
        String securitySchool = String.valueOf(schoolNumberS).trim();
        if (securitySchool.equals("null")) securitySchool = "";
        String securityLogin = String.valueOf(LoginS).trim();
        if (securityLogin.equals("null")) securityLogin = "";

        myPreferences = new miscPreferences(securityDistrict,
            securitySchool,securityLogin,"atDayAttendAnnouncement",Master.getConnection());
     try
        {
          theText = myPreferences.getPreference("Announcement");
          theText = theText + "\n";
          while(theText.indexOf("\n") > -1)
          {
            int lineFeed = theText.indexOf("\n");
            stringVec.addElement(theText.substring(0,lineFeed+1));
            theText = theText.substring(lineFeed+1,theText.length());
	  }
        }
        catch (Exception prefError)
        {
          try
          {
            String line = null;
            BufferedReader br = new BufferedReader(new FileReader(
            "txt/atDayAttendAnnouncement.txt"));

            line = br.readLine();
            while (line != null )
            {
              stringVec.addElement(line);
              line = br.readLine();
            }
            br.close();
          }
          catch(FileNotFoundException fnfe)
          {
            theText = "";
            stringVec.addElement(theText);
          }
          catch(IOException ioe)
          {
            theText = "";
            stringVec.addElement(theText);
          }
        }
        return stringVec;
      }

      /**
       * Returns the announcement as one string for the editor: the preference, or else the
       * fallback file with each line followed by the platform line separator, which is then saved
       * as the preference. With neither, the text is empty.
       */
      private String readAnnouncementfromfile()
      {
        Vector returnVec = new Vector();
        String line = null;
        String theText = "";
        String securityDistrict = String.valueOf(schoolDistrictS).trim();
        if (securityDistrict.equals("null")) securityDistrict = "";
        String securitySchool = String.valueOf(schoolNumberS).trim();
        if (securitySchool.equals("null")) securitySchool = "";
        String securityLogin = String.valueOf(LoginS).trim();
        if (securityLogin.equals("null")) securityLogin = "";

        myPreferences = new miscPreferences(securityDistrict,
            securitySchool,securityLogin,"atDayAttendAnnouncement",Master.getConnection());
        try
        {
          theText = myPreferences.getPreference("Announcement");
        }
        catch (Exception prefError)
        {
          try
          {
            BufferedReader br = new BufferedReader(new FileReader(
            "txt/atDayAttendAnnouncement.txt"));
            line = br.readLine();
            returnVec = new Vector();
              while (line != null )
              {
                returnVec.addElement(line+returnValue);
                line = br.readLine();
              }
            br.close();
            if(returnVec.size() < 0)
              theText = "";
            else
              for(int i = 0; i < returnVec.size(); i++)
                theText += returnVec.elementAt(i).toString();
            br.close();
            // before I return the text, I want to save it to the databaase also
            try
            {
              myPreferences.setPreference("Announcement", theText);
            }
            catch (Exception pref){}
          }

          catch(FileNotFoundException fnfe)
          {
          }
          catch(IOException ioe)
          {
          }
        }
        return theText;
      }

    /**
     * Menu item 0 is a plain "Hide Columns" entry, followed by check boxes for columns 0-13 (21
     * headers minus 7) and one for column 15. Column c therefore sits at menu index c+1 for c up
     * to 13, and column 15 at index 15.
     */
    private JMenu createMenus(JTable myTable)
    {
        JMenu columnsMenu = new JMenu("     Hide Columns     ");
        columnsMenu.add("Hide Columns");
        for(int i = 0; i < stutableheaders.size()-7; i++)
            columnsMenu.add(createCheckboxMenuItem(stutableheaders.get(i).toString(),i,myTable,columnsMenu));
        // column 15 is offered as well
        columnsMenu.add(createCheckboxMenuItem(stutableheaders.get(15).toString(),15,myTable,columnsMenu));
        return columnsMenu;
    }

    /**
     * Each box starts checked and marks its column visible. On a toggle, columns 14 and 16-20 are
     * forced hidden, the toggled column takes the box's state, and the model, table structure and
     * widths are refreshed. Columns are matched by header text taken from the action command.
     */
    private JCheckBox createCheckboxMenuItem(String name, final int col, final JTable myTable,
    final JMenu columnsMenu)
    {
        JCheckBox checkboxMenuItem = new JCheckBox(name);
        checkboxMenuItem.setSelected(true);
        columnsVisible[col] = true;
        checkboxMenuItem.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                 try
                 {
                    String event = e.getActionCommand();
                    System.out.println("Hide/Unhide " + event + " column.");
                    for(int c = 0; c < stutableheaders.size(); c++)
                    {
                        String colName = stutableheaders.get(c).toString();
                        JCheckBox check;
                        if(c == 14 || c > 15)
                            columnsVisible[c] = false;
                        if(event.equals(colName))
                        {
                            // Column 15's box is at menu index 15, the others at c+1, matching the
                            // order createMenus added them.
                            if(c == 15)
                                check = (JCheckBox)columnsMenu.getMenuComponent(c);
                            else
                                check = (JCheckBox)columnsMenu.getMenuComponent(c+1);
                            columnsVisible[c] = check.isSelected();
                            stulisttableModel.updateColumnsVisible(columnsVisible);
                            ((AbstractTableModel)myTable.getModel()).fireTableStructureChanged();
                            setColumnWidth();
                        }
                    }
                }
                catch(Exception eio)
                {
                     System.out.println("createCheckboxMenuItem:actionPerformed "+eio.getMessage());
                     eio.printStackTrace();
                }
            }
        });
        return checkboxMenuItem;
    }

    private Cursor defCur = new Cursor(Cursor.DEFAULT_CURSOR);

    private Cursor waitCur = new Cursor(Cursor.WAIT_CURSOR);

    private Color pinkColor = new Color(254,82,212);

    /**
     * Background of the address column in the teacher e-mail table.
     */
    private Color blueColor = new Color(204,255,255);

    private Color whiteColor = new Color(255,255,255);

	//*****************Variables******************************
	private Color brightGreenColor = new Color(0,204,51);

	private Color tan= new Color(254,214,189);

	private Color adobe=new Color(243, 185, 161);

	private Color avocado=new Color(196, 206, 154);

	private Color sand=new Color(247, 245, 233);

	private Color brick=new Color(243, 185, 161);

	private Color mint=new Color(229, 243, 208);

    private String checkoutafter;

    private String nocheckoutafter;

    private int length;

	private int abscodevecsize = 0;

	private File file;

	private String code = "";

    private String desc = "";

    private String CodeMessageBody = "";

    private String SavedStarter = "";

    private manualReader manualLoader = new manualReader();

	private JList TeachEmailList;

	private JDialog EditorDialog;

	private JDialog StarterDialog;

	private JDialog InstructDial2;

    private JDialog ContinuePrintD;

	private JEditorPane MessageEditorPane;

	private JEditorPane StarterEditorPane;

	private Choice distFromC;

	private Choice distToC;

	private Choice schFromC;

	private Choice schToC;

	 private JPanel mainPanel;

	 private JPanel LabelPanel;

	 private JPanel EditorButtonPanel, EditorPanel, StarterPanel, StarterButtonPanel;

	 private JPanel ButtonPanel;

	 private stButton OKButton, CancelButton;

	 private Vector headers3 = new Vector(1,1);

     private Vector coderows = new Vector(1,1);

     private Vector columns = new Vector(1,1);

     private boolean StuSelected = false;

     private boolean CodeSelected = false;

	private JScrollPane codetableScroll;

	private JScrollPane codeScroll, EditorScrollPane, StarterScrollPane;

	private static String scroll="..................Getting Teacher Emails..................";

	private boolean NotFinished = true;
}
