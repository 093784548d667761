/*
 * Builds a Swing window that counts absence records per school and grade over a date range. A
 * setup dialog collects the year, district, schools, grades, dates, up to five absence codes to
 * skip, and a SPED / non-SPED / both filter. The constructor checks permission when keypress
 * security is on, derives the school year from today's month, builds the frame and opens the setup
 * dialog. getAbsenteeCountTable then queries attendance joined to stu0001, tallies counts into one
 * PamsBucket per school and keeps detail rows in detTableHM. It swaps in a new summary table:
 * clicking a cell opens a detail dialog, and Print lays the summary out at 40 rows per landscape
 * page.
 */
package pams.atnd;

import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.misc.SetupValue;
import com.belbetec.PamsDataTypes.Util.StringUtil;
import PamsCoreLib.misc.isInCodeStore;
import PamsCoreLib.misc.miscPreferences;

import com.belbetec.PamsDataTypes.Types.PamsBucket;
import com.belbetec.PamsDataTypes.Types.PamsData;

import java.awt.BorderLayout;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.print.Book;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterJob;
import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.StringTokenizer;
import java.util.TreeMap;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.Timer;
import javax.swing.border.BevelBorder;
import javax.swing.border.LineBorder;
import javax.swing.table.TableColumn;

import pams.Master;
import pams.misc.DavTimer;
import pams.misc.ExcelAdapter;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.MiscFunctions;
import pams.misc.PAMSComboBox;
import pams.misc.PAMSLabel;
import pams.misc.PamsColors;
import pams.misc.TableSorter;
import pams.misc.manualReader;
import pams.misc.miscPrintJasperReport;
import pams.misc.secadd;
import pams.misc.stButton;
import pams.misc.stTableModel;
import pams.ui.UIListPicker;

// Program used to get absentee count for schools on pre-selected criteria

public class atMissisipiAbsenteeReport {

    // Variable declarations
    private Master master;
    /**
     * Set only when master.pk is "Y". When true the constructor runs the secadd permission check,
     * and getSetUp locks the district combo unless the user's school is "700".
     */
    private boolean hasKP = false;
    /**
     * Starts as the logged-in school from master.getSA(). It is the default school in the setup
     * dialog, the school passed to getSponsor for the frame title, and the school shown in the
     * result label.
     */
    private String schoolNumberS = "";
    /**
     * Overwritten by every getSponsor call. After the per-school loop in getAbsenteeCountTable it
     * holds the last sponsor's name, until setProgramTitle calls getSponsor(schoolNumberS) again
     * and restores the user's own school name.
     */
    private String schoolNameS = "";
    private String schoolDistrictS = "";
    /**
     * Pass type from secadd. The value "NA" stops the constructor before any window is built;
     * without keypress security it is forced to "RW".
     */
    private String Permit = "RW";
    /**
     * Four-character school year built from the two-digit years, for example "14" and "15" give
     * "1415". getAbsenteeCountTable replaces it with the year chosen in the setup dialog, and
     * every sponsor, calendar and student query filters on it.
     */
    private String userYear = "";
    private String schoolPrincName = "";
    private String schoolPhoneS = "";
    /**
     * Maps a school number to the sponsor name written by getSponsor. The summary rows read the
     * first column from here, so a school that getSponsor never saw shows a null name.
     */
    private HashMap schNamesHM = new HashMap();
    /**
     * Two-level cache of detail rows: school number, then grade key (or "Total"), then a Vector of
     * seven-cell rows. It is cleared at the start of every run, and the cell-click dialog reads
     * from it.
     */
    private HashMap detTableHM = new HashMap();
    /**
     * Maps a school number to its day start time as four digits, hour then minute, for example
     * "0800". An absence counts only when its check-out hour plus minute equals this value.
     */
    private HashMap schStartTimesHM = new HashMap();

    private Toolkit tk = Toolkit.getDefaultToolkit();
    private Statement stmt;
    private Cursor defCur = new Cursor(Cursor.DEFAULT_CURSOR);
    private Cursor waitCur = new Cursor(Cursor.WAIT_CURSOR);
    private int screenHeight;
    private int screenWidth = 0;

    // Variables for color of interface
    private Color greenColor = new Color(102, 153, 153);
    private Color yellowColor = new Color(250, 251, 206);
    private Color pinkColor = new Color(254, 82, 212);
    private Color blueColor = new Color(204, 255, 255);
    private Color whiteColor = new Color(255, 255, 255);
    private Color blackColor = new Color(0, 0, 0);
    private Color brightGreenColor = new Color(0, 204, 51);
    private Color tan = new Color(254, 214, 189);
    private Color adobe = new Color(243, 185, 161);
    private Color avocado = new Color(196, 206, 154);
    private Color sand = new Color(247, 245, 233);
    private Color brick = new Color(243, 185, 161);
    private Color mint = new Color(229, 243, 208);

    //Class Variables
    private String errormessage = "";
    private Vector districtV = new Vector();
    private manualReader manualLoader = new manualReader();

    //Frames
    JFrame mainFrame;
    JDialog messWindow;
    JDialog setupDial;
    JDialog ProgDial;

    // Panels
    private JPanel AbsentPanel;
    private JPanel titlePanel;
    private JPanel tablePanel;
    private JPanel southPanel;
    JDialog selectACodeDialog;

    // Headers
    private Vector abstableheaders = new Vector(1, 1);
    private Vector absspedtableheaders = new Vector(1, 1);
    /**
     * Eighteen comma-separated headers. setColumnWidth sizes exactly 18 columns, and the non-SPED
     * row built in getAbsenteeCountTable adds cells in this order, with PreK taken from the "-1"
     * grade bucket. All three must change together.
     */
    public String listAbsTableHeaders = "School Name,SchoolNumber,PreK,00,01,02,03,04,05,06,07,08,09,10,11,12,78,Total";
    /**
     * Seven headers for SPED-only mode. The four middle names are the keys convertGrade produces,
     * so the detail lookup can use the header text directly as a grade key.
     */
    public String listAbsSpedTableHeaders = "School Name,SchoolNumber,52,54,56,58,Total";
    // Buttons
    private stButton okay;
    private stButton cancel;
    /**
     * The skipCodeSelect fields hold SQL fragments built by parseSkipCodes and appended in order
     * to the report query. Empty strings mean no filter for that slot.
     */
    private String skipCode;
    private String skipCodeSelect;
    private String skipCode2;
    private String skipCodeSelect2;
    private String skipCode3;
    private String skipCodeSelect3;
    private String skipCode4;
    private String skipCodeSelect4;
    private String skipCode5;
    private String skipCodeSelect5;
    /**
     * The comboValue fields keep the one-character code at position 3 of each selected entry. The
     * hiddenComboValue fields keep the two-character key at positions 0-1, which is used for the
     * duplicate check.
     */
    private String comboValue5;
    private String comboValue4;
    private String comboValue3;
    private String comboValue2;
    private String comboValue;
    private String comboTotalValue;
    private String hiddenComboValue5;
    private String hiddenComboValue4;
    private String hiddenComboValue3;
    private String hiddenComboValue2;
    private String hiddenComboValue;
    /**
     * Space-joined keys of all five selections. It starts empty and is set only when the code
     * dialog's OK passes validation.
     */
    private String hiddenComboTotalValue = "";
    private TreeMap selectACodeTree;
    private String selectACodeString = "";
    private Vector selectACodeVector = new Vector();
    /**
     * The tempVal fields are the selected indexes of the five code combos. getSelectACode resets
     * all of them to 0 before building the combos, so the dialog always opens at "00 No
     * Selection".
     */
    private int tempValA;
    private int tempValB;
    private int tempValC;
    private int tempValD;
    private int tempValE;
    private PAMSComboBox absenceA;
    private PAMSComboBox absenceB;
    private PAMSComboBox absenceC;
    private PAMSComboBox absenceD;
    private PAMSComboBox absenceE;
    private JComboBox districtCombo;
    private JComboBox schoolCombo;
    JComboBox gradeFrom;
    JComboBox gradeTo;
    JTextField DateFromTF;
    JTextField DateToTF;
    JTextField SkipCodesTF;
    private JTextField schoolTF;
    Choice yearC;

    private JTable abscounttable;
    private JScrollPane abstableScroll;
    private String setupinfo = "";
    private String userSchoolStartHour = "";
    private String userSchoolStartMin = "";
    private String userSchoolEndHour = "";
    private String userSchoolEndMin = "";
    private Vector SchoolsV = new Vector();
    /**
     * Rows of the summary table from the last run, one Vector per school. It is rebuilt from empty
     * on each run and also returned by getAbsenteeCountTable.
     */
    private Vector AbsCountV = new Vector();
    // Buttons
    private stButton quitB;
    private stButton setupB;
    private stButton selectACodeButton;
    private stButton printB;

    private String gradeF;
    private String gradeT;
    private String dateF;
    private String dateT;
    /**
     * Text of the SPED filter chosen in the last run. It goes into the window title and the print
     * title, and it is empty until the first run.
     */
    private String SpedInfo = "";
    private TableColumn column;
    /**
     * The filter is encoded by two flags. Only spedB set means SPED students only, only nonspedB
     * set means non-SPED only, and both set means every student. The flags are re-derived from the
     * checkboxes at the start of each run.
     */
    private boolean spedB = false;
    private boolean nonspedB = false;

    JCheckBox SpedCB;
    JCheckBox NonSpedCB;
    JCheckBox BothCB;

    private JProgressBar progressbar;

    public atMissisipiAbsenteeReport(Master m) {
        this.master = m;
        // A single PCLDataLink on the master connection serves every query in this class. It is
        // created before the permission check because getSponsor and later calls need it.
        dlink = new PCLDataLink(Master.getConnection());

        // The "Y" flag switches on keypress security, which reads the permission, school, district
        // and login from secadd. Without it the school and district come from master.getSA() and
        // full access is assumed.
        if (m.pk.equalsIgnoreCase("Y")) {

            hasKP = true;

            // Lets check what type of permission they have before we do anything else
            secadd thisAdd = new secadd(m, "Attendance", "Mississippi Absentee Report");
            Permit = thisAdd.passType;
            schoolNumberS = this.master.getSA().getSchool();
            schoolDistrictS = this.master.getSA().getDistrict();
            LoginS = thisAdd.login;

            // A denied user only gets a message window. The return leaves mainFrame, setupDial and
            // every panel null, so none of the UI methods may be reached from this state.
            if (Permit.equals("NA")) {
                messWindow = new JDialog();
                Container tempCon = messWindow.getContentPane();
                tempCon.setLayout(new GridLayout(1, 1));
                tempCon.setBackground(greenColor);
                PAMSLabel WarningMessage = new PAMSLabel("Permission Denied. If You Feel This Is Incorrect, Please Contact Administrator.", "", true, false);
                tempCon.add(WarningMessage);
                messWindow.addWindowListener(new AtMissisipiAbsenteeReportMessageWindowListener(this));
                messWindow.setBounds(150, 250, 500, 50);
                messWindow.show();
                return;
            }

        } else {// If we made it here, let them in! (Keypress is off)

            // LoginS stays null on this path. getSetUp turns String.valueOf(null), which gives
            // "null", into an empty login before building preferences.
            schoolDistrictS = this.master.getSA().getDistrict();
            schoolNumberS = this.master.getSA().getSchool();
            Permit = "RW";
        }
        try {
            // School years roll over in August. With today's month 09 and year digits 14,
            // getCurrentYear returns "1415"; with month 03 and year digits 15, getPreviousYear
            // returns "1415" as well.
            if (Integer.parseInt(getDate().substring(0, 2)) >= 8) {
                userYear = getCurrentYear(getDate());
            } else if (Integer.parseInt(getDate().substring(0, 2)) < 8) {
                userYear = getPreviousYear(getDate());
            }
            // The order is required. maininit creates mainFrame, which setScreenSize and
            // setProgramTitle use. getTable, setTitlePanel and setButtonPanel create the three
            // panels that setConPane places. getSetUp comes last so the setup dialog opens over a
            // frame that is already visible.
            maininit();
            setScreenSize();
            setProgramTitle();
            setTitlePanel();
            getTable();
            setButtonPanel();
            setConPane();
            mainFrame.setVisible(true);
            mainFrame.addWindowListener(new AtMissisipiAbsenteeReportMainFrameWindowListener(this));
            getSetUp();

        } catch (Exception e) {
            System.out.println("Error in calling setup" + e);
        }
    }

    /**
     * Disposes both windows only when the setup dialog exists. If getSetUp failed, closing the
     * frame falls back to whatever default close operation the JFrame has.
     */
    void mainProgram_windowClosing(WindowEvent we) {
        if (setupDial != null) {
            setupDial.dispose();
            mainFrame.dispose();
        }
    }

    /**
     * Minimizing the main frame ends the program window in the same way as closing it, disposing
     * the setup dialog and then the frame.
     */
    void mainProgram_windowIconified(WindowEvent we) {
        if (setupDial != null) {
            setupDial.dispose();
            mainFrame.dispose();
        }
    }

    private void maininit() {

        // Only creates the frame. Size, title, content and visibility are applied later by the
        // constructor steps that follow.
        mainFrame = new JFrame();
        mainFrame.setBackground(greenColor);
    }

// Current date as MM/dd/yyyy
    public String getDate() {
        // The MM/dd/yyyy layout is relied on elsewhere: substring(0, 2) gives the month and
        // substring(8) gives the two-digit year.
        SimpleDateFormat formatter = new SimpleDateFormat("MM/dd/yyyy");
        Date currentDate = new Date();
        String dateString = formatter.format(currentDate);
        return dateString;
    }

// Version string displayed in the titles
    private String version() {
        String ver = " 07.18.2014 ABC";
        return ver;
    }

    /**
     * Takes the last two year digits and appends the next year's digits, padded to two places by
     * NumberFormat. Digits 14 give "1415". For digits 99 the sum 100 is wrapped to "00", giving
     * "9900".
     */
    public String getCurrentYear(String curDate) {
        NumberFormat nf = NumberFormat.getInstance();
        nf.setMinimumIntegerDigits(2);
        String yearVal = String.valueOf(nf.format(Integer.parseInt(curDate.trim().substring(8)) + 1));
        if (yearVal.trim().equals("100")) {
            yearVal = "00";
        }
        String curYear = curDate.trim().substring(8) + "" + yearVal;
        return curYear;
    }

    /**
     * Prefixes the previous year's two digits to the current ones. Digits 15 give "1415". For
     * digits 00, NumberFormat renders -1 as "-01", which is mapped to "99", giving "9900".
     */
    public String getPreviousYear(String curDate) {
        NumberFormat nf = NumberFormat.getInstance();
        nf.setMinimumIntegerDigits(2);
        String yearVal = String.valueOf(nf.format(Integer.parseInt(curDate.trim().substring(8)) - 1));
        if (yearVal.trim().equals("-01")) {
            yearVal = "99";
        }
        String preYear = yearVal + "" + curDate.trim().substring(8);
        return preYear;
    }

    /**
     * Loads one school's sponsor row for the current district and userYear. It sets schoolNameS,
     * schoolPrincName and schoolPhoneS, and caches the name through setSchoolNames. When no row
     * matches, all three are blanked and nothing is cached, so getSchoolName for that school
     * returns null.
     */
    private void getSponsor(String schnum) {
        String que = " ";
        String temp1 = "";
        String temp2 = "";
        String temp3 = "";
        String temp4 = "";
        String scharea = "";

        // The district is scrubbed before it is concatenated into the query, and the scrubbed
        // value is kept in the field for later queries.
        schoolDistrictS = StringUtil.scrub(schoolDistrictS);

        que = "select spname,spprinclname,spprincfname,spprincmidname,spphone1,spphone2,spwwwurl from sponsor where spschool='" + schnum + "' and ";
        que = que + " spdistrict='" + schoolDistrictS + "' and spyear='" + userYear + "'";
        try {
            System.out.println("query in getsponsor is " + que);
            ResultSet tmpRS = getqueryresultRS(que);
            // getqueryresultRS returns null for zero rows, so the null test is what sends "school
            // not found" to the else branch that blanks the fields.
            if (tmpRS != null && tmpRS.first()) {
                tmpRS.first();
                schoolNameS = tmpRS.getString("spname").trim();
                setSchoolNames(schnum, schoolNameS);

                /*
                 * ************************* Principal Name
                 */
                temp1 = tmpRS.getString("spprinclname");
                temp2 = tmpRS.getString("spprincfname");
                temp3 = tmpRS.getString("spprincmidname");

                if (temp1 == null) {
                    temp1 = "";

                } else {
                    temp1 = temp1.trim();
                    // Capitalizes each name part: a value like "SMITH" becomes "Smith", and a
                    // one-letter part is just upper-cased. The parts are later joined as first,
                    // middle, last and trimmed, so a missing middle name leaves a double space
                    // inside.
                    temp1 = (temp1.length() > 1) ? temp1.substring(0, 1).toUpperCase() + temp1.substring(1, temp1.length()).toLowerCase() : temp1.toUpperCase();
                }
                if (temp2 == null) {
                    temp2 = "";
                } else {
                    temp2 = temp2.trim();
                    temp2 = (temp2.length() > 1) ? temp2.substring(0, 1).toUpperCase() + temp2.substring(1, temp2.length()).toLowerCase() : temp2.toUpperCase();
                }
                if (temp3 == null) {
                    temp3 = "";
                } else {
                    temp3 = temp3.trim();
                    temp3 = (temp3.length() > 1) ? temp3.substring(0, 1).toUpperCase() + temp3.substring(1, temp3.length()).toLowerCase() : temp3.toUpperCase();
                }

                temp4 = temp2 + " " + temp3 + " " + temp1;

                schoolPrincName = temp4.trim();

                /*
                 * ************************** School Phone area code +
                 * phone
                 */
                String temp0 = "";

                schoolPhoneS = tmpRS.getString("spphone2").trim();
                scharea = tmpRS.getString("spphone1").trim();
                if ((schoolPhoneS == null) || ((schoolPhoneS != null) && (schoolPhoneS.equals("")))) {
                    schoolPhoneS = "School Office";
                } else {
                    // The area code is prefixed and every character is followed by a space, then
                    // the trailing space is trimmed. Area "601" and number "5551234" become "6 0 1
                    // 5 5 5 1 2 3 4".
                    schoolPhoneS = scharea + schoolPhoneS;
                    String temp21 = "";
                    for (int i = 0; i < schoolPhoneS.length(); i++) {
                        temp0 = schoolPhoneS.charAt(i) + " ";
                        temp21 += temp0;
                    }
                    temp21 = temp21.trim();
                    schoolPhoneS = temp21;

                }
            } else {
                schoolNameS = "";
                schoolPrincName = "";
                schoolPhoneS = "";
            }

        } catch (Exception e) {
            errormessage = "Error in 'getSponsor', exception is:  " + e;
            JOptionPane.showMessageDialog(null, errormessage, "Error", JOptionPane.ERROR_MESSAGE);
        }
    }//E-O-F-getSponsor()

    /**
     * Returns a result set already positioned on its first row, or null when the link returns
     * nothing or the query yields no rows. Callers must check for null before reading. On an
     * exception it shows an error box and returns whatever myRS held at that moment.
     */
    ResultSet getqueryresultRS(String query) {
        ResultSet myRS = null;
        try {
            String newQuery = query;

            myRS = dlink.executeQuery(newQuery,false);
            if (myRS == null) {
                errormessage = "Could not access the table error in getqueryresultRS ";
                System.out.println(errormessage);
                return null;
            }
            if (myRS.first()) {
            } else {
                errormessage = "No records Error in 'getqueryresultRS', :  ";
                System.out.println(errormessage);
                return null;
            }
        } catch (Exception RSEx) {
            errormessage = "Error in 'getqueryresultRS', exception is:  " + RSEx;
            System.out.println(errormessage);
            JOptionPane.showMessageDialog(null, errormessage, "Error", JOptionPane.ERROR_MESSAGE);
            return myRS;
        }
        return myRS;
    }

    /**
     * Normalizes a typed date before handing it to GetADate and FormatDate. Six digits MMddyy
     * become MM/dd/yy. Eight digits with no slash become MM/dd/yyyy. A ten-character value is
     * re-slashed from positions 0-1, 3-4 and 6 onward. The formatted result is written back into
     * the same field.
     */
    final void showDate(JTextField datetxt) {

        String curDateStr = datetxt.getText();
        if (curDateStr.length() == 6) {
            String month = curDateStr.substring(0, 2);
            String day = curDateStr.substring(2, 4);
            String year = curDateStr.substring(4, 6);
            curDateStr = month + "/" + day + "/" + year;
        }
        else if (curDateStr.length() == 8 && curDateStr.indexOf("/") < 0) {
            String month = curDateStr.substring(0, 2);
            String day = curDateStr.substring(2, 4);
            String year = curDateStr.substring(4, 8);
            curDateStr = month + "/" + day + "/" + year;
        }
        if (curDateStr.length() == 10) {
            String month = curDateStr.substring(0, 2);
            String day = curDateStr.substring(3, 5);
            String year = curDateStr.substring(6);
            curDateStr = month + "/" + day + "/" + year;
        }
        if (curDateStr != null) {
            curDateStr = curDateStr.trim();
        }
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
        SimpleDateFormat curFmt = new SimpleDateFormat("yyyy-MM-dd");
        GetADate newDate = new GetADate(curDateStr);
        String newDateStr = newDate.UsersInputDate;
        if (newDateStr == null) {
            newDateStr = "";
        }
        FormatDate fd = new FormatDate(newDateStr);
        String formDateStr = fd.returnFormattedDate;
        // The arguments 11, 8 and 9 are passed to MiscFunctions.makeDate exactly as they stand.
        // The field ends up showing whatever string that call returns.
        String finDateStr = MiscFunctions.makeDate(formDateStr, "/", 11, 8, 9);
        datetxt.setText(finDateStr);
    }

    /**
     * The list always starts with "000". If the district lookup yields nothing, the list is
     * replaced by the single entry "CHECK SPONSOR FILE". If it throws, the list becomes "000" plus
     * master's own district, so the combo is never empty.
     */
    private Vector getDistrictVector() {
        Vector staticDistrictVector = new Vector();
        staticDistrictVector.add("000");
        try {
            PamsData pd = SetupValue.getDistricts(dlink, master.getSA());
            pd.beforeFirst();
            while (pd.next()) {
                staticDistrictVector.add(StringUtil.scrub(pd.getString("district")));
            }
            if (staticDistrictVector.size() == 1) {
                staticDistrictVector.clear();
                staticDistrictVector.add("CHECK SPONSOR FILE");
            }
        } catch (Exception e) {
            staticDistrictVector.clear();
            staticDistrictVector.add("000");
            staticDistrictVector.add(master.getDistrict());
            System.out.println("getDistrictVector " + e);
        }
        return staticDistrictVector;
    }

    /**
     * Lists the schools for userYear and the selected district in a UIListPicker owned by the
     * setup dialog, then writes the choice into schoolTF. An empty pick clears the field. A pick
     * starting with a comma has its first two characters dropped before formatting.
     */
    public void schoolPicker() {

        PamsData schools = SetupValue.getSchools(new PCLDataLink(Master.getConnection()), master.getSA(), userYear, districtCombo.getSelectedItem().toString());
        UIListPicker lp = new UIListPicker(setupDial, "School Selection", schools, false, false);
        lp.addWindowStateListener(new AtMissisipiAbsenteeReportListPickerWindowStateListener(this, lp));
        if (lp.getString().equals("")) {
            schoolTF.setText("");
        } else if (lp.getString().startsWith(",")) {
            schoolTF.setText(StringUtil.formatCSV(lp.getString().substring(2)));
        } else {
            schoolTF.setText(StringUtil.formatCSV(lp.getString()));
        }
    }

    /**
     * Turns the skip-code text into up to five SQL fragments. "A U", for example, gives " and
     * attendance.atcoe != 'A' " and a matching one for U, with the last three slots empty. Tokens
     * after the fifth are ignored, and single quotes inside a code are doubled.
     */
    void parseSkipCodes() {

        if (SkipCodesTF.getText().toString().trim().equals("") | SkipCodesTF.getText().toString().trim() == null) {
            skipCodeSelect = "";
            skipCodeSelect2 = "";
            skipCodeSelect3 = "";
            skipCodeSelect4 = "";
            skipCodeSelect5 = "";
        }
        if (!((SkipCodesTF.getText().toString().trim()).equals("") | (SkipCodesTF.getText().toString().trim()) == null)) {

            // comboTotalValue is replaced by the trimmed field text here. That is why the "Skipped
            // Codes" label after a run shows what was actually parsed.
            comboTotalValue = SkipCodesTF.getText().toString().trim();

            if (comboTotalValue.trim().equals("")) {
                skipCodeSelect = "";
                skipCodeSelect2 = "";
                skipCodeSelect3 = "";
                skipCodeSelect4 = "";
                skipCodeSelect5 = "";
            }
            if (!comboTotalValue.trim().equals("")) {
                // Splits on spaces only, so codes must be separated by spaces. A comma-separated
                // entry would become a single token.
                StringTokenizer st = new StringTokenizer(comboTotalValue, " ");

                if (!st.hasMoreTokens()) {
                    skipCode = "";
                    skipCodeSelect = "";
                } else if (st.hasMoreTokens()) {
                    skipCode = st.nextToken().trim();
                    skipCodeSelect = " and attendance.atcoe != '" + skipCode.trim().replace("'", "''") + "' ";
                }
                if (!st.hasMoreTokens()) {
                    skipCode2 = "";
                    skipCodeSelect2 = "";
                } else if (st.hasMoreTokens()) {
                    skipCode2 = st.nextToken().trim();
                    skipCodeSelect2 = " and  attendance.atcoe != '" + skipCode2.trim().replace("'", "''") + "' ";
                }
                if (!st.hasMoreTokens()) {
                    skipCode3 = "";
                    skipCodeSelect3 = "";
                } else if (st.hasMoreTokens()) {
                    skipCode3 = st.nextToken().trim();
                    skipCodeSelect3 = " and attendance.atcoe != '" + skipCode3.trim().replace("'", "''") + "' ";
                }
                if (!st.hasMoreTokens()) {
                    skipCode4 = "";
                    skipCodeSelect4 = "";
                } else if (st.hasMoreTokens()) {
                    skipCode4 = st.nextToken().trim();
                    skipCodeSelect4 = " and attendance.atcoe != '" + skipCode4.trim().replace("'", "''") + "' ";
                }
                if (!st.hasMoreTokens()) {
                    skipCode5 = "";
                    skipCodeSelect5 = "";
                } else if (st.hasMoreTokens()) {
                    skipCode5 = st.nextToken().trim();
                    skipCodeSelect5 = " and attendance.atcoe != '" + skipCode5.trim().replace("'", "''") + "' ";
                }
            }

        }

    }

    /**
     * Reads the code-list name stored under element 'atcocd' in DATATAB and expands it through
     * master's code reader into display entries. It then builds a modal dialog of five identical
     * combos over that list. show() blocks until the OK handler or the close handler disposes the
     * dialog.
     */
    private void getSelectACode() {
        tempValA = 0;
        tempValB = 0;
        tempValC = 0;
        tempValD = 0;
        tempValE = 0;
        String selectACodeQuery = "SELECT manualcode from DATATAB where element = 'atcocd'";
        try {
            ResultSet rs = getqueryresultRS(selectACodeQuery);
            // On a database error, or when no row comes back, the handler shows the message and
            // returns before any combo or dialog is built.
            if (rs.first()) {
                selectACodeString = rs.getString("manualcode");
                if (selectACodeString != null) {
                    selectACodeString = selectACodeString.trim();
                } else {
                    selectACodeString = null;
                }
            }
            rs.close();
        } catch (Exception ex) {
            if (ex != null) {
                String message3 = "SQL Exception: " + ex.getMessage();
                System.out.println(message3);
                JOptionPane.showMessageDialog(null, message3, "Error", JOptionPane.ERROR_MESSAGE);
                return;
            }
        }
        selectACodeTree = new TreeMap();
        selectACodeVector = new Vector();
        selectACodeTree = master.getCodeReader().getCodes(selectACodeString);

        if ((selectACodeTree == null) || (selectACodeTree.isEmpty())) {
            selectACodeVector = null;
        }
        selectACodeVector = MiscFunctions.codeReaderParser(selectACodeTree);

        // Entries that are blank after trimming are removed so they cannot be chosen as a skip
        // code.
        if (selectACodeVector.size() > 0) {
            String tempCode = "";
            for (int v = 0; v < selectACodeVector.size(); v++) {
                tempCode = selectACodeVector.elementAt(v).toString();
                if (tempCode == null) {
                    tempCode = "";

                }
                tempCode = tempCode.trim();
                if (tempCode.equals("")) {
                    selectACodeVector.removeElementAt(v);
                }
            }
        }
        // The "00" entry at index 0 is the "no selection" marker.
        // selectACodeButton_actionPerformed treats a key of "00" as an empty slot.
        selectACodeVector.insertElementAt("00 No Selection", 0);
        System.out.println("SelectAcode Vector is " + selectACodeVector);
        // All five combos are built over the same Vector. The list contents are shared; only the
        // selected index differs per combo.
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
        selectACodeButton = new stButton("OK", "Skip these codes");
        selectACodeButton.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent ae) {
                selectACodeButton_actionPerformed(ae);
            }
        });
        JPanel selectACodePanel = new JPanel(new GridLayout(6, 1));
        selectACodePanel.setBorder(new LineBorder(greenColor));
        selectACodePanel.setBackground(greenColor);
        selectACodePanel.add(absenceA);
        selectACodePanel.add(absenceB);
        selectACodePanel.add(absenceC);
        selectACodePanel.add(absenceD);
        selectACodePanel.add(absenceE);
        selectACodePanel.add(selectACodeButton);

        // Modal and owned by mainFrame, so the rest of the UI is blocked while codes are being
        // picked.
        selectACodeDialog = new JDialog(mainFrame, true);
        selectACodeDialog.addWindowListener(new WindowAdapter() {

            public void windowClosing(WindowEvent we) {
                selectACodeDialog_windowClosing(we);
            }
        });
        selectACodeDialog.setTitle("Absence Codes");
        selectACodeDialog.setSize(310, 200);
        selectACodeDialog.getContentPane().add(selectACodePanel);
        selectACodeDialog.setLocationRelativeTo(selectACodeDialog);
        selectACodeDialog.show();

    }

    /**
     * Records the two-character key and the index of the new selection. The final values used for
     * the query come from selectACodeButton_actionPerformed, which reads the combos again.
     */
    void absenceA_itemStateChanged(ItemEvent ie) {
        if (ie.getSource() == absenceA) {
            System.out.println("inside selecta code absence A ");
            comboValue = "";
            comboValue = absenceA.getSelectedItem().toString().trim().substring(0, 2);
            tempValA = absenceA.getSelectedIndex();
            if (comboValue.trim().equals(null)) {
                comboValue = "";
                tempValA = 0;
            }
        }
    }

    void absenceB_itemStateChanged(ItemEvent ie) {
        if (ie.getSource() == absenceB) {
            System.out.println("inside selecta code absence B ");
            comboValue2 = "";
            comboValue2 = absenceB.getSelectedItem().toString().trim().substring(0, 2);
            tempValB = absenceB.getSelectedIndex();
            if (comboValue2.trim().equals(null)) {
                comboValue2 = "";
                tempValB = 0;
            }
        }
    }

    void absenceC_itemStateChanged(ItemEvent ie) {
        if (ie.getSource() == absenceC) {
            System.out.println("inside selecta code absence C ");
            comboValue3 = "";
            comboValue3 = absenceC.getSelectedItem().toString().trim().substring(0, 2);
            tempValC = absenceC.getSelectedIndex();

            if (comboValue3.trim().equals(null)) {
                comboValue3 = "";
                tempValC = 0;
            }
        }
    }

    void absenceD_itemStateChanged(ItemEvent ie) {
        if (ie.getSource() == absenceD) {
            System.out.println("inside selecta code absence D ");
            comboValue4 = "";
            comboValue4 = absenceD.getSelectedItem().toString().trim().substring(0, 2);
            tempValD = absenceD.getSelectedIndex();

            if (comboValue4.trim().equals(null)) {
                comboValue4 = "";
                tempValD = 0;
            }
        }
    }

    void absenceE_itemStateChanged(ItemEvent ie) {
        if (ie.getSource() == absenceE) {
            System.out.println("inside selecta code absence E ");
            comboValue5 = "";
            comboValue5 = absenceE.getSelectedItem().toString().trim().substring(0, 2);
            tempValE = absenceE.getSelectedIndex();

            if (comboValue5.trim().equals(null)) {
                comboValue5 = "";
                tempValE = 0;
            }
        }
    }

    void selectACodeDialog_windowClosing(WindowEvent we) {
        if (selectACodeDialog != null) {
            selectACodeDialog.dispose();
        }
    }

    /**
     * Validates the five selections and writes the chosen codes into SkipCodesTF. Each entry is
     * read as a key at positions 0-1 and a code at position 3: an entry "12 X Sample" gives key
     * "12" and code "X". Boxes must be filled in order. Choosing D while A, B or C is "00" shows
     * an error and keeps the dialog open.
     */
    void selectACodeButton_actionPerformed(ActionEvent ae) {
        if (ae.getSource() == selectACodeButton) {

            // A key of "00" or "" blanks both the code and the key for this box. Empty keys are
            // skipped by the duplicate checks below.
            if (absenceA.getSelectedItem().toString().trim().substring(0, 2) == null | absenceA.getSelectedItem().toString().trim().substring(0, 2).equals("00") | absenceA.getSelectedItem().toString().trim().substring(0, 2).equals("")) {
                comboValue = "";
                hiddenComboValue = "";
            } else {
                comboValue = absenceA.getSelectedItem().toString().trim().substring(3, 4);
                hiddenComboValue = absenceA.getSelectedItem().toString().trim().substring(0, 2);
            }
            if (absenceB.getSelectedItem().toString().trim().substring(0, 2) == null | absenceB.getSelectedItem().toString().trim().substring(0, 2).equals("00") | absenceB.getSelectedItem().toString().trim().substring(0, 2).equals("")) {
                comboValue2 = "";
                hiddenComboValue2 = "";

            } else {
                // A later box may be set only when every earlier box has a selection. This keeps
                // the codes packed from the left, so the space-joined text tokenizes back into the
                // same order.
                if (absenceA.getSelectedItem().toString().trim().substring(0, 2).equals("00") | absenceA.getSelectedItem().toString().trim().substring(0, 2) == null | absenceA.getSelectedItem().toString().trim().substring(0, 2).equals("")) {
                    String message1 = "Please make sure the previous boxes have a selection.";
                    JOptionPane.showMessageDialog(null, message1, "Error", JOptionPane.ERROR_MESSAGE);
                    return;
                }
                comboValue2 = absenceB.getSelectedItem().toString().trim().substring(3, 4);
                hiddenComboValue2 = absenceB.getSelectedItem().toString().trim().substring(0, 2);
            }
            if (absenceC.getSelectedItem().toString().trim().substring(0, 2) == null | absenceC.getSelectedItem().toString().trim().substring(0, 2).equals("00") | absenceC.getSelectedItem().toString().trim().substring(0, 2).equals("")) {
                comboValue3 = "";
                hiddenComboValue3 = "";
            } else {
                if (absenceA.getSelectedItem().toString().trim().substring(0, 2).equals("00") | absenceA.getSelectedItem().toString().trim().substring(0, 2) == null | absenceA.getSelectedItem().toString().trim().substring(0, 2).equals("") | absenceB.getSelectedItem().toString().trim().substring(0, 2).equals("00") | absenceB.getSelectedItem().toString().trim().substring(0, 2) == null | absenceB.getSelectedItem().toString().trim().substring(0, 2).equals("")) {
                    String message1 = "Please make sure the previous boxes have a selection.";
                    JOptionPane.showMessageDialog(null, message1, "Error", JOptionPane.ERROR_MESSAGE);
                    return;
                }
                comboValue3 = absenceC.getSelectedItem().toString().trim().substring(3, 4);
                hiddenComboValue3 = absenceC.getSelectedItem().toString().trim().substring(0, 2);
            }
            if (absenceD.getSelectedItem().toString().trim().substring(0, 2) == null | absenceD.getSelectedItem().toString().trim().substring(0, 2).equals("00") | absenceD.getSelectedItem().toString().trim().substring(0, 2).equals("")) {
                comboValue4 = "";
                hiddenComboValue4 = "";
            } else {
                if (absenceA.getSelectedItem().toString().trim().substring(0, 2).equals("00") | absenceA.getSelectedItem().toString().trim().substring(0, 2) == null | absenceA.getSelectedItem().toString().trim().substring(0, 2).equals("") | absenceB.getSelectedItem().toString().trim().substring(0, 2).equals("00") | absenceB.getSelectedItem().toString().trim().substring(0, 2) == null | absenceB.getSelectedItem().toString().trim().substring(0, 2).equals("") | absenceC.getSelectedItem().toString().trim().substring(0, 2).equals("00") | absenceC.getSelectedItem().toString().trim().substring(0, 2) == null | absenceC.getSelectedItem().toString().trim().substring(0, 2).equals("")) {
                    String message1 = "Please make sure the previous boxes have a selection.";
                    JOptionPane.showMessageDialog(null, message1, "Error", JOptionPane.ERROR_MESSAGE);
                    return;
                }
                comboValue4 = absenceD.getSelectedItem().toString().trim().substring(3, 4);
                hiddenComboValue4 = absenceD.getSelectedItem().toString().trim().substring(0, 2);
            }
            if (absenceE.getSelectedItem().toString().trim().substring(0, 2) == null | absenceE.getSelectedItem().toString().trim().substring(0, 2).equals("00") | absenceE.getSelectedItem().toString().trim().substring(0, 2).equals("")) {
                comboValue5 = "";
                hiddenComboValue5 = "";
            } else {
                if (absenceA.getSelectedItem().toString().trim().substring(0, 2).equals("00") | absenceA.getSelectedItem().toString().trim().substring(0, 2) == null | absenceA.getSelectedItem().toString().trim().substring(0, 2).equals("") | absenceB.getSelectedItem().toString().trim().substring(0, 2).equals("00") | absenceB.getSelectedItem().toString().trim().substring(0, 2) == null | absenceB.getSelectedItem().toString().trim().substring(0, 2).equals("") | absenceC.getSelectedItem().toString().trim().substring(0, 2).equals("00") | absenceC.getSelectedItem().toString().trim().substring(0, 2) == null | absenceC.getSelectedItem().toString().trim().substring(0, 2).equals("") | absenceD.getSelectedItem().toString().trim().substring(0, 2).equals("00") | absenceD.getSelectedItem().toString().trim().substring(0, 2) == null | absenceD.getSelectedItem().toString().trim().substring(0, 2).equals("")) {
                    String message1 = "Please make sure the previous boxes have a selection.";
                    JOptionPane.showMessageDialog(null, message1, "Error", JOptionPane.ERROR_MESSAGE);
                    return;
                }
                comboValue5 = absenceE.getSelectedItem().toString().trim().substring(3, 4);
                hiddenComboValue5 = absenceE.getSelectedItem().toString().trim().substring(0, 2);
            }
            // Each non-empty key is compared with the other four. Any match stops with "Duplicate
            // code selected!" and leaves SkipCodesTF unchanged.
            if (!hiddenComboValue5.trim().equals("") && !hiddenComboValue5.trim().equals(null) && !hiddenComboValue5.trim().equals("00")) {
                if (hiddenComboValue5.trim().equals(hiddenComboValue4.trim()) | hiddenComboValue5.trim().equals(hiddenComboValue3.trim()) | hiddenComboValue5.trim().equals(hiddenComboValue2.trim()) | hiddenComboValue5.trim().equals(hiddenComboValue.trim())) {
                    String message1 = "Duplicate code selected!";
                    JOptionPane.showMessageDialog(null, message1, "Error", JOptionPane.ERROR_MESSAGE);
                    return;
                }

            }
            if (!hiddenComboValue4.trim().equals("") && !hiddenComboValue4.trim().equals(null) && !hiddenComboValue4.trim().equals("00")) {
                if (hiddenComboValue4.trim().equals(hiddenComboValue5.trim()) | hiddenComboValue4.trim().equals(hiddenComboValue3.trim()) | hiddenComboValue4.trim().equals(hiddenComboValue2.trim()) | hiddenComboValue4.trim().equals(hiddenComboValue.trim())) {
                    String message1 = "Duplicate code selected!";
                    JOptionPane.showMessageDialog(null, message1, "Error", JOptionPane.ERROR_MESSAGE);
                    return;
                }

            }
            if (!hiddenComboValue3.trim().equals("") && !hiddenComboValue3.trim().equals(null) && !hiddenComboValue3.trim().equals("00")) {
                if (hiddenComboValue3.trim().equals(hiddenComboValue5.trim()) | hiddenComboValue3.trim().equals(hiddenComboValue4.trim()) | hiddenComboValue3.trim().equals(hiddenComboValue2.trim()) | hiddenComboValue3.trim().equals(hiddenComboValue.trim())) {
                    String message1 = "Duplicate code selected!";
                    JOptionPane.showMessageDialog(null, message1, "Error", JOptionPane.ERROR_MESSAGE);
                    return;
                }

            }
            if (!hiddenComboValue2.trim().equals("") && !hiddenComboValue2.trim().equals(null) && !hiddenComboValue2.trim().equals("00")) {
                if (hiddenComboValue2.trim().equals(hiddenComboValue5.trim()) | hiddenComboValue2.trim().equals(hiddenComboValue4.trim()) | hiddenComboValue2.trim().equals(hiddenComboValue3.trim()) | hiddenComboValue2.trim().equals(hiddenComboValue.trim())) {
                    String message1 = "Duplicate code selected!";
                    JOptionPane.showMessageDialog(null, message1, "Error", JOptionPane.ERROR_MESSAGE);
                    return;
                }

            }
            if (!hiddenComboValue.trim().equals("") && !hiddenComboValue.trim().equals(null) && !hiddenComboValue.trim().equals("00")) {
                if (hiddenComboValue.trim().equals(hiddenComboValue5.trim()) | hiddenComboValue.trim().equals(hiddenComboValue4.trim()) | hiddenComboValue.trim().equals(hiddenComboValue3.trim()) | hiddenComboValue.trim().equals(hiddenComboValue2.trim())) {
                    String message1 = "Duplicate code selected!";
                    JOptionPane.showMessageDialog(null, message1, "Error", JOptionPane.ERROR_MESSAGE);
                    return;
                }
            }
            hiddenComboTotalValue = "";
            // Empty slots still contribute their separators. Keys "12" and "15" with three empty
            // slots give "12 15   ", and later trimming and space tokenizing reduce this to two
            // entries.
            hiddenComboTotalValue = hiddenComboValue.trim() + " " + hiddenComboValue2.trim() + " " + hiddenComboValue3.trim() + " " + hiddenComboValue4.trim() + " " + hiddenComboValue5.trim();

            comboTotalValue = "";
            comboTotalValue = comboValue.trim() + " " + comboValue2.trim() + " " + comboValue3.trim() + " " + comboValue4.trim() + " " + comboValue5.trim();

            // SkipCodesTF is the only channel to the query. parseSkipCodes reads this text when a
            // report is run, so the chosen codes take effect only through the field.
            SkipCodesTF.setText(comboTotalValue);
            System.out.println("hiddenCombototalvalue " + hiddenComboTotalValue);
            System.out.println("Combototalvalue " + comboTotalValue);
            // Focus moves to the setup dialog's Okay button before the modal code dialog is
            // disposed.
            okay.requestFocus();
            selectACodeDialog.dispose();
        }
    }

// Build the initial, empty absentee table
    private void getTable() {
        // Builds the table shown before any report has run. It holds one row of 18 empty cells
        // under the full non-SPED headers, inside a TableSorter whose header clicks sort the
        // columns.
        if (tablePanel == null) {
            tablePanel = new JPanel(new BorderLayout());
        }
        tablePanel.setBackground(greenColor);
        tablePanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
        // Both header vectors are filled once here. createTableHeaders appends without clearing,
        // so calling it again would double the columns.
        createTableHeaders();
        createSpedTableHeaders();
        int numCols = abstableheaders.size();
        Vector dummyv = new Vector(1, 1);
        int maxcols = numCols - 1;
        for (int ii = 0; ii < numCols; ii++) {
            dummyv.addElement("");
        }
        Vector temprows = new Vector(1, 1);
        temprows.addElement(dummyv);

        AbsentPanel = new JPanel(new GridLayout());
        atMissisipiAbsenteeReportsTableModel abstableModel = new atMissisipiAbsenteeReportsTableModel(temprows, abstableheaders, temprows.size(), abstableheaders.size());
        TableSorter sorter = new TableSorter(abstableModel);
        abscounttable = new JTable(sorter);
        abscounttable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        sorter.addMouseListenerToHeaderInTable(abscounttable);
        abstableScroll = new JScrollPane(abscounttable);
        for (int j = 0; j <= maxcols; j++) {
            column = abscounttable.getColumnModel().getColumn(j);
        }
        setColumnWidth();

        abstableScroll.setBackground(greenColor);
        AbsentPanel.add(abstableScroll);

        // Empty placeholders use the same two-row, 35-pixel north strip that getAbsenteeCountTable
        // later fills with the setup labels, so the layout does not jump when results arrive.
        JPanel SelectedPanel = new JPanel(new GridLayout(2, 1, 5, 5));
        SelectedPanel.setPreferredSize(new Dimension(0, 35));

        JPanel s1Panel = new JPanel();

        JPanel s2Panel = new JPanel();

        GridLayout gLayout1 = new GridLayout();
        GridLayout gLayout2 = new GridLayout();

        s1Panel.setLayout(gLayout1);
        s2Panel.setLayout(gLayout2);

        SelectedPanel.add(s1Panel, null);
        SelectedPanel.add(s2Panel, null);

        JPanel FooterPanel = new JPanel();

        tablePanel.add(SelectedPanel, BorderLayout.NORTH);
        tablePanel.add(AbsentPanel, BorderLayout.CENTER);
        tablePanel.add(FooterPanel, BorderLayout.SOUTH);

    }

    /**
     * Appends one trimmed header per comma-separated token to abstableheaders. Empty tokens become
     * "". The count must stay at 18 to match setColumnWidth and the rows built for the non-SPED
     * view.
     */
    public void createTableHeaders() {
        StringTokenizer str = new StringTokenizer(listAbsTableHeaders, ",");
        int len = str.countTokens();
        for (int ii = 0; ii < len; ii++) {
            String s = str.nextToken();
            if (MiscFunctions.isEmptyOrNull(s)) {
                s = "";
            } else {
                s = s.trim();
            }
            abstableheaders.addElement(s);
        }
    }

    /**
     * Same as createTableHeaders but for the seven-column SPED-only header list.
     */
    public void createSpedTableHeaders() {
        StringTokenizer str = new StringTokenizer(listAbsSpedTableHeaders, ",");
        int len = str.countTokens();
        for (int ii = 0; ii < len; ii++) {
            String s = str.nextToken();
            if (MiscFunctions.isEmptyOrNull(s)) {
                s = "";
            } else {
                s = s.trim();
            }
            absspedtableheaders.addElement(s);
        }
    }

// Formatting of Buttons
    public void setButtonPanel() {
        // Builds the Setup, Quit and Print row in a 1x3 grid between two green spacer panels. Each
        // button forwards to its _actionPerformed method.
        try {
            southPanel = new JPanel(new BorderLayout());
            southPanel.setPreferredSize(new Dimension(0, 50));

            JPanel space1Panel = new JPanel();
            JPanel space2Panel = new JPanel();
            JPanel buttonPanel = new JPanel(new GridLayout(1, 3, 10, 10));
            buttonPanel.setPreferredSize(new Dimension(0, 45));
            space1Panel.setBackground(greenColor);
            buttonPanel.setBackground(greenColor);
            space2Panel.setBackground(greenColor);

            setupB = new stButton("Setup", "Get Setup");
            quitB = new stButton("Quit", "Quit program");
            printB = new stButton("Print", "Print Absentee Report");

            setupB.setBorder(new BevelBorder(BevelBorder.RAISED));
            quitB.setBorder(new BevelBorder(BevelBorder.RAISED));
            printB.setBorder(new BevelBorder(BevelBorder.RAISED));

            setupB.addActionListener(new java.awt.event.ActionListener() {

                public void actionPerformed(ActionEvent e) {
                    setupB_actionPerformed(e);
                }
            });
            //Code to quit program 
            quitB.addActionListener(new java.awt.event.ActionListener() {

                public void actionPerformed(ActionEvent e) {
                    quitB_actionPerformed(e);
                }
            });
            printB.addActionListener(new java.awt.event.ActionListener() {

                public void actionPerformed(ActionEvent e) {
                    printB_actionPerformed(e);
                }
            });

            buttonPanel.add(setupB);
            buttonPanel.add(quitB);
            buttonPanel.add(printB);
            southPanel.add(space1Panel, BorderLayout.NORTH);
            southPanel.add(space2Panel, BorderLayout.SOUTH);
            southPanel.add(buttonPanel, BorderLayout.CENTER);
        } catch (Exception be) {
            System.out.println("Exception in setting buttons" + be);
        }
    }

    // Setup button onClick
    void setupB_actionPerformed(ActionEvent e) {
        // Every press builds a brand-new setup dialog and new controls. The previous dialog object
        // is simply replaced in setupDial.
        try {
            getSetUp();
        } catch (Exception sete) {
            System.out.println("error in getting setup" + sete);
        }
    }

// Quit Program
    void quitB_actionPerformed(ActionEvent e) {
        // Closes the current setup dialog, then the main frame.
        setupDial.dispose();
        mainFrame.dispose();
    }

// Print
    void printB_actionPerformed(ActionEvent e) {
        // Prints whatever abscounttable holds at the moment. Before the first run that is the
        // blank placeholder row, and setupinfo is still empty.
        try {
            new atMissisipiAbsenteeReportPrintClass(abscounttable, "Mississippi Absentee Report for " + SpedInfo, schoolNameS, "atMissisipiAbsenteeReport", setupinfo);
        } catch (Exception sete) {
            System.out.println("error in printing class" + sete);
        }
    }
//Title panel
    public void setTitlePanel() {

        // Builds the header strip: a title label, which gets the SPED text only after a run, and
        // date and time labels that DavTimer keeps updated once started at the end.
        titlePanel = new JPanel(new BorderLayout());
        JLabel titleLabelL = new JLabel();
        titleLabelL.setForeground(blackColor);
        JPanel tradeMarkPanel = new JPanel(new FlowLayout());
        JPanel dateTimePanel = new JPanel(new FlowLayout());
        if (!SpedInfo.trim().equals("")) {
            titleLabelL.setText("Mississippi Absentee Report for " + SpedInfo);
        } else {
            titleLabelL.setText("Mississippi Absentee Report ");
        }
        titleLabelL.setHorizontalTextPosition(SwingConstants.CENTER);
        tradeMarkPanel.add(titleLabelL);

        JLabel DateLabelL = new JLabel();
        DateLabelL.setForeground(blackColor);
        JLabel TimeLabelL = new JLabel();
        TimeLabelL.setForeground(blackColor);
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
     * Min, max and preferred widths are equal, which pins each of the 18 columns to a fixed width.
     * The loop bound and array lengths must equal the non-SPED column count, or getColumn throws.
     */
    public void setColumnWidth() {

        int[] minArray = {250, 100, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 60};
        int[] maxArray = {250, 100, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 60};
        int[] prefArray = {250, 100, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 60};
        for (int i = 0; i < 18; i++) {
            column = abscounttable.getColumnModel().getColumn(i);
            abscounttable.sizeColumnsToFit(JTable.AUTO_RESIZE_OFF);
            column.setMinWidth(minArray[i]);
            column.setMaxWidth(maxArray[i]);
            column.setPreferredWidth(prefArray[i]);
        }
    }

    /**
     * Seven fixed widths for the SPED-only layout. It is used only when the table was built from
     * absspedtableheaders.
     */
    public void setSpedColumnWidth() {

        int[] minArray = {250, 100, 40, 40, 40, 40, 60};
        int[] maxArray = {250, 100, 40, 40, 40, 40, 60};
        int[] prefArray = {250, 100, 40, 40, 40, 40, 60};
        for (int i = 0; i < 7; i++) {
            column = abscounttable.getColumnModel().getColumn(i);
            abscounttable.sizeColumnsToFit(JTable.AUTO_RESIZE_OFF);
            column.setMinWidth(minArray[i]);
            column.setMaxWidth(maxArray[i]);
            column.setPreferredWidth(prefArray[i]);
        }
    }

// Set the Size of the Screen 
    public void setScreenSize() {
        // Fills the screen width and leaves a twenty-fifth of the height free. A 1080-pixel-high
        // screen gives 1080 - 43 = 1037.
        screenHeight = (int) (tk.getScreenSize().getHeight());
        screenWidth = (int) (tk.getScreenSize().getWidth());
        screenHeight = screenHeight - (screenHeight / 25);
        mainFrame.setSize(screenWidth, screenHeight);
    }

// Title of the Program
    public void setProgramTitle() {
        // getSponsor is called first so schoolNameS belongs to the user's own school again. This
        // matters after a run, whose per-school loop leaves the last school's name in that field.
        getSponsor(schoolNumberS);
        if (schoolNumberS == null) {
            schoolNumberS = "000";
        }
        mainFrame.setTitle("Absentee Report  Site:" + schoolNumberS + "   " + schoolNameS + "Program: atMissisipiAbsenteeReport.java " + version());
    }

    //Main Container
    public void setConPane() {
        // The three panels must already exist: setTitlePanel, getTable and setButtonPanel create
        // them before this is called.
        Container conPane = null;
        conPane = mainFrame.getContentPane();
        conPane.setLayout(new BorderLayout());
        conPane.setBackground(greenColor);
        conPane.add(titlePanel, BorderLayout.NORTH);
        conPane.add(tablePanel, BorderLayout.CENTER);
        conPane.add(southPanel, BorderLayout.SOUTH);
    }

    
    /**
     * Splits space-separated codes into a Vector of at most five bare codes, and returns null for
     * an empty string. It also writes the bare codes into the skipCodeSelect fields. Because
     * parseSkipCodes keeps SQL clauses in those same fields, it must not run between
     * parseSkipCodes and the building of reportquery.
     */
    private Vector determineIgnoreCodes(String comboTotal) {
        Vector ignoreVec = new Vector(1, 1);

        String addOn = "";
        if (!comboTotal.equals("")) {

            StringTokenizer st = new StringTokenizer(comboTotal, " ");

            if (!st.hasMoreTokens()) {
                skipCode = "";
                skipCodeSelect = "";
            } else if (st.hasMoreTokens()) {
                skipCode = st.nextToken().trim();
                skipCodeSelect = skipCode.trim();
                ignoreVec.addElement(skipCodeSelect);
            }
            if (!st.hasMoreTokens()) {
                skipCode2 = "";
                skipCodeSelect2 = "";
            } else if (st.hasMoreTokens()) {
                skipCode2 = st.nextToken().trim();
                skipCodeSelect2 = skipCode2.trim();
                ignoreVec.addElement(skipCodeSelect2);
            }
            if (!st.hasMoreTokens()) {
                skipCode3 = "";
                skipCodeSelect3 = "";
            } else if (st.hasMoreTokens()) {
                skipCode3 = st.nextToken().trim();
                skipCodeSelect3 = skipCode3.trim();
                ignoreVec.addElement(skipCodeSelect3);
            }
            if (!st.hasMoreTokens()) {
                skipCode4 = "";
                skipCodeSelect4 = "";
            } else if (st.hasMoreTokens()) {
                skipCode4 = st.nextToken().trim();
                skipCodeSelect4 = skipCode4.trim();
                ignoreVec.addElement(skipCodeSelect4);
            }
            if (!st.hasMoreTokens()) {
                skipCode5 = "";
                skipCodeSelect5 = "";
            } else if (st.hasMoreTokens()) {
                skipCode5 = st.nextToken().trim();
                skipCodeSelect5 = skipCode5.trim();
                ignoreVec.addElement(skipCodeSelect5);
            }
        } else if (comboTotal.equals("")) {
            skipCodeSelect = "";
            skipCodeSelect2 = "";
            skipCodeSelect3 = "";
            skipCodeSelect4 = "";
            skipCodeSelect5 = "";
            ignoreVec = null;
        } else {
            skipCodeSelect = "";
            skipCodeSelect2 = "";
            skipCodeSelect3 = "";
            skipCodeSelect4 = "";
            skipCodeSelect5 = "";
            ignoreVec = null;
        }
        return ignoreVec;
    }
    // Dialog box when setup is selected

    private void getSetUp() throws IOException {
        // Builds the modeless setup dialog as eight stacked rows: year, district, school, grades,
        // dates, skip codes, SPED filter and buttons. Defaults are applied first. Saved
        // preferences, or the text file if preferences fail, then override them.
        try {

            setupDial = new JDialog(mainFrame, "Setup Box    " + version(), false);
            setupDial.setBackground(greenColor);
            new JLabel("        ");

            JLabel districtLabel;
            JLabel schoolLabel;
            JLabel yearL;
            JLabel gradeL;
            PAMSLabel SkipCodesL;
            PAMSLabel DateFromL;

            Container tempCon = setupDial.getContentPane();
            tempCon.setBackground(greenColor);
            tempCon.setLayout(new GridLayout(8, 1));

            setupDial.setBackground(greenColor);
            JPanel setupPanel = new JPanel();
            setupPanel.setBackground(greenColor);
            setupPanel.setForeground(yellowColor);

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
            JPanel subpanel7 = new JPanel(new GridLayout(1, 3));
            subpanel7.setBackground(greenColor);
            JPanel buttonpanel = new JPanel(new GridLayout(1, 2));
            buttonpanel.setBackground(greenColor);

            yearC = new Choice();
            Vector yearV = manualLoader.getVector("schoolyear");
            Vector yearstringV = new Vector(1, 1);
            // Each year from the manual loader is wrapped in a one-element Vector, whose toString
            // adds brackets. The loop below strips them again: "1415" becomes "[1415]", splitting
            // on "[" leaves "1415]", and splitting on "]" leaves "1415".
            for (int i = 0; i < yearV.size(); i++) {
                Vector holdingV = new Vector(1, 1);
                holdingV.add(yearV.elementAt(i).toString());
                yearstringV.add(holdingV);

            }
            for (int i = 0; i <= yearstringV.size() - 1; i++) {
                String d = yearstringV.elementAt(i).toString();

                StringTokenizer str = new StringTokenizer(d, "[");
                int len = str.countTokens();
                if (len == 1 || len == 2) {
                    d = str.nextToken();
                    StringTokenizer str2 = new StringTokenizer(d, "]");
                    if (len == 1) {
                        d = str2.nextToken();
                    }
                }
                yearC.add(d);
            }
            // Preselects the year derived in the constructor. Choice.select does nothing when the
            // value is not in the list, leaving the first year selected.
            yearC.select(userYear);
            yearC.setBackground(yellowColor);
            yearL = new JLabel("SCHOOL YEAR:");
            yearL.setForeground(yellowColor);
            subpanel1.add(yearL);
            subpanel1.add(yearC);

            districtLabel = new JLabel(" DISTRICT:");
            districtLabel.setBackground(greenColor);
            districtLabel.setForeground(yellowColor);
            districtV = getDistrictVector();

            districtCombo = new JComboBox(districtV);
            if (hasKP & !schoolNumberS.trim().equals("700")) {
                districtCombo.setEnabled(false);
            }
            districtCombo.setToolTipText("Select district number");
            // Selects the user's district if the combo contains it. The combo's selected item
            // becomes the district of the next run.
            districtCombo.setSelectedItem(schoolDistrictS);
            districtCombo.setBackground(yellowColor);
            subpanel2.add(districtLabel);
            subpanel2.add(districtCombo);

            schoolLabel = new JLabel(" SCHOOL:");
            schoolLabel.setBackground(greenColor);
            schoolLabel.setForeground(yellowColor);

            // Shows the school wrapped in single quotes, for example "'012'". getSetupSchools
            // strips the quotes and splits on commas. The field is read-only, so the school list
            // changes only through the picker that its mouse listener opens.
            schoolTF = new JTextField("'"+schoolNumberS+"'");
            schoolTF.setEditable(false);
            schoolTF.addMouseListener(new AtMissisipiAbsenteeReportSchoolMouseListener(this));
            // Refreshes schoolNameS and the school's cached name for the default school before the
            // dialog is shown.
            getSponsor(schoolNumberS);
            schoolTF.setToolTipText("Select school number");
            schoolTF.setBackground(yellowColor);
            subpanel3.add(schoolLabel);
            subpanel3.add(schoolTF);

            gradeL = new JLabel("INCLUDE GRADES:");
            gradeL.setForeground(yellowColor);
            // Grade choices run from "-1" through "12", defaulting to the full range. The chosen
            // values appear in setupinfo and in the result label.
            String tran[] = {"", "-1", "00", "01", "02", "03", "04", "05", "06", "07",
                "08", "09", "10", "11", "12"};
            gradeFrom = new JComboBox();
            gradeFrom.setBackground(yellowColor);
            for (int s = 0; s < tran.length; s++) {
                gradeFrom.addItem(tran[s]);
            }
            gradeFrom.setSelectedItem("-1");

            gradeTo = new JComboBox();
            for (int s = 0; s < tran.length; s++) {
                gradeTo.addItem(tran[s]);
            }
            gradeTo.setSelectedItem("12");
            gradeTo.setBackground(yellowColor);
            subpanel4.add(gradeL);
            subpanel4.add(gradeFrom);
            JLabel gradetoL;
            gradetoL = new JLabel("THRU:");
            gradetoL.setForeground(yellowColor);
            subpanel4.add(gradetoL);
            subpanel4.add(gradeTo);

            DateFromL = new PAMSLabel("DATE FROM:");
            DateFromL.setForeground(yellowColor);
            // Defaults the start date to the school's calendar start and the end date to today.
            // Either can be replaced by saved preferences below.
            String schoolstartdate = getschoolstart(schoolNumberS);
            DateFromTF = new JTextField(schoolstartdate);
            DateFromTF.addMouseListener(new AtMissisipiAbsenteeReportDateFromMouseListener(this));
            DateFromTF.setBackground(yellowColor);
            PAMSLabel DateToL;
            DateToL = new PAMSLabel(" TO:");
            DateToL.setForeground(yellowColor);
            DateToTF = new JTextField(getDate().trim());
            DateToTF.addMouseListener(new AtMissisipiAbsenteeReportDateToMouseListener(this));
            DateToTF.setBackground(yellowColor);
            subpanel5.add(DateFromL);
            subpanel5.add(DateFromTF);
            subpanel5.add(DateToL);
            subpanel5.add(DateToTF);

            SkipCodesL = new PAMSLabel("SKIP CODES  : ");
            SkipCodesL.setForeground(yellowColor);
            // A field of blanks trims to "", so parseSkipCodes adds no skip clauses unless codes
            // are chosen.
            SkipCodesTF = new JTextField("                                          ");
            SkipCodesTF.setBackground(yellowColor);
            SkipCodesTF.addMouseListener(new AtMissisipiAbsenteeReportSkipCodesMouseListener(this));

            subpanel6.add(SkipCodesL);
            subpanel6.add(SkipCodesTF);

            SpedCB = new JCheckBox("SPED", false);
            SpedCB.setBackground(greenColor);
            SpedCB.setForeground(yellowColor);

            NonSpedCB = new JCheckBox("NON-SPED", false);
            NonSpedCB.setBackground(greenColor);
            NonSpedCB.setForeground(yellowColor);

            // BOTH starts checked, matching the "all students" filter. The action handlers keep
            // the three boxes mutually exclusive.
            BothCB = new JCheckBox("BOTH", true);
            BothCB.setBackground(greenColor);
            BothCB.setForeground(yellowColor);
            SpedCB.addActionListener(new AtMissisipiAbsenteeReportSpedListener(this));
            NonSpedCB.addActionListener(new AtMissisipiAbsenteeReportNonSpedListener(this));
            BothCB.addActionListener(new AtMissisipiAbsenteeReportBothListener(this));
            subpanel7.add(SpedCB);
            subpanel7.add(NonSpedCB);
            subpanel7.add(BothCB);
            // String.valueOf turns a null field into the text "null", which is mapped back to ""
            // so the preference key never contains that word.
            String securityDistrict = String.valueOf(schoolDistrictS).trim();
            if (securityDistrict.equals("null")) {
                securityDistrict = "";
            }
            String securitySchool = String.valueOf(schoolNumberS).trim();
            if (securitySchool.equals("null")) {
                securitySchool = "";
            }
            String securityLogin = String.valueOf(LoginS).trim();
            if (securityLogin.equals("null")) {
                securityLogin = "";
            }
            // Preferences are keyed by district, school, login and program name, so each user
            // keeps separate saved settings per site.
            myPreferences = new miscPreferences(securityDistrict, securitySchool, securityLogin, "atMississipiAbsenteeReport", Master.getConnection());
            try {
                yearC.select(myPreferences.getPreference("Year"));
                gradeFrom.setSelectedItem(myPreferences.getPreference("GradeFrom"));
                gradeTo.setSelectedItem(myPreferences.getPreference("GradeTo"));
                DateFromTF.setText(myPreferences.getPreference("DateFrom"));
                DateToTF.setText(myPreferences.getPreference("DateTo"));
                SkipCodesTF.setText(myPreferences.getPreference("SkipCodes"));
            } catch (Exception Error) {
                try {
                    DataInputStream in = new DataInputStream(new FileInputStream("txt/atMissisipiAbsenteeReportSetup.txt"));
                    String year = in.readLine();
                    yearC.select(year);
                    String gradefro = in.readLine();
                    gradeFrom.setSelectedItem(gradefro);
                    String grade2 = in.readLine();
                    gradeTo.setSelectedItem(grade2);
                    String datefro = in.readLine();
                    DateFromTF.setText(datefro);
                    String date2 = in.readLine();
                    DateToTF.setText(date2);
                    String skipcodes = in.readLine();
                    SkipCodesTF.setText(skipcodes);
                    in.close();
                    myPreferences.setPreference("Year", yearC.getSelectedItem().toString());
                    myPreferences.setPreference("GradeFrom", gradeFrom.getSelectedItem().toString());
                    myPreferences.setPreference("GradeTo", gradeTo.getSelectedItem().toString());
                    myPreferences.setPreference("DateFrom", DateFromTF.getText());
                    myPreferences.setPreference("DateTo", DateToTF.getText());
                    myPreferences.setPreference("SkipCodes", SkipCodesTF.getText());
                } catch (Exception ie) {
                }
            }

            // Okay and Cancel are wired to separate listener objects that receive this instance.
            okay = new stButton("Okay", "Get Absentee Count");
            cancel = new stButton("Cancel", "Cancel Setup Options");
            okay.addActionListener(new AtMissisipiAbsenteeReportOkayListener(this));
            cancel.addActionListener(new AtMissisipiAbsenteeReportCancelListener(this));
            buttonpanel.add(okay);
            buttonpanel.add(cancel);

            tempCon.add(subpanel1);
            tempCon.add(subpanel2);
            tempCon.add(subpanel3);
            tempCon.add(subpanel4);
            tempCon.add(subpanel5);
            tempCon.add(subpanel6);
            tempCon.add(subpanel7);
            tempCon.add(buttonpanel);
            tempCon.setBackground(greenColor);
            // Fixed position and size. The dialog is modeless, so the main frame stays usable
            // while it is open.
            setupDial.setBounds(365, 130, 400, 300);
            setupDial.show();

        } catch (Exception setupEx) {
            System.out.println("in 'getSetup', exception  is:  " + setupEx);
            System.out.println("Unable to show the setup dialog screen");
        }
    }

    /**
     * Clicking the skip-code field clears it and opens the modal code picker. If the picker is
     * closed without a valid OK, the field stays empty and no codes are skipped.
     */
    void skipcodesTF_mouseClicked(MouseEvent me) {
        if (me.getSource() == SkipCodesTF) {
            SkipCodesTF.setText("");
            getSelectACode();
        }
    }

    /**
     * The handler forces this box on and the other two off, making the three checkboxes act as a
     * radio group. getAbsenteeCountTable derives the flags from the boxes again in any case.
     */
    final void SpedCB_actionPerformed(ActionEvent ae) {
        if (ae.getSource() == SpedCB) {
            SpedCB.setSelected(true);
            NonSpedCB.setSelected(false);
            BothCB.setSelected(false);
            spedB = true;
            nonspedB = false;
        }
    }

    final void NonSpedCB_actionPerformed(ActionEvent ae) {
        if (ae.getSource() == NonSpedCB) {
            NonSpedCB.setSelected(true);
            SpedCB.setSelected(false);
            BothCB.setSelected(false);
            spedB = false;
            nonspedB = true;
        }
    }

    final void BothCB_actionPerformed(ActionEvent ae) {
        if (ae.getSource() == BothCB) {
            BothCB.setSelected(true);
            SpedCB.setSelected(false);
            NonSpedCB.setSelected(false);
            spedB = true;
            nonspedB = true;
        }
    }

    /**
     * Builds a non-modal "Please wait" dialog centred on the frame, with a message and a Cancel
     * button. Cancel sets proceed to false, disposes this dialog and the setup dialog, and shows
     * "Program Stopped!".
     */
    final void showProcessingMsg() {
        ProgDial = new JDialog(mainFrame, "Please wait...", false);
        Container tempCon = ProgDial.getContentPane();
        tempCon.setLayout(new BorderLayout());
        ProgDial.setSize(500, 150);
        Dimension frmSize = mainFrame.getSize();
        // Centres the 500x150 dialog within the frame's size: a 1920x1037 frame gives (710, 443).
        ProgDial.setLocation((frmSize.width - 500) / 2, ((frmSize.height - 150) / 2));
        JPanel mainPanel = new JPanel(new BorderLayout());
        tempCon.add(mainPanel, BorderLayout.CENTER);
        processPanel = new JPanel(new GridLayout(2, 1));
        processPanel2 = new JPanel(new BorderLayout());
        processPanel3 = new JPanel();

        progressbar = new JProgressBar();
        progressbar.setMinimum(0);
        progressbar.setMaximum(500);
        processLabel = new JLabel();
        processLabel.setHorizontalTextPosition(SwingConstants.CENTER);
        processLabel.setHorizontalAlignment(SwingConstants.CENTER);
        String scroll = "......Gathering Absentee Information.........";
        processLabel.setText(scroll);
        processLabel.setFont(new Font("Helvetica", Font.BOLD, 16));
        processPanel2.add(processLabel, BorderLayout.CENTER);

        processStopB = new stButton("Cancel", "Cancel Process");
        processStopB.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent ae) {
                proceed = false;
                ProgDial.dispose();
                if (setupDial != null) {
                    setupDial.dispose();
                }
                System.out.println("inside cancel button action performed of showprocessingmessage");
                JOptionPane.showMessageDialog(mainFrame, "Program Stopped!", "WARNING", JOptionPane.WARNING_MESSAGE);

            }
        });
        processPanel3.add(processStopB);
        processPanel.add(processPanel2);
        processPanel.add(processPanel3);
        mainPanel.add(processPanel, BorderLayout.CENTER);
        ProgDial.setResizable(false);
        processPanel.paint(processPanel.getGraphics());
        progressbar.setStringPainted(true);
        ProgDial.setVisible(true);
        ProgDial.show();
        ProgDial.addWindowListener(
                new WindowAdapter() {

                    public void windowClosing(WindowEvent e) {
                        System.out.println("bye");
                    }
                });

    }
        /**
         * Returns the clstart value of the type '10' calendar row for userYear, the district and
         * the given school. If the school has none, it falls back to district-level rows, meaning
         * school numbers starting "70" or blank or null. It returns "" when nothing is found or an
         * SQL error occurs.
         */
        public  String getschoolstart(String school) {
        String clquery = "";
        String schoolstart = "";
        String message3 = "";

        clquery = "Select clstart,clend from calendar where clyear='"+userYear+"' and ";
        clquery = clquery + " cldistrict='" + schoolDistrictS + "' and clschool='" + school + "' and ";
        clquery = clquery + " cltype='10' ";
        try {
            ResultSet calrs = dlink.executeQuery(clquery, false);
            System.out.println("query from getschoolstart "+ clquery);
            if (calrs == null) {
                System.out.println("Could not access the table, \"calendar\"");
            }
            if (!calrs.first()) {
                message3 = "No Calender records for school number, " + school + "  district number, " + schoolDistrictS + " and year, " + userYear + "";
                System.out.println(message3);
                clquery = "Select clstart,clend from calendar where clyear='"+userYear+"' and ";
                clquery = clquery + " cldistrict='" + schoolDistrictS + "' and (clschool like '70%' or btrim(clschool)='' or clschool is null) and ";
                clquery = clquery + " cltype='10' ";
                calrs = dlink.executeQuery(clquery, false);
                System.out.println("query2 from getschoolstart "+ clquery);
                if (calrs == null) {
                    System.out.println("Could not access the table, \"calendar\"");
                }
                if (!calrs.first()) {
                    message3 = "No Calender records for school number, 700 or ''"
                            + " or null" + "  district number, " + schoolDistrictS
                            + " and year, " + userYear + "";
                    System.out.println(message3);
                }
            }
            if (calrs.first()) {
                calrs.first();
                message3 = "Found Calender record!";
                System.out.println(message3);
                // Walks every matching row, so the last row's start date wins. A blank start is
                // replaced by today's date.
                do {
                    schoolstart = calrs.getString("clstart");
                    if (schoolstart == null || schoolstart.trim().equals("")) {
                        schoolstart = getDate().trim();
                    }else{ schoolstart=schoolstart.trim();}
                } while (calrs.next());
            }
            calrs.close();
        }//** End of try statement

        //** Catch any SQL exceptions that may occur
        catch (SQLException e) {
            for (SQLException ex = e; ex != null; ex = ex.getNextException()) {
                message3 = "SQL Exception: " + ex.getMessage();
                System.out.println(message3);
            }
        }
        return schoolstart;
    }
    /**
     * Reads the day's begin and end times from the type '10' calendar rows for the school, with
     * the same district-level fallback as getschoolstart. It stores the begin time as hour plus
     * minute in schStartTimesHM for the absence filter. When no calendar row exists, "" is stored
     * and no absence at that school can match.
     */
    public void getcalendarvalues(String school) {

        String beginhour = "";
        String beginmin = "";
        String endhour = "";
        String endmin = "";

        String sch = school;
        String begintime = "";
        String endtime = "";

        // The SQL CASE substitutes '08:00' and '15:00' for null, blank or 'HH:MM' times, so the
        // Java code always receives a five-character HH:MM value when a row exists.
        String calquery = "SELECT case when cldaybeginstime is null or btrim(cldaybeginstime)='' or btrim(cldaybeginstime) like 'HH:MM' then '08:00' else btrim(cldaybeginstime) end as cldaybeginstime,case when cldayendstime is null or btrim(cldayendstime)='' or btrim(cldayendstime) like 'HH:MM' then '15:00' else btrim(cldayendstime) end as cldayendstime from calendar where clyear= '" + userYear + "'" + " and cltype='10' and cldistrict='" + schoolDistrictS + "' and (clschool='" + sch + "')";

        try {
            ResultSet rs = dlink.executeQuery(calquery, false);
            System.out.println("query from getcalendervalue "+ calquery);
            if (rs == null) {
                System.out.println("Could not access the table, \"calendar\"");
            }
            if (!rs.first()) {
                String message3 = "No Calender records for school number, " + sch + "  district number, " + schoolDistrictS + " and year, " + userYear + "";
                System.out.println(message3);
                calquery = "SELECT case when cldaybeginstime is null or btrim(cldaybeginstime)='' or btrim(cldaybeginstime) like 'HH:MM' then '08:00' else btrim(cldaybeginstime) end as cldaybeginstime,case when cldayendstime is null or btrim(cldayendstime)='' or btrim(cldayendstime) like 'HH:MM' then '15:00' else btrim(cldayendstime) end as cldayendstime from calendar where clyear= '" + userYear + "'" + " and cltype='10' and cldistrict='" + schoolDistrictS + "' and (clschool like '70%' or btrim(clschool)='' or clschool is null)";
                rs = dlink.executeQuery(calquery, false);
                System.out.println("query2 from getcalendervalue "+calquery);
                if (rs == null) {
                    System.out.println("Could not access the table, \"calendar\"");
                }
                if (!rs.first()) {
                    message3 = "No Calender records for school number, 700 or ''"
                            + " or null" + "  district number, " + schoolDistrictS
                            + " and year, " + userYear + "";
                    System.out.println(message3);
                }
            }
            if (rs.first()) {
                rs.first();
                String message3 = "Found Calender record!";
                System.out.println(message3);
                do {

                    begintime = rs.getString("cldaybeginstime");
                    if (begintime.equals(null) && begintime.equals("") && begintime.equals(" ") && begintime.equals("HH:MM")) {
                        if (begintime.equals(null) | begintime.equals("") | begintime.equals(" ") | begintime.equals("HH:MM")) {
                            begintime = "08:00";

                            beginhour = begintime.substring(0, 2);
                            beginmin = begintime.substring(3);
                        }
                    } else {
                        // Splits HH:MM at fixed positions. "07:45" gives hour "07" and minute
                        // "45", stored later as "0745".
                        beginhour = begintime.substring(0, 2);
                        beginmin = begintime.substring(3);
                    }
                    endtime = rs.getString("cldayendstime");
                    if (endtime.equals(null) && endtime.equals("") && !endtime.equals(" ") && endtime.equals("HH:MM")) {
                        if (endtime.equals(null) | endtime.equals("") | endtime.equals(" ") | endtime.equals("HH:MM")) {
                            endtime = "15:00";

                            endhour = endtime.substring(0, 2);
                            endmin = endtime.substring(3);
                        }
                    } else {
                        endhour = endtime.substring(0, 2);
                        endmin = endtime.substring(3);
                    }
                } while (rs.next());
            }
            rs.close();
        }//** End of try statement
        //** Catch any SQL exceptions that may occur
        catch (SQLException e) {

            for (SQLException ex = e; ex != null; ex = ex.getNextException()) {
                String message3 = "SQL Exception: " + ex.getMessage();
                System.out.println(message3);
            }
        }
        // The start time is cached per school because getAbsenteeCountTable calls this for every
        // sponsor school before scanning absences. The userSchool fields only keep the last
        // school's values.
        userSchoolStartHour = beginhour;
        userSchoolStartMin = beginmin;
        setSchoolStartTimes(school, userSchoolStartHour + userSchoolStartMin);

        userSchoolEndHour = endhour;
        userSchoolEndMin = endmin;

        System.out.println("userstartHour : userstartMin " + userSchoolStartHour + ":" + userSchoolStartMin);
        System.out.println("userendHour : userendMin " + userSchoolEndHour + ":" + userSchoolEndMin);
    }

    private void setSchoolNames(String school, String name) {
        schNamesHM.put(school, name);
    }

    private String getSchoolName(String school) {
        return (String) schNamesHM.get(school);
    }

    private void setSchoolStartTimes(String school, String time) {
        schStartTimesHM.put(school, time);
    }

    private String getSchoolStartTime(String school) {
        return (String) schStartTimesHM.get(school);
    }

    /**
     * Turns the quoted, comma-separated school field into a Vector. "'012','015'" becomes ["012",
     * "015"]. An empty field yields a single "" element.
     */
    public Vector getSetupSchools() {
        Vector schoolsV = new Vector();
        String temp = schoolTF.getText().replaceAll("'", "");
        System.out.println("temp = " + temp);
        String[] schs = temp.split(",");
        for (int s = 0; s < schs.length; s++) {
            schoolsV.add(schs[s]);
        }
        System.out.println("schoolsV = '" + schoolsV.toString() + "'");
        return schoolsV;
    }

    /**
     * Returns every distinct school in the sponsor file for userYear and the current district,
     * trimmed, with null numbers as "". It shows an error box when there are none.
     */
    public Vector getSchools() {
        Vector schools = new Vector();
        String schoolquery = "select distinct(spschool) from sponsor where spyear='" + userYear + "' and spdistrict='" + schoolDistrictS + "' ";
        try {
            ResultSet schRS = getqueryresultRS(schoolquery);
            if (schRS == null || !schRS.first()) {
                String errormessage = "No schools selected from File.";
                JOptionPane.showMessageDialog(null, errormessage, "Error", JOptionPane.ERROR_MESSAGE);
            }
            if (schRS.first()) {
                schRS.first();
                do {
                    String schno = "";
                    schno = schRS.getString("spschool");
                    if (schno == null) {
                        schno = "";
                    } else {
                        schno = schno.trim();
                    }
                    schools.addElement(schno);
                } while (schRS.next());
            } else {
                System.out.println("No records from school query ");
            }
            System.out.println("Number of schools from sponsor file is " + SchoolsV.size() + "  They are: " + SchoolsV);
        } catch (Exception e) {
            System.out.println("Exception in getschools " + e);
        }

        return schools;
    }

    public Vector getAbsenteeCountTable() {
        // Clears the detail rows so a cell click shows only this run's absences. bucketMap and
        // AbsCountV are created fresh below for the same reason.
        detTableHM.clear();

        // The year and district fields are overwritten with the dialog's choices, so every later
        // query in this run, including getStuList and getcalendarvalues, uses them.
        userYear = yearC.getSelectedItem().trim();
        schoolDistrictS = ((String) districtCombo.getSelectedItem()).trim();
        System.out.println("School District from setup" + schoolDistrictS);
        System.out.println("School Number from setup" + schoolNumberS);
        gradeF = ((String) gradeFrom.getSelectedItem()).trim();
        gradeT = ((String) gradeTo.getSelectedItem()).trim();
        dateF = DateFromTF.getText().trim();
        dateT = DateToTF.getText().trim();
        parseSkipCodes();

        // Decide which students are counted: SPED only, non-SPED only or both

        if (SpedCB.isSelected()) {
            // If no box is checked, none of the three blocks runs and SpedInfo and both flags keep
            // their values from the previous run.
            SpedInfo = "ONLY SPED Students";
            spedB = true;
            nonspedB = false;
        }
        if (NonSpedCB.isSelected()) {
            SpedInfo = "ONLY NON-SPED Students";
            spedB = false;
            nonspedB = true;
        }
        if (BothCB.isSelected()) {
            SpedInfo = "Both SPED & NON-SPED Students";
            spedB = true;
            nonspedB = true;
        }

        String schList = "";
        Vector rows;

        // This summary is printed in the footer of every page by the print class.
        setupinfo = "Year: " + userYear + " District: " + schoolDistrictS + " School: " + schoolNumberS + " Grades From:" + gradeF + " To:" + gradeT + " Dates From:" + dateF + " To:" + dateT + " Skip Codes : " + SkipCodesTF.getText().trim() + "  " + SpedInfo;
        getDate();
        String reportquery = "";
        // SchoolsV holds the schools chosen for display. spSchools holds every sponsor school in
        // the district, because an absence can also be credited to another school where the
        // student is enrolled.
        SchoolsV = getSetupSchools();
        Vector spSchools = getSchools();
        AbsCountV = new Vector(1, 1);
        TreeMap bucketMap = new TreeMap();
        // Caches each district school's start time and name before the scan. getSponsor leaves
        // schoolNameS set to the last school here; setProgramTitle restores it after the scan.
        for (int i = 0; i < spSchools.size(); i++) {
            getcalendarvalues(((String) spSchools.elementAt(i)).trim());
            getSponsor(((String) spSchools.elementAt(i)).trim());
        }
        // Builds a quoted list like "'012','015'". It is used only through schList.contains, a
        // substring test, to decide which schools get summary rows.
        for (int i = 0; i < SchoolsV.size(); i++) {
            schList = schList + "'" + ((String) SchoolsV.elementAt(i)).trim() + "'";

            if (i < SchoolsV.size() - 1) {
                schList = schList + ",";
            }
        }
        // Must come after dateF is read, because getStuList drops enrollments that ended before
        // the start date.
        HashMap stuList = getStuList(userYear, schoolDistrictS);
        // Selects absences in the date range that have no check-in code, excuse, hour or minute.
        // Each absence is joined to the student row of the same district, sidno and school whose
        // entry and leave dates bracket the absence date. The skip-code clauses are appended and
        // the rows are ordered by sidno.
        reportquery = "Select distinct(attendance.recnum), atrecdate, atsidno, atcocd, atcoe, atcohr, atcomin, atcicd, atcie, atcihr, atcimin,"
                + " atdrexcd, atdrexcuse, atdrposted,"
                + " atschool, stsidno, stlname, stfname, stgrade, stschool, ststateid, stssn,"
                + " stlname, stfname, stmidname, stsuffix, stbirthdate"
                + " from attendance, stu0001 where"
                + " styear = '" + userYear + "' and atdistrict = '" + schoolDistrictS + "' "
                + "and atdistrict = stdistrict and atsidno = stsidno and atschool = stschool "
                + "and atrecdate >= '" + dateF.replace("'", "''") + "' and atrecdate <= '" + dateT.replace("'", "''") + "' "
                + "and (atcicd is null or btrim(atcicd) = '') and (atcie is null or btrim(atcie) = '') "
                + "and (atcihr is null or btrim(atcihr) = '') and (atcimin is null or btrim(atcimin) = '') "
                + "and ((stedate is null or stedate <= atrecdate) and (stldate is null or stldate >= atrecdate)) ";

        reportquery = reportquery + " " + skipCodeSelect + "" + skipCodeSelect2 + "" + skipCodeSelect3 + "";
        reportquery = reportquery + "" + skipCodeSelect4 + "" + skipCodeSelect5 + " order by atsidno ";

        System.out.println("reportquery in getAbsenteeCountTable " + reportquery);
        // The SPED membership check is evaluated as of the report's end date, or today if the end
        // date does not parse as MM/dd/yyyy.
        java.util.Date asofD = null;
        try {
            java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat("MM/dd/yyyy");
            asofD = sdf.parse(dateT);
        } catch (Exception e) {
            asofD = new java.util.Date();
        }
        // isInCodeStore is built on the 'SPEC' code store with the value list 'SE'. Its
        // isInCodeStore(sidno) decides SPED membership in both branches below.
        isInCodeStore inSpec = new isInCodeStore(asofD,Master.getConnection(),schoolDistrictS,"SPEC","'SE'");
        try {
            ResultSet tmpRS = getqueryresultRS(reportquery);
            if (tmpRS == null || !tmpRS.first()) {
                {
                    String errormessage = "No absentee records selected from File for schools ";
                    System.out.println(errormessage);
                }
            }
            if (tmpRS.first()) {
                System.out.println("There are records and now its getting processed");
                tmpRS.first();
                Vector detRow;
                // SPED-only run: students not in the code store are dropped, and grades are mapped
                // by convertGrade into the four SPED buckets that match the SPED column headers.
                if (spedB && !nonspedB) {
                    String sidnos = "";
                    do {
                        boolean dontADD = true;
                        String sch = StringUtil.scrub(tmpRS.getString("atschool"));
                        String sidno = StringUtil.scrub(tmpRS.getString("atsidno"));
                        if (!inSpec.isInCodeStore(sidno)) {
                            dontADD=false;
                        }
                        // Also requires the absence's school to appear in the student's
                        // comma-joined enrollment list built by getStuList.
                        if (dontADD && stuList.get(sidno + "-Schools").toString().contains(sch)) {
                            SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
                            String grade = StringUtil.scrub(tmpRS.getString("stgrade"));
                            String lname = StringUtil.scrub(tmpRS.getString("stlname"));
                            String fname = StringUtil.scrub(tmpRS.getString("stfname"));
                            String mname = StringUtil.scrub(tmpRS.getString("stmidname"));
                            String suffix = StringUtil.scrub(tmpRS.getString("stsuffix"));
                            String name = lname + " " + suffix + ", " + fname + " " + mname;
                            Date recDate = tmpRS.getDate("atrecdate");
                            String dayabs = sdf.format(recDate);
                            String stateid = StringUtil.scrub(tmpRS.getString("ststateid"));
                            String ssn = StringUtil.scrub(tmpRS.getString("stssn"));
                            String cohr = StringUtil.scrub(tmpRS.getString("atcohr"));
                            String comin = StringUtil.scrub(tmpRS.getString("atcomin"));
                            String dob = StringUtil.scrub(tmpRS.getString("stbirthdate"));
                            String excuse = StringUtil.scrub(tmpRS.getString("atcoe"));
                            String drexcuse = StringUtil.scrub(tmpRS.getString("atdrexcuse"));
                            // An absence is marked excused ("Y") when its own code or its excuse
                            // field is "E" or "D"; otherwise "N". Only this Y/N flag reaches the
                            // detail rows.
                            if (excuse.equals("E") || excuse.equals("D")) {
                                excuse = "Y";
                            } else if (drexcuse.equals("E") || drexcuse.equals("D")) {
                                excuse = "Y";
                            } else {
                                excuse = "N";
                            }
                            // A bucket is created for every school seen in the scan, even when no
                            // absence passes the start-time test. Such schools still get a row of
                            // zero counts.
                            if (!bucketMap.containsKey(sch)) {
                                PamsBucket bigBucket = new PamsBucket();
                                bucketMap.put(sch, bigBucket);
                            }
                            // An absence is counted only when its check-out hour and minute equal
                            // the school's cached start time. With a start of "0800", a check-out
                            // of "08" and "00" counts, but "10" and "30" does not.
                            if ((cohr + comin).equals(getSchoolStartTime(sch))) {
                                PamsBucket schoolHM = (PamsBucket) bucketMap.get(sch);
                                grade = convertGrade(grade);
                                schoolHM.add(grade);
                                detRow = new Vector();
                                detRow.add(sch);
                                detRow.add(stateid);
                                detRow.add(name);
                                detRow.add(ssn);
                                detRow.add(dob);
                                detRow.add(dayabs);
                                detRow.add(excuse);
                                setDetTableData(sch, grade, detRow);
                                // Credits the same absence to the student's other schools. Any
                                // other enrollment row whose entry date is on or before the
                                // absence date, and whose leave date is empty or on or after it,
                                // adds the same grade key and detail row to that school as well.
                                if (stuList.containsKey(sidno)) {
                                    Vector stuInfo = (Vector) stuList.get(sidno);
                                    for (int r = 0; r < stuInfo.size(); r++) {
                                        Vector row = (Vector) stuInfo.get(r);
                                        String school = row.get(0).toString();
                                        String grd = row.get(1).toString();
                                        Date edate = (Date) row.get(2);
                                        Date ldate = (Date) row.get(3);
                                        if (!school.equals(sch) && edate != null && (edate.before(recDate) || edate.equals(recDate))
                                                && (ldate == null || ldate.after(recDate) || ldate.equals(recDate))) {
                                            if (!bucketMap.containsKey(school)) {
                                                PamsBucket bigBucket = new PamsBucket();
                                                bucketMap.put(school, bigBucket);
                                            }
                                            PamsBucket schoolBucket = (PamsBucket) bucketMap.get(school);
                                            schoolBucket.add(grade);
                                            detRow = new Vector();
                                            detRow.add(sch);
                                            detRow.add(stateid);
                                            detRow.add(name);
                                            detRow.add(ssn);
                                            detRow.add(dob);
                                            detRow.add(dayabs);
                                            detRow.add(excuse);
                                            setDetTableData(school, grade, detRow);
                                            // Collects sidnos whose other enrollment falls in a
                                            // different SPED bucket from the counted grade. They
                                            // are listed in a message after the scan.
                                            if (!convertGrade(grd).equals(grade)) {
                                                sidnos += ", " + sidno;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } while (tmpRS.next());
                    // Drops the leading comma, leaving a list such as " 1234, 5678" that is shown
                    // once after all rows are processed.
                    if (!sidnos.equals("")) {
                        sidnos = sidnos.substring(1);
                        JOptionPane.showMessageDialog(null, "The following sidnos are counted in multiple grades: "
                                + sidnos);
                    }
                } else {
                    // Handles the both and non-SPED-only runs. Only a non-SPED-only run excludes
                    // code-store students, so a both run keeps every student.
                    String sidnos = "";
                    do {
                        boolean dontADD = true;
                        String sch = StringUtil.scrub(tmpRS.getString("atschool"));
                        String sidno = StringUtil.scrub(tmpRS.getString("atsidno"));
                        if (nonspedB && !spedB && inSpec.isInCodeStore(sidno)) {
                            dontADD=false;
                        }
                        if (dontADD && stuList.get(sidno + "-Schools").toString().contains(sch)) {
                            SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
                            String grade = StringUtil.scrub(tmpRS.getString("stgrade"));
                            String lname = StringUtil.scrub(tmpRS.getString("stlname"));
                            String fname = StringUtil.scrub(tmpRS.getString("stfname"));
                            String mname = StringUtil.scrub(tmpRS.getString("stmidname"));
                            String suffix = StringUtil.scrub(tmpRS.getString("stsuffix"));
                            String name = lname + " " + suffix + ", " + fname + " " + mname;
                            Date recDate = tmpRS.getDate("atrecdate");
                            String dayabs = sdf.format(recDate);
                            String stateid = StringUtil.scrub(tmpRS.getString("ststateid"));
                            String ssn = StringUtil.scrub(tmpRS.getString("stssn"));
                            String cohr = StringUtil.scrub(tmpRS.getString("atcohr"));
                            String comin = StringUtil.scrub(tmpRS.getString("atcomin"));
                            String dob = StringUtil.scrub(tmpRS.getString("stbirthdate"));
                            String excuse = StringUtil.scrub(tmpRS.getString("atcoe"));
                            String drexcuse = StringUtil.scrub(tmpRS.getString("atdrexcuse"));
                            if (excuse.equals("E") || excuse.equals("D")) {
                                excuse = "Y";
                            } else if (drexcuse.equals("E") || drexcuse.equals("D")) {
                                excuse = "Y";
                            } else {
                                excuse = "N";
                            }
                            if (!bucketMap.containsKey(sch)) {
                                PamsBucket bigBucket = new PamsBucket();
                                bucketMap.put(sch, bigBucket);
                            }
                            if ((cohr + comin).equals(getSchoolStartTime(sch))) {
                                PamsBucket schoolHM = (PamsBucket) bucketMap.get(sch);
                                try {
                                    // Pads numeric one-digit grades so they match the column keys:
                                    // "5" becomes "05", "12" and "-1" stay as they are. A
                                    // non-numeric grade is printed as an error and counted under
                                    // its raw value, which no summary column reads.
                                    int grdInt = Integer.parseInt(grade);
                                    if (grdInt < 10 && grdInt >= 0) {
                                        grade = "0" + String.valueOf(grdInt);
                                    }
                                } catch (Exception e) {
                                    System.err.println("Error when trying to parseInt the value '" + grade + "'");
                                }
                                schoolHM.add(grade);
                                detRow = new Vector();
                                detRow.add(sch);
                                detRow.add(stateid);
                                detRow.add(name);
                                detRow.add(ssn);
                                detRow.add(dob);
                                detRow.add(dayabs);
                                detRow.add(excuse);
                                setDetTableData(sch, grade, detRow);
                                if (stuList.containsKey(sidno)) {
                                    Vector stuInfo = (Vector) stuList.get(sidno);
                                    for (int r = 0; r < stuInfo.size(); r++) {
                                        Vector row = (Vector) stuInfo.get(r);
                                        String school = row.get(0).toString();
                                        String grd = row.get(1).toString();
                                        Date edate = (Date) row.get(2);
                                        Date ldate = (Date) row.get(3);
                                        try {
                                            int grdInt = Integer.parseInt(grd);
                                            if (grdInt < 10 && grdInt >= 0) {
                                                grd = "0" + String.valueOf(grdInt);
                                            }
                                        } catch (Exception e) {
                                            System.err.println("Error when trying to parseInt the value '" + grd + "'");
                                        }
                                        if (!school.equals(sch) && edate != null && (edate.before(recDate) || edate.equals(recDate))
                                                && (ldate == null || ldate.after(recDate) || ldate.equals(recDate))) {
                                            if (!bucketMap.containsKey(school)) {
                                                PamsBucket bigBucket = new PamsBucket();
                                                bucketMap.put(school, bigBucket);
                                            }
                                            PamsBucket schoolBucket = (PamsBucket) bucketMap.get(school);
                                            schoolBucket.add(grade);
                                            detRow = new Vector();
                                            detRow.add(sch);
                                            detRow.add(stateid);
                                            detRow.add(name);
                                            detRow.add(ssn);
                                            detRow.add(dob);
                                            detRow.add(dayabs);
                                            detRow.add(excuse);
                                            setDetTableData(school, grade, detRow);
                                        }
                                    }
                                }
                            }
                        }
                    } while (tmpRS.next());
                    if (!sidnos.equals("")) {
                        sidnos = sidnos.substring(1);
                        JOptionPane.showMessageDialog(null, "The following sidnos are counted in multiple grades: "
                                + sidnos);
                    }
                }

            } else {
                System.out.println("No records from setup query ");
            }
            tmpRS.close();
        } catch (Exception e) {
            System.out.println("Exception in getDailyListTable");
            e.printStackTrace();
        }
        // Turns each school's bucket into a summary row, but only for schools in the chosen list.
        // Buckets for other schools are built during the scan yet never displayed.
        Iterator bucketIterator = bucketMap.keySet().iterator();
        while (bucketIterator.hasNext()) {
            rows = new Vector();
            String school = bucketIterator.next().toString();
            PamsBucket totalBucket = (PamsBucket) bucketMap.get(school);
            if (schList.contains(school)) {
                if (spedB && !nonspedB) {
                    rows.addElement(getSchoolName(school));
                    rows.addElement(school);
                    // The SPED row is school name, number, the four SPED buckets and their sum.
                    // With counts 2, 0, 3 and 1, Total is 6.
                    rows.addElement(String.valueOf(totalBucket.getCount("52")));
                    rows.addElement(String.valueOf(totalBucket.getCount("54")));
                    rows.addElement(String.valueOf(totalBucket.getCount("56")));
                    rows.addElement(String.valueOf(totalBucket.getCount("58")));
                    rows.addElement(String.valueOf(totalBucket.getCount("52")
                            + totalBucket.getCount("54") + totalBucket.getCount("56")
                            + totalBucket.getCount("58")));
                    AbsCountV.addElement(rows);
                } else {
                    rows.addElement(getSchoolName(school));
                    rows.addElement(school);
                    // The PreK column reads the "-1" bucket. Total adds the fifteen grade buckets
                    // shown, so grades outside "-1" to "12" and "78" are counted in the bucket but
                    // appear in no column.
                    rows.addElement(String.valueOf(totalBucket.getCount("-1")));
                    rows.addElement(String.valueOf(totalBucket.getCount("00")));
                    rows.addElement(String.valueOf(totalBucket.getCount("01")));
                    rows.addElement(String.valueOf(totalBucket.getCount("02")));
                    rows.addElement(String.valueOf(totalBucket.getCount("03")));
                    rows.addElement(String.valueOf(totalBucket.getCount("04")));
                    rows.addElement(String.valueOf(totalBucket.getCount("05")));
                    rows.addElement(String.valueOf(totalBucket.getCount("06")));
                    rows.addElement(String.valueOf(totalBucket.getCount("07")));
                    rows.addElement(String.valueOf(totalBucket.getCount("08")));
                    rows.addElement(String.valueOf(totalBucket.getCount("09")));
                    rows.addElement(String.valueOf(totalBucket.getCount("10")));
                    rows.addElement(String.valueOf(totalBucket.getCount("11")));
                    rows.addElement(String.valueOf(totalBucket.getCount("12")));
                    rows.addElement(String.valueOf(totalBucket.getCount("78")));
                    rows.addElement(String.valueOf(totalBucket.getCount("-1")
                            + totalBucket.getCount("00") + totalBucket.getCount("01")
                            + totalBucket.getCount("02") + totalBucket.getCount("03")
                            + totalBucket.getCount("04") + totalBucket.getCount("05")
                            + totalBucket.getCount("06") + totalBucket.getCount("07")
                            + totalBucket.getCount("08") + totalBucket.getCount("09")
                            + totalBucket.getCount("10") + totalBucket.getCount("11")
                            + totalBucket.getCount("12") + totalBucket.getCount("78")));
                    AbsCountV.addElement(rows);
                }
            }
        }
        // Clears the panel so the new north strip, table and footer replace the old ones instead
        // of stacking on them.
        tablePanel.removeAll();
        abstableScroll.removeAll();
        // Restores schoolNameS and the frame title to the user's own school after the per-school
        // getSponsor loop.
        setProgramTitle();
        atMissisipiAbsenteeReportsTableModel abslisttableModel;
        // The header set must match the row shape built above: seven headers for SPED-only rows
        // and eighteen otherwise.
        if (spedB && !nonspedB) {
            abslisttableModel = new atMissisipiAbsenteeReportsTableModel(AbsCountV,
                    absspedtableheaders, AbsCountV.size(), absspedtableheaders.size());
        } else {
            abslisttableModel = new atMissisipiAbsenteeReportsTableModel(AbsCountV,
                    abstableheaders, AbsCountV.size(), abstableheaders.size());
        }
        TableSorter sorter = new TableSorter(abslisttableModel);
        abscounttable = new JTable(sorter);
        // ExcelAdapter is attached so the summary table's selected cells can be copied out.
        ExcelAdapter eA  = new ExcelAdapter(abscounttable);
        abscounttable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        sorter.addMouseListenerToHeaderInTable(abscounttable);
        abscounttable.setCellSelectionEnabled(true);
        // Clicking a cell shows the absence details for that school and grade
        abscounttable.addMouseListener(new MouseAdapter(){
          // Opens the detail list for the clicked cell. Column 1 gives the school number, and the
          // column header gives the grade key, with "PreK" mapped to "-1". Clicking the Total
          // column shows the school's "Total" list, and the name or number columns find no rows.
          public void mousePressed(MouseEvent me){
        	  try {
                  String sch = (String)abscounttable.getValueAt(abscounttable.getSelectedRow(), 1);
                  System.out.println("sch = "+sch);
                  String grade = abscounttable.getColumnName(abscounttable.getSelectedColumn());
                  System.out.println("grade = "+grade);
                  
                  JDialog jd = new JDialog();
                  int boxwidth = 600;
                  int boxheight = 300;
                  jd.setSize(600, 300);
                  Toolkit tk = Toolkit.getDefaultToolkit();
                  int width = (int) tk.getScreenSize().getWidth();
                  int height = (int) tk.getScreenSize().getHeight();
                  jd.setLocation((width - boxwidth) / 2, (height - boxheight) / 2);
                  Container jdcon = jd.getContentPane();
                  jdcon.setBackground(PamsColors.butter);
                  
                  JScrollPane jsp = new JScrollPane();
                  
                  jdcon.setLayout(new BorderLayout());
                  jdcon.add(jsp,BorderLayout.CENTER);
                  
                  JPanel buttonP = new JPanel();
                  jdcon.add(buttonP,BorderLayout.SOUTH);
                  
                  stButton stuPrintB = new stButton("Print");
                  stButton stuCloseB = new stButton("Close");
                  
                  buttonP.add(stuPrintB);
                  buttonP.add(stuCloseB);
                  
                  Vector headersV = new Vector(1, 1);
        		  headersV.addElement("School");
        		  headersV.addElement("MSIS ID");
        		  headersV.addElement("Name");
        		  headersV.addElement("SSN");
        		  headersV.addElement("Date of Birth");
        		  headersV.addElement("Date Absent");
        		  headersV.addElement("Excused");
        		  
        		  // getDetTableData never returns null, so a cell with no stored rows opens an
        		  // empty table rather than failing.
        		  stTableModel stuTableModel = new stTableModel(getDetTableData(sch, grade.equals("PreK") ? "-1" : grade), headersV);
                  RowNumberHeading stuSorter = new RowNumberHeading(stuTableModel);
                  JTable stuTable = new JTable(stuSorter);
                  stuTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
                  ExcelAdapter stueA = new ExcelAdapter(stuTable);
                  int[] minArray = {50, 100, 200, 100, 100, 100, 100, 50};
          		  int[] maxArray = {50, 100, 200, 100, 100, 100, 100, 50};
          		  int[] prefArray = {50, 100, 200, 75, 75, 75, 50, 50};
          		  // The width arrays hold eight entries and are indexed for every column stuTable
          		  // reports, so the detail table must not have more than eight columns.
          		  for (int i = 0; i < stuTable.getColumnCount(); i++) {
          			  column = stuTable.getColumnModel().getColumn(i);
          			  abscounttable.sizeColumnsToFit(JTable.AUTO_RESIZE_OFF);
          			  column.setMinWidth(minArray[i]);
          			  column.setMaxWidth(maxArray[i]);
          			  column.setPreferredWidth(prefArray[i]);
          		  }
          		  jsp.getViewport().add(stuTable);
          		  stuSorter.addMouseListenerToHeaderInTable(stuTable);
          		  // Sorts the detail rows by column index 2 before the dialog is shown.
          		  stuSorter.sortByColumn(2, true);
          		  jd.show();
          		
          		// Column 7 is removed from the view before handing the table to the report printer
          		// and re-added right after. The on-screen table keeps all its columns only because
          		// the add follows the print call.
          		stuPrintB.addActionListener(new ActionListener(){
      			  public void actionPerformed(ActionEvent ae){
      				final String PROGRAM = "Mississippi Attendance Report Detail";
      				String SUBHEADER = "School: " + sch + "  GRADE: " +grade;
      				String LEFT1 = "";
  					String LEFT2 = "";
  					String RIGHT1 = "";
  					String RIGHT2 = "";
  					String RIGHT3 = "v. " +version();
  					String SETUP = "";
                    String SCHOOL = "";
                    String GRADE = "";
                    String COUNT = "";
                    TableColumn tmpCol = stuTable.getColumnModel().getColumn(7);
                    stuTable.removeColumn(tmpCol);
                    new miscPrintJasperReport(stuTable, 1, PROGRAM, SUBHEADER, LEFT1, LEFT2,
                    RIGHT1, RIGHT2, RIGHT3, SCHOOL, SETUP, COUNT);
                    stuTable.addColumn(tmpCol);
      			  }
      		  });
      		  
      		stuCloseB.addActionListener(new ActionListener(){
      			public void actionPerformed(ActionEvent ae){
      				jd.dispose();
      			}
      		});

              } catch (Exception e) {
                  e.printStackTrace();
              }
        	  
          }
        });
        // A new scroll pane wraps the new table. The old pane was emptied above and is no longer
        // placed in the panel.
        abstableScroll = new JScrollPane(abscounttable);

        System.out.println("Table has been created.now setting column width....");
        // Column widths follow the same SPED-only test used to pick the headers, so the right
        // width array meets the right column count.
        if (spedB && !nonspedB) {
            setSpedColumnWidth();
        } else {
            setColumnWidth();
        }

        abstableScroll.setBackground(greenColor);
        abstableScroll.repaint();

        AbsentPanel = new JPanel(new GridLayout());
        AbsentPanel.add(abstableScroll);

        JPanel SelectedPanel = new JPanel(new GridLayout(2, 1, 5, 5));
        SelectedPanel.setPreferredSize(new Dimension(0, 35));
        JPanel s1Panel = new JPanel();
        JLabel SelectedL = new JLabel();
        // The label shows the user's own school and name, restored by setProgramTitle, not the
        // list of schools chosen.
        SelectedL.setText("School: " + schoolNumberS + " " + schoolNameS + "       Grades From: " + gradeF + " To: " + gradeT);
        SelectedL.setForeground(blackColor);
        SelectedL.setHorizontalAlignment(SwingConstants.CENTER);
        s1Panel.add(SelectedL);

        String info = "";
        // comboTotalValue is the trimmed skip-code text stored by parseSkipCodes in this run.
        info = comboTotalValue;
        JLabel Selected2L = new JLabel();
        Selected2L.setText("Skipped Codes: " + info);
        Selected2L.setForeground(blackColor);
        Selected2L.setHorizontalAlignment(SwingConstants.CENTER);
        s1Panel.add(Selected2L);
        JPanel s2Panel = new JPanel();
        JLabel Selected3L = new JLabel();
        Selected3L.setText(" Date From:  " + dateF + "  To: " + dateT);
        Selected3L.setForeground(blackColor);
        Selected3L.setHorizontalAlignment(SwingConstants.CENTER);
        s2Panel.add(Selected3L);
        GridLayout gLayout1 = new GridLayout();
        GridLayout gLayout2 = new GridLayout();

        s1Panel.setLayout(gLayout1);
        s2Panel.setLayout(gLayout2);
        SelectedPanel.add(s1Panel, null);
        SelectedPanel.add(s2Panel, null);

        JPanel FooterPanel = new JPanel();

        if (tablePanel == null) {
            tablePanel = new JPanel(new BorderLayout());
        }
        tablePanel.setBackground(greenColor);
        tablePanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
        tablePanel.add(SelectedPanel, BorderLayout.NORTH);
        tablePanel.add(AbsentPanel, BorderLayout.CENTER);
        tablePanel.add(FooterPanel, BorderLayout.SOUTH);
        // revalidate is needed because components were removed and added after the panel was first
        // laid out; repaint alone would not lay out the new table.
        tablePanel.repaint();
        tablePanel.revalidate();
        mainFrame.repaint();
        mainFrame.setVisible(true);

        // The same rows that back the table model are returned to the caller.
        return AbsCountV;
    }
    
    /**
     * Null becomes "", and anything else is trimmed.
     */
    private String fixData(String data) {
		if (data == null) {
			data = "";
		}
		data = data.trim();
		return data;
	}
    
	/**
	 * Maps a student grade to the four SPED column keys. "-1" gives "52", "00" gives "54", grades
	 * 1 to 8 (padded or not) give "56", and "09" through "12" give "58". Any other grade,
	 * including "0" or "78", returns "" and falls into no SPED column.
	 */
	private String convertGrade(String grade) {
		String grd = "";
		if (grade.equals("-1")) {
			grd = "52";
		} else if (grade.equals("00")) {
			grd = "54";
		} else if (grade.equals("01") || grade.equals("1") || grade.equals("02") || grade.equals("2") || grade.equals("03")
				|| grade.equals("3") || grade.equals("04") || grade.equals("4") || grade.equals("05")
				|| grade.equals("5") || grade.equals("06") || grade.equals("6") || grade.equals("07") || grade.equals("7")
				|| grade.equals("08") || grade.equals("8")) {
			grd = "56";
		} else if (grade.equals("09") || grade.equals("9") || grade.equals("10") || grade.equals("11") || grade.equals("12")) {
			grd = "58";
		}
		return grd;
	}
    
	/**
	 * Builds two kinds of entries from stu0001 for the year and district. sidno maps to a Vector
	 * of [school, grade, entry date, leave date] rows; sidno + "-Schools" maps to a comma list of
	 * those schools. A student enrolled at 012 then 015 yields two rows and "012,015". Enrollments
	 * that ended before dateF are excluded, and any error returns the map built so far.
	 */
	private HashMap getStuList(String year, String district) {
		HashMap sidnoHM = new HashMap();	
		ResultSet rs = null;
		String sql = "select distinct stgrade, stdistrict, stschool, stsidno, stedate, stldate from stu0001 where styear = '" + year + "' and stdistrict = '" + district + "'" +
			"and (stldate is null or stldate >= '" + dateF.replace("'", "''") + "')";
		try {
			rs = dlink.executeQuery(sql, false);
			rs.beforeFirst();
			while (rs.next()) {
				String schs = "";
				String grade = StringUtil.scrub(rs.getString("stgrade"));
				String school = StringUtil.scrub(rs.getString("stschool"));
				String sidno = StringUtil.scrub(rs.getString("stsidno"));
				java.util.Date edate = rs.getDate("stedate");
				java.util.Date ldate = rs.getDate("stldate");
				Vector data = new Vector();
				Vector row = new Vector();
				// Rows for a repeated sidno are appended to the existing list, so one student can
				// contribute several enrollment rows.
				if (sidnoHM.containsKey(sidno)) {
					data = (Vector)sidnoHM.get(sidno);
				}
				row.add(school);
				row.add(grade);
				row.add(edate);
				row.add(ldate);
				data.add(row);
				sidnoHM.put(sidno, data);
				if (sidnoHM.containsKey(sidno + "-Schools")) {
					schs = (String)sidnoHM.get(sidno + "-Schools");
					schs += "," + school;
				} else {
					schs = school;
				}
				sidnoHM.put(sidno + "-Schools", schs);
			} 				
		}
		catch (Exception e) {
		}	
		return sidnoHM;
	}
	
	/**
	 * Appends a detail row under both the school's grade key and its "Total" key. getDetTableData
	 * returns the stored Vector itself when one exists, so the add changes that stored list in
	 * place. A new key gets a fresh Vector, which is then stored here.
	 */
	private void setDetTableData(String school, String grade, Vector row) {
		HashMap tmp = new HashMap();
		Vector data = getDetTableData(school, grade);
		data.add(row);
		if (!detTableHM.containsKey(school)) {
			tmp.put(grade, data);
			detTableHM.put(school, tmp);
		} else {
			// When the school already has a map, the grade list is put back into it. tmp then
			// points to the stored map, so the "Total" list below lands in the same map.
			tmp = (HashMap)detTableHM.get(school);
			tmp.put(grade, data);
		}
		Vector totalData = getDetTableData(school, "Total");
		totalData.add(row);
		tmp.put("Total", totalData);
	}
	
	/**
	 * Looks up school then grade and returns the stored list, or a new empty Vector. The result is
	 * never null.
	 */
	private Vector getDetTableData(String school, String grade) {
		Vector data = new Vector();
		if (detTableHM.containsKey(school)) {
			HashMap tmp = (HashMap)detTableHM.get(school);
			if (tmp.containsKey(grade)) {
				data = (Vector)tmp.get(grade);
			}
			
		}
		return data;
	}
	
    /**
     * Printing happens inside the constructor. It copies the table and captions, sizes a Book from
     * the row count, and sends it to the default PrinterJob without a print dialog.
     */
    class atMissisipiAbsenteeReportPrintClass {

        // Creation of local variables

        private JTable table;
        private String title;
        private String pgmname;
        private String setupinfo;
        private String school;
        int pageCount;
        int rowCount = 0;
        /**
         * Rows per page. The constructor's page count uses the same figure of 40, so the two must
         * stay equal.
         */
        public static final int maxRowCount = 40;

        private Font Font10 = new Font("helvetica", Font.BOLD, 10);
        private Font Font8 = new Font("helvetica", Font.PLAIN, 8);
        private Font Font8a = new Font("helvetica", Font.BOLD, 8);
        private Font Font7 = new Font("helvetica", Font.PLAIN, 7);
        private Font Font6 = new Font("helvetica", Font.BOLD, 6);

        //Contructor carries out the printing
        public atMissisipiAbsenteeReportPrintClass(JTable table, String title, String school, String pgmname, String setupinfo) {

            this.table = table;
            this.title = title;
            this.pgmname = pgmname;
            this.setupinfo = setupinfo;
            this.school = school;

            PrinterJob printJob = PrinterJob.getPrinterJob();
            Book book = new Book();

            try {

                rowCount = table.getRowCount();

            } catch (Exception e) {
            	System.out.println(e);
            }

            // 40 rows per printed page

            pageCount = rowCount / 40;
            // Rounds the page count up. 85 rows give 85 / 40 = 2 plus 1 for the remainder, so 3
            // pages. An empty table gives 0 pages.
            if (rowCount % 40 > 0) {
                pageCount++;
            }

            // One landscape PageFormat from the job's default is shared by every page of the Book.
            PageFormat landscape = printJob.defaultPage();
            landscape.setOrientation(PageFormat.LANDSCAPE);
            book.append(new Document(table), landscape, pageCount);
            printJob.setPageable(book);

            try {
                printJob.print();
            } catch (Exception PrintException) {
                PrintException.printStackTrace();
            }
        }

        /**
         * Draws one page of the summary table at fixed coordinates. Every page repeats the date,
         * page number, program name, title, school, column headers and setup footer, then draws
         * that page's slice of rows.
         */
        private class Document implements Printable {

            int thisPage = -1;
            JTable table;

            Document(JTable table) {

                this.table = table;
            }

            /**
             * page is zero-based. Rows start at 40 * page, so page index 2 begins at row 80 and
             * draws at most 40 rows, 10 points apart from y = 100.
             */
            public int print(Graphics g, PageFormat pageFormat, int page) {

                thisPage = page;


                Graphics2D g2d = (Graphics2D) g;
                // Clips drawing to a fixed 754x588 area starting at (36, 42).
                g2d.setClip(36, 42, 754, 588);
                g2d.setFont(Font7);
                String curDate = currentSystemDate();
                FontMetrics fontMetrics = g2d.getFontMetrics();
                double dateX = (pageFormat.getImageableWidth() - (fontMetrics.stringWidth(curDate) + 9));

                g2d.drawString(curDate, (int) dateX + 106, 51);
                g2d.setFont(Font7);
                fontMetrics = g2d.getFontMetrics();
                String PAGE_NUMBER = "PAGE " + (thisPage + 1) + " of " + pageCount;

                double pageX = (pageFormat.getImageableWidth() / 2.0) - fontMetrics.stringWidth(PAGE_NUMBER) / 2;

                g2d.drawString(PAGE_NUMBER, 36, 61);

                g2d.drawString(pgmname, (int) dateX + 96, 61);
                g2d.setFont(Font10);
                fontMetrics = g2d.getFontMetrics();
                double titleX = (pageFormat.getImageableWidth() / 2.0) - fontMetrics.stringWidth(title) / 2;
                g2d.drawString(title, (int) titleX + 70, 61);
                g2d.setFont(Font7);
                g2d.drawString(school, 36, 51);
                g2d.setFont(Font6);
                fontMetrics = g2d.getFontMetrics();
                String ADD_LINE = " Report by Examplesoft - Software that Empowers Educators.        ";
                // The setup summary is appended to the footer line so each printed page records
                // the run's year, district, grades, dates, skip codes and SPED filter.
                ADD_LINE = ADD_LINE + "Setup: " + setupinfo;
                g2d.drawString(ADD_LINE, 36, 578);
                int position = 36;
                g2d.setFont(Font8a);
                fontMetrics = g2d.getFontMetrics();
                int columnCount = table.getColumnCount();
                String columnName[] = new String[columnCount];
                int columnPosition[] = new int[columnCount];
                int columnWidth[] = new int[columnCount];
                int colWidth = 0;
                System.out.println("Column Count from table  is " + columnCount);
                for (int x = 0; x < columnCount; x++) {

                    columnName[x] = table.getColumnName(x);
                    System.out.println("Column Name  is " + columnName[x]);
                    columnWidth[x] = table.getColumnModel().getColumn(x).getWidth();
                    columnPosition[x] = position;
                    // Screen widths are scaled to print positions: each column advances by (width
                    // / 7) * 5 points. A 250-pixel column takes 175 points, and a 40-pixel one
                    // takes 25.
                    position += (columnWidth[x] / 7) * 5;
                    colWidth = (columnWidth[x] / 7);
                    // A header longer than width / 7 characters is cut to one less than that.
                    // "School Name" at 250 pixels allows 35 characters and stays whole.
                    if (columnName[x].length() > colWidth) {

                        columnName[x] = columnName[x].substring(0, (colWidth - 1));
                    }
                    g2d.drawString(columnName[x], columnPosition[x], 82);
                    g2d.drawLine(36, 87, 764, 87);
                }

                g2d.setFont(Font8);
                g2d.setPaint(Color.black);
                int linePosition = 100;
                int counter = 0;
                int pageBreak = 0;
                if (thisPage >= 1) {
                    counter = (maxRowCount * thisPage);
                }
                for (int r = counter; r < rowCount;) {
                    pageBreak++;
                    if (pageBreak <= maxRowCount) {

                        for (int c = 0; c < columnCount; c++) {

                            g2d.drawString((table.getValueAt(r, c)).toString(), columnPosition[c], linePosition);
                        }
                        // Every second row, counting from 1, gets a light green band 10 points
                        // high starting at that row's baseline.
                        if (((r + 1) % 2) == 0) {
                            g2d.setPaint(new Color(230, 255, 232));
                            g2d.fillRect(0, linePosition, (int) pageFormat.getImageableWidth() + 106, 10);
                            g2d.setPaint(Color.black);
                        }

                        linePosition = linePosition + 10;
                        r++;
                    } else {
                        break;
                    }

                }

                // Signals the end when the requested index reaches the page count. The Book
                // already limits requests to pageCount pages.
                if (thisPage >= pageCount) {
                    return Printable.NO_SUCH_PAGE;
                } else {
                    return Printable.PAGE_EXISTS;
                }
            }

            /**
             * Formats the current date as MM/dd/yyyy and the time in 12-hour hh:mm:ss, three
             * seconds ahead of the clock, joined by a space.
             */
            private String currentSystemDate() {
                String repdate = null;
                String reptime = null;

                SimpleDateFormat dateform = new SimpleDateFormat();
                SimpleDateFormat timeform = new SimpleDateFormat();

                String dateformat = "MM/dd/yyyy";
                String timeformat = " hh:mm:ss ";
                String currtime = null;
                String currdate = null;

                GregorianCalendar realDate = new GregorianCalendar();
                realDate.add(Calendar.SECOND, 3);
                dateform.applyPattern(dateformat);
                currdate = dateform.format(realDate.getTime());

                timeform.applyPattern(timeformat);
                currtime = timeform.format(realDate.getTime());

                repdate = currdate + " " + currtime;
                return repdate;

            }
        }
    }
    private static String scroll = "..................Gathering Absentee Information..................";
    Timer atimer;
    /**
     * Set to false by the Cancel button of the processing dialog.
     */
    boolean proceed;
    private boolean NotFinished = true;
    JLabel processLabel;
    private JPanel processPanel;
    private JPanel processPanel2;
    private JPanel processPanel3;
    private stButton processStopB;
    /**
     * Created in the constructor. Every query method in the class goes through this one link.
     */
    private PCLDataLink dlink;
    /**
     * Rebuilt in each getSetUp call, keyed to the current district, school and login.
     */
    miscPreferences myPreferences;
    /**
     * Login from secadd when keypress security is on. Otherwise it stays null and the preferences
     * key uses "".
     */
    private String LoginS;
}
