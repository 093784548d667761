/*
 * Builds a dialog that lists students matching a chosen year, district, school, grade range,
 * homeroom and as-of date, one table row per student. Each row holds the student's name, address,
 * phones and IDs, plus mother, father, guardian, emergency-contact and custody details, and the
 * row can be printed. The constructor shows an empty table, then doSetup reads the choices from a
 * setup dialog; when setup is continued, selectStatement fills the shared result set rs and
 * tableResidentList walks it. For each student, selectStatement2 loads that student's stuadd rows
 * into rs2, and rptStrComma and fixedLenRptStr format names from the current row of rs.
 * buildResidentTable replaces the previous dialog with the finished rows, and its Setup button
 * reruns the whole cycle.
 */
package pams.stumaster;

import PamsCoreLib.misc.PCLGetSchoolName;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.misc.DataLink;
import pams.misc.GetCurrYear;
import pams.misc.MiscFunctions;
import pams.misc.TableSorter;
import pams.misc.Translate;
import pams.misc.VOV2MDObjectArray;
import pams.misc.miscDoTerms;
import pams.misc.miscTable;
import pams.misc.showDialog;
import pams.misc.stButton;
import pams.sped.DBConnection;
import pams.sped.defTableModel;
import javax.swing.SwingConstants;

/**
 * Query settings, the two open result sets and the dialogs are kept as instance state. So the
 * methods must run in the order doSetup, selectStatement, tableResidentList, buildResidentTable
 * for each refresh.
 */
public class stResidentCard extends JDialog {

	// select query constraints
	boolean printssnBool = false;
	/**
	 * Background colors for groups of table columns. tableResidentList gives lgtyellow to the
	 * student block, lgtpink to the mother, aqua to the father, white to the guardian, peach to
	 * the emergency contact and lgtgreen to the stuadd block.
	 */
	private Color white = new Color(255,255,255);
    private Color lgtyellow = new Color(250,251,206);
    private Color aqua = new Color(204,255,255);
    private Color peach = new Color(255,204,153);
    private Color lgtgreen = new Color(204,255,204);
    private Color lgtpink = new Color(255,204,204);

    /**
     * Query settings copied from the setup dialog by doSetup and read when the SQL is built. Each
     * doSetup call overwrites them, even when setup is not continued.
     */
    private String year = "";
    private String district = "";
    private String school = "";
    private String selection = "";
    /**
     * True when the setup dialog was continued; only then does doSetup run the query and rebuild
     * the table.
     */
    private boolean CONTINUEB = false;
    private String gradeF = "";
    private String gradeT = "";
    private String homeroom = "";
    private String asofdate = "";


    private GetCurrYear currYear;
    private VOV2MDObjectArray objArray = new VOV2MDObjectArray();
    /**
     * Student result set filled by execQuery and read by rptStrComma and fixedLenRptStr at its
     * current row. Those helpers only see the right student because tableResidentList advances
     * this same object.
     */
    private ResultSet rs = null;
    /**
     * Holds the stuadd rows of the student being processed; selectStatement2 replaces it on every
     * loop pass.
     */
    private ResultSet rs2 = null;
    private Connection con;
    private DBConnection dbCon;
    /**
     * Runs every query in this class; it is built from the Master given to the constructor.
     */
    DataLink dlink = null;
    /**
     * Setup dialog whose public fields supply the query settings; each doSetup call creates a new
     * one.
     */
    private stResidentCardSetup setup;
    /**
     * The table dialog currently shown. buildResidentTable disposes it before making a
     * replacement, and doSetup passes it to the setup dialog as parent.
     */
    private JDialog selectDialog;
    /**
     * Both file names go to Translate when race codes are turned into descriptions.
     */
    private String mainMan = "Manual.txt";
    private String stateMan = "Manual.txt";
    /**
     * Appended to the table dialog's title text.
     */
    private String version = "Version 09.08.09 XYZ";
    // process dialog objects
    private JDialog processDialog = null;
    /**
     * Progress widgets created by showProcessingMsg and updated once per student inside the
     * tableResidentList loop.
     */
    private JPanel processPanel;
    private JLabel processLabel;
    private JPanel processPanel2;
    private JProgressBar pbar;

    /**
     * Used only to read the screen size when placing the progress and table dialogs.
     */
    private Toolkit tk = Toolkit.getDefaultToolkit();
    /**
     * State id of the row being processed. The text null that String.valueOf gives for a missing
     * value is reset to an empty string.
     */
    private String stid = "";
    private Master master;
	/**
	 * Created on the master connection at the start of each tableResidentList call and used to
	 * turn a district number into its name.
	 */
	PCLGetSchoolName GetSchoolName;

    /**
     * Builds an empty table first so that selectDialog exists before doSetup hands it to the setup
     * dialog as parent. Then it runs setup, which may replace the empty table with results.
     */
    public stResidentCard (Master m) {
        System.out.println("Entering stResident Card");
        dlink = new DataLink(m);
        master = m;


        // The same empty vector serves as data, headers and tips, so the first table has zero rows
        // and zero columns.
        Vector tempV = new Vector(1,1);
        int[] width = {0};
        Color[] colors = {lgtyellow};
        buildResidentTable(tempV, tempV, tempV, width, colors);

        doSetup();
    }

    /**
     * Opens the setup dialog and copies its choices into the fields. The table is rebuilt only
     * when setup is continued; otherwise the table already on screen stays. The Setup button calls
     * this method again.
     */
    private void doSetup(){
        setup = new stResidentCardSetup(selectDialog, "Pupil Resident Card Setup" ,master);

        year = setup.YEAR;
        district = setup.DISTRICT;
        school = setup.SCHOOLNUM;
        CONTINUEB = setup.CONTINUEB;
        gradeF = setup.GRADEF;
        gradeT = setup.GRADET;
        homeroom = setup.HOMEROOM;
        asofdate = setup.ASOFDATE;
        printssnBool = setup.printssnBool;

        // The field rs filled by selectStatement is passed, so the loop parameter and the field
        // read by the formatting helpers are the same object.
        if (CONTINUEB) {
            selectStatement();
            tableResidentList(rs);
        }
    }

/**
* Returns the trimmed column value followed by ", ", or an empty string if it is null.
**/
    private String rptStrComma(int start){
        String stfixed = "";
        try{
            // Reads from the field rs, so the caller must have it on a row. Example: "  Smith "
            // becomes "Smith, " and null becomes "".
            String st = rs.getString(start);
            if (st != null) st = st.trim() + ", ";
            else st = "";
            stfixed += st;
        }
        catch(SQLException se){
            // On a database error the message is shown and an empty string is returned, so the
            // name is built without this part.
            String message = "SQL Exception: " + se.getMessage();
            JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
        }
        return stfixed;
    }

/**
* Joins the columns start..end with spaces, then cuts or pads the result to len characters.
**/
    private String fixedLenRptStr(int start, int end, int len){
        String stfixed = "";
        try{
            // Each non-null column is trimmed and followed by one space, so "John" and "A" give
            // "John A " (7 characters). Null columns add nothing.
            for (int i = start; i <= end; i++) {
                String st = rs.getString(i);
                if (st != null) st = st.trim() + " ";
                else st = "";
                stfixed += st;
            }
            int stfixedLen = stfixed.length();

            // Text already at len is returned at once. Longer text is cut to len characters, so a
            // len of 0 yields an empty string.
            if (stfixedLen == len) return stfixed;
            else if (stfixedLen > len && len >= 0) stfixed = stfixed.substring(0,len);
            else {
               // The loop runs len minus stfixedLen times. For example, "John A " with len 28 gets
               // 21 spaces and ends exactly 28 characters long. A negative len also reaches this
               // branch; the loop bound is then below zero, so the joined text comes back
               // unchanged and uncut.
               for (int i = 0; i <= len-(stfixedLen+1); i++)// +1 for last space at end of stfixed //
                  stfixed += " ";
             }
          }
          catch(SQLException se){
            // On a database error the message is shown and the text joined before the failure is
            // returned without padding.
            String message = "SQL Exception: " + se.getMessage();
            JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
          }
        return stfixed;
    }

    // doubles single quotes so a value can sit inside a quoted SQL literal
    private static String sqlEscape(String value) {
        // Example: O'Brien becomes O''Brien, so the quote stays inside the SQL literal; null
        // passes through unchanged.
        return value == null ? null : value.replace("'", "''");
    }


    /**
     * Builds the student query from the setup fields and runs it into rs through execQuery. Every
     * quoted value passes through sqlEscape first.
     */
    void selectStatement(){
        // School code 700 drops the school condition entirely, leaving district, year, grade and
        // homeroom to choose the rows.
        if (!school.equals("700")) selection = "AND stschool = '" + sqlEscape(school) + "'";
        else selection ="";

        //If grade range is ALL, add blank records to query
        String grquery = "";
        // The first else belongs to the inner if and the second to the outer one. From -1 and To
        // -1 keeps only grade -1 rows. From -1 with To 5 keeps grade -1 plus 0 through 5. Any
        // other From uses the plain From..To range, with grades compared as quoted values.
        if (gradeF.equals("-1"))
           if (gradeT.equals("-1")) grquery = " and stgrade = '-1' ";
           else grquery = " and ((stgrade = '-1') OR (stgrade >= '0' and stgrade <= '" + sqlEscape(gradeT) + "')) ";
        else grquery = " and (stgrade >= '" + sqlEscape(gradeF) + "' and stgrade <= '" + sqlEscape(gradeT) + "') ";

        //Restrict to one homeroom unless all teachers are selected
        String hrquery = "";
        if (!homeroom.equals("ALL TEACHERS")) hrquery = " AND sthomeroom = '" + sqlEscape(homeroom) + "' ";

        // A student is kept when stold is not Y, stldate is empty or after the as-of date, and
        // stedate is empty or on or before it. Year, grade, district and school filters are then
        // added. Rows are ordered by stlname then stfname, which becomes the initial table order.
        String select = "SELECT * FROM stu0001 WHERE stold != 'Y' " + hrquery +
                        " AND (stldate is null or stldate > '" + sqlEscape(asofdate) + "') " +
                        " AND (stedate is null or stedate <= '" + sqlEscape(asofdate) + "') " +
                        " AND styear ='" + sqlEscape(year) + "' " +
                        grquery +
                        " AND stdistrict = '" + sqlEscape(district) + "' " +
                    //get selected schools
                        selection +
                        " ORDER BY stlname, stfname";
        // The full statement is echoed to the console before it runs.
        System.out.println(select);
        execQuery(select);
    }

    /**
     * Loads the stuadd rows for one student id and the chosen year into rs2 through execQuery2.
     */
    void selectStatement2(String sid) {
        String select2 = "SELECT * FROM stuadd WHERE sayear = '" + sqlEscape(year) + "' " +
                         "AND sasidno = '" + sqlEscape(sid) + "'";
        execQuery2(select2);
    }

    /**
     * Replaces rs with the new result set. On an SQLException rs keeps its earlier value, and each
     * exception in the chain is shown in its own dialog.
     */
    void execQuery(String query) {
        try {
            rs = dlink.executeQuery(query,false);
            // A null result is only logged here. tableResidentList then fails on rs.last() and
            // reports the error through its general exception handler.
            if (rs == null)System.out.println("Table not found.");
        }
        catch(SQLException ex) {
           // Walks the linked chain of SQLExceptions so that every database message is shown, not
           // just the first.
           while(ex != null){
              String message = "SQL Exception - Executing Query: " + ex.getMessage();
              JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
              ex = ex.getNextException();
           }
        }
    }

    void execQuery2(String query2) {
        try {
            rs2 = dlink.executeQuery(query2,false);
            if (rs2 == null) System.out.println("Table not found.");
            else rs2.first();
        }
        catch(SQLException ex) {
           while(ex != null){
              String message = "SQL Exception - Executing Query: " + ex.getMessage();
              JOptionPane.showMessageDialog(null, message , "Error", JOptionPane.ERROR_MESSAGE);
              ex = ex.getNextException();
           }
        }
    }

    /**
     * Scans a two-column table for a row whose first column equals value and returns its second
     * column. The first match wins. Example: with rows {A, First} and {B, Second}, value B gives
     * Second and value C gives "".
     */
    private String transValue(String[][] arrayName, String value) {
       int len = arrayName.length;

       for(int i = 0; i < len; i++) {
          if (arrayName[i][0].equals(value)) {
             return arrayName[i][1];
          }
       }
       return "";
    }

    private void showProcessingMsg(int recs){
      // Owned by this dialog and non-modal, so tableResidentList keeps running after it opens and
      // can update it.
      processDialog = new JDialog(this,"Processing", false);

      Container tempCon = processDialog.getContentPane();
      tempCon.setLayout(new BorderLayout());
      processDialog.setSize(300,100);
      getSize();
      int ScreenHeight = (int)tk.getScreenSize().getHeight();
      int ScreenWidth = (int)tk.getScreenSize().getWidth();
      // Centered for a 300 by 100 window. The setBounds below keeps that origin but widens the
      // dialog to 400.
      processDialog.setLocation((ScreenWidth-300)/2,
                                (ScreenHeight-100)/2);

      JPanel mainPanel = new JPanel(new BorderLayout());
      tempCon.add(mainPanel, BorderLayout.CENTER);

      processPanel = new JPanel(new GridLayout(2,1));
      processPanel2 = new JPanel(new GridLayout(1,4));

      pbar = new JProgressBar();
      pbar.setMinimum(0);
      // The maximum is the record count, so the bar is full at the last row; with 0 records the
      // minimum and maximum are both 0.
      pbar.setMaximum(recs);

      processLabel = new JLabel();
      processLabel.setHorizontalTextPosition(SwingConstants.CENTER);
      processLabel.setHorizontalAlignment(SwingConstants.CENTER);
      processLabel.setText(" Processing record 0 of "+recs+" records.");
      processPanel2.add(processLabel);

      processPanel.add(processPanel2);
      processPanel.add(pbar);

      mainPanel.add(processPanel, BorderLayout.CENTER);

      processDialog.setResizable(false);
      processDialog.setBounds((ScreenWidth - 300)/2,
                              (ScreenHeight - 100)/2,
                              400,
                              100);

      // This sets the close operation of the outer stResidentCard dialog, not of processDialog.
      setDefaultCloseOperation(DISPOSE_ON_CLOSE);
      processDialog.setVisible(true);
      processDialog.show();
    }

    /**
     * Turns every row of rs into 57 display strings and hands them to buildResidentTable. Each
     * pass also runs a stuadd query through selectStatement2, so one extra query is made per
     * student. rptStrComma and fixedLenRptStr read the field rs, so the parameter must be that
     * same object, as doSetup ensures.
     */
    void tableResidentList(ResultSet rs){

        // Column titles are split on commas by createTableHeaders. The index comments give the
        // positions that the fill loop below uses for each value.
        String stHeaders =  "STUDENT NAME, " + //0
                            "ADDRESS, " + //1
                            "DISTRICT, " + //2
                            "HOME#, " + //3
                            "SIDNO, " + //4
                            "DOB, " + //5
                            "RACE, " + //6
                            "SEX, " + //7
                            "SSN, " + //8
                            "CUSTODY, " + //9
                            "PO/SDE, " + //10
                            "DEPT, " + //11
                            "GRADE, " + //12
                            "DORM, " + //13
                            "DORMITORY, " + //14
                            "STID, " + //15
                            "TRANS CODE, " + //16
                            "MORN BUS, " + //17
                            "MORN STOP, " + //18
                            "EVEN BUS, " + //19
                            "EVEN STOP, " + //20
                            "MOTHER NAME, " + //21
                            "M ADDRESS, " + //22
                            "M HOME#, " + //23
                            "M WORK#, " + //24
                            "M CELL#, " + //25
                            "M BP#, " + //26
                            "FATHER NAME, " + //27
                            "F ADDRESS, " + //28
                            "F HOME#, " + //29
                            "F WORK#, " + //30
                            "F CELL#, " + //31
                            "F BP#, " + //32
                            "GUARDIAN NAME, " + //33
                            "G ADDRESS, " + //34
                            "G HOME#, " + //35
                            "G WORK#, " + //36
                            "G CELL#, " + //37
                            "G BP#, " + //38
                            "EMG NAME, " + //39
                            "EMG ADDRESS, " + //40
                            "EMG HOME#, " + //41
                            "EMG WORK#, " + //42
                            "EMG CELL#, " + //43
                            "EMG BP#, " + //44
                            "CAMPUS, " + //45
                            "INTERNET, " + //46
                            "INS, " + //47
                            "POLICY#, " + //48
                            "MEDICAID#, " + //49
                            "LV PERSON, " + //50
                            "PHOTO, " + //51
                            "COMMENTS, " + //52
                            "TOTAL, " +    //53
                            "MOTHER EMAIL, " + //54
			    "FATHER EMAIL, " + //55
			    "GUARDIAN EMAIL";  //56

        // Tooltip texts are split the same way and handed to miscTable.setColumns together with
        // the widths and colors.
        String stTooltip =  "STUDENT NAME, " + //0
                            "STUDENT ADDRESS, " + //1
                            "STUDENT DISTRICT, " + //2
                            "STUDENT HOME#, " + //3
                            "STUDENT SIDNO, " + //4
                            "STUDENT DOB, " + //5
                            "STUDENT RACE, " + //6
                            "STUDENT SEX, " + //7
                            "STUDENT SSN, " + //8
                            "CUSTODY, " + //9
                            "PO/SDE, " + //10
                            "DEPT, " + //11
                            "GRADE, " + //12
                            "DORM, " + //13
                            "DORMITORY, " + //14
                            "STATE ID, " + //15
                            "TRANSPORT CODE, " + //16
                            "MORNING BUS, " + //17
                            "MORNING STOP, " + //18
                            "EVENING BUS, " + //19
                            "EVENING STOP, " + //20
                            "MOTHER NAME, " + //21
                            "M ADDRESS, " + //22
                            "MOTHER HOME#, " + //23
                            "MOTHER WORK#, " + //24
                            "MOTHER CELL#, " + //25
                            "MOTHER BP#, " + //26
                            "FATHER NAME, " + //27
                            "FATHER ADDRESS, " + //28
                            "FATHER HOME#, " + //29
                            "FATHER WORK#, " + //30
                            "FATHER CELL#, " + //31
                            "FATHER BP#, " + //32
                            "GUARDIAN NAME, " + //33
                            "GUARDIAN ADDRESS, " + //34
                            "GUARDIAN HOME#, " + //35
                            "GUARDIAN WORK#, " + //36
                            "GUARDIAN CELL#, " + //37
                            "GUARDIAN BP#, " + //38
                            "EMERGENCY CONTACT NAME, " + //39
                            "EMERGENCY ADDRESS, " + //40
                            "EMERGENCY CONTACT HOME#, " + //41
                            "EMERGENCY CONTACT WORK#, " + //42
                            "EMERGENCY CONTACT CELL#, " + //43
                            "EMERGENCY CONTACT BEEPER#" + //44
                            "TK CAMPUS, " + //45
                            "INTERNET, " + //46
                            "INS, " + //47
                            "POLICY#, " + //48
                            "MEDICAID#, " + //49
                            "LV PERSON, " + //50
                            "PHOTO, " + //51
                            "COMMENTS, " + //52
                            "TOTAL, " +    //53
                            "MOTHER EMAIL, "+ //54
			    "FATHER EMAIL, "+ //55
			    "GUARDIAN EMAIL";

        Vector headerV = new Vector(1,1);
        headerV = createTableHeaders(stHeaders, headerV);
        Vector tipsV = new Vector(1,1);
        tipsV = createTableHeaders(stTooltip, tipsV);
        // Preferred pixel widths in header order. Auto-resize is switched off in
        // buildResidentTable, so these widths hold and the table scrolls sideways.
        int[] widths =  {182, //name     0
                         182, //addr     1
                         70,  //dist     2
                         91,  //hphone   3
                         49,  //sidno    4
                         70,  //dob      5
                         28,  //race     6
                         28,  //sex      7
                         77,  //ssn      8
                         182, //custody  9
                         77,  //po/sde   10
                         77,  //depart   11
                         28,  //grade    12
                         77,  //dorm     13
                         77,  //dorm     14
                         70,  //stid     15
                         70,  //tran code     16
                         70,  //mornbus  17
                         70,  //mornstop 18
                         70,  //evbus    19
                         70,  //evstop   20
                         182, //m name   21
                         182, //m addr   22
                         91,  //m home   23
                         91,  //mwork    24
                         91,  //cell    25
                         91,  //bp   26
                         182, //f name   27
                         182, //f addr   28
                         91,  //fhome    29
                         91,  //fwork    30
                         91,  //f cell   31
                         91,  //f bp     32
                         182, //g nome   33
                         182, //g addr   34
                         91,  //ghome    35
                         91,  //gwork    36
                         91,  //gcell    37
                         91,  //gbp      38
                         182, //emg name    39
                         182, //emg addr    40
                         91,  //emg home    41
                         91,  //emg work    42
                         91,  //emg cell    43
                         91, //contact bp   44
                         77, //camp         45
                         56, //internet     46
                         77, //ins          47
                         77,  //polic        48
                         77,  //medicaid       49
                         56,  //lvper          50
                         56,  //photo    51
                         182,  //comment  52
                         28, //total         53
                         50, //mother Email  54
			 50, //father Email  55
			 50}; //guar Email  56

        // One color per column: lgtyellow for columns 0-20 and six each of lgtpink, aqua, white
        // and peach for the mother, father, guardian and emergency blocks (21-44). Then lgtgreen
        // covers columns 45-52 and white the last four, 57 in total.
        Color[] colors = {lgtyellow, lgtyellow, lgtyellow, lgtyellow,
                lgtyellow, lgtyellow, lgtyellow, lgtyellow, lgtyellow,
                lgtyellow, lgtyellow, lgtyellow, lgtyellow, lgtyellow,
                lgtyellow, lgtyellow, lgtyellow, lgtyellow, lgtyellow,
                lgtyellow, lgtyellow, lgtpink, lgtpink, lgtpink,
                lgtpink, lgtpink, lgtpink, aqua, aqua, aqua, aqua,
                aqua, aqua, white, white, white, white, white, white,
                peach, peach, peach, peach, peach, peach, lgtgreen,
                lgtgreen, lgtgreen, lgtgreen, lgtgreen, lgtgreen, lgtgreen,
                lgtgreen, white, white, white, white };

        Vector dataV = new Vector(1,1);
        try {
	    // A fresh name lookup on the master connection is created on every call.
	    GetSchoolName = new PCLGetSchoolName( Master.getConnection() );
	    // Jumping to the last row gives the record count for the progress bar, which needs a
	    // scrollable result set. An empty set gives 0, while a null rs throws and ends in the
	    // general exception handler below.
	    rs.last();
	    int recs = rs.getRow();
	    showProcessingMsg(recs);

            // Rewinds so the while loop starts at the first row again.
            rs.beforeFirst();

            // maxSize comes from the header count. A header added without a matching branch in the
            // fill loop shows as a blank column.
            int maxSize = headerV.size();
            String[] studentInfo = new String[maxSize];
            // name holds the student, mother, father, guardian, emergency and custody names at
            // indexes 0-5, and address holds the first five of those. phone holds 17 numbers in
            // the order they are filled below.
            String[] name = new String[6];
            String[] address = new String[5];
            String[] phone = new String[17];

		String sidnoS = "";
		String measured = "";
		int len = 0;
   		String raceS = "";
                String str = "";
                String totalS = "";
		int countTotal = 0;

            while(rs.next()){
                // countTotal is the 1-based position of the row and becomes the TOTAL column, so
                // the last row shows the record count.
                countTotal++;
                totalS = "" + countTotal;

                processLabel.setText(" Processing record "+ countTotal +" of " + recs +" records.");
                pbar.setValue(countTotal);
                // Paints the panel at once, so the label and bar show progress while this loop is
                // still running.
                processPanel.paint(processPanel.getGraphics());
                pbar.setStringPainted(true);

                // The arrays are cleared on each pass so no value carries over from the previous
                // student.
                for(int  i = 0; i < 5; i++) {
                    name[i] = "";
                    address[i] = "";
                }
                name[5] = "";

                for (int i = 0; i < 17; i++) phone[i] = "";

                 //for name
                sidnoS = rs.getString("stsidno");
                if(sidnoS == null) sidnoS = "";
                else sidnoS = sidnoS.trim();
                // Replaces rs2 with this student's stuadd rows before any column that reads rs2 is
                // filled.
                selectStatement2(sidnoS);

                // The last name plus its comma is measured so the remaining name parts can be
                // padded to a combined 35 characters.
                measured = rptStrComma(8);  // studend last name
                len = measured.length();

                String suffix = rs.getString(11); //suffix
                if (suffix == null) suffix = "";
                else suffix = suffix.trim();

                // Example: Smith gives "Smith, " (7 characters), so columns 9 and 10 are padded to
                // 28. "John" and "A" become "John A " plus 21 spaces, and a suffix of Jr lands
                // after the padding. With no suffix, the trim below removes the padding.
                name[0] = measured + fixedLenRptStr(9, 10, 35-len) + suffix ;//student name

                if (name[0] == null) name[0] = "";
                else name[0] =  name[0].trim();

                // Parent and contact names follow the same pattern but put a title after the
                // comma. The title and its space are not counted in len, so the padded part is 35
                // characters plus the title length plus one.
                measured = rptStrComma(182);// mother last name
                len = measured.length();
                // Title and suffix columns follow the name columns: 185 and 186 after the mother's
                // 182-184, and the same layout for the father, guardian and emergency blocks.
                String title = rs.getString(185);//title
                suffix = rs.getString(186);

                if (title == null) title = "";
                else title = title.trim();
                if (suffix == null) suffix = "";
                else suffix = suffix.trim();

                name[1] = measured + title + " " + fixedLenRptStr(183,184,35 - len) + suffix;//mother name

                if (name[1] == null) name[1] = "";
                else name[1]  = name[1].trim();

                measured = rptStrComma(149);// father last name
                len = measured.length();
                title = rs.getString(152);//title
                suffix = rs.getString(153);

                if (title == null) title = "";
                else title = title.trim();
                if (suffix == null) suffix = "";
                else suffix = suffix.trim();

                name[2] = measured + title + " " +fixedLenRptStr(150,151,35 - len) + suffix;//father name

                if (name[2] == null) name[2] = "";
                else name[2] = name[2].trim();

                measured = rptStrComma(216);// guardian last name
                len = measured.length();
                title = rs.getString(219);//title
                suffix = rs.getString(220);

                if (title == null) title = "";
                else title = title.trim();
                if (suffix == null) suffix = "";
                else suffix = suffix.trim();

                name[3] = measured + title + " " + fixedLenRptStr(217,218,35 - len) + suffix;//guardian name

                if (name[3] == null) name[3] = "";
                else name[3] = name[3].trim();

                measured = rptStrComma(126);// emergency last name
                len = measured.length();
                title = rs.getString(129);//title
                suffix = rs.getString(130);

                if (title == null) title = "";
                else title = title.trim();
                if ( suffix == null) suffix = "";
                else suffix = suffix.trim();

                name[4] = measured +  title + " " + fixedLenRptStr(127,128,35 - len) + suffix;//emergency name

                if (name[4] == null) name[4] = "";
                else name[4] = name[4].trim();
                // The custody name is built without the title, unlike the four names above, so it
                // pads to exactly 35 characters before the suffix.
                measured = rptStrComma(257);// custody last name
                len = measured.length();
                title = rs.getString(260);//title
                suffix = rs.getString(261);

                if (title == null) title = "";
                else title = title.trim();
                if (suffix == null) suffix = "";
                else suffix = suffix.trim();

                name[5] = measured + fixedLenRptStr(258,259,35 - len) + suffix;//custody name

                if (name[5] == null) name[5] = "";
                else name[5] = name[5].trim();
                //for address

                String add1 = rs.getString("staddress1");
                if (add1 == null) add1 = "";
                else add1 = add1.trim();

                String add2 = rs.getString("staddress2");
                if (add2 == null) add2 = "";
                else add2 = add2.trim();

                String city =  rs.getString("stcity");
                // An empty city gets no comma, so the text never starts its city section with a
                // stray comma.
                if (city == null || city.equals("")) city = "";
                else city = city.trim() + ",";

                String state =  rs.getString("ststate");
                if (state == null || state.equals("")) state = "";
                else state = state.trim();

                String zip =  rs.getString("stzip");
                if (zip == null) zip = "";
                else zip = zip.trim();

                address[0] = add1 + " " + add2 + " " + city + " " + state + " " + zip;
                // mother address

                add1 = ""; add2 = ""; city = ""; state = ""; zip = "";
                add1 = rs.getString("stmaddress1");
                if (add1 == null) add1 = "";
                else add1 = add1.trim();

                add2 = rs.getString("stmaddress2");
                if (add2 == null) add2 = "";
                else add2 = add2.trim();

                city = rs.getString("stmcity");
                if (city == null || city.equals("")) city = "";
                else city = city.trim() + ",";

                state = rs.getString("ststate");
                if (state == null || state.equals("")) state = "";
                else state = state.trim();

                zip = rs.getString("stmzip");
                if (zip == null) zip = "";
                else zip = zip.trim();

                address[1] = add1 + " " + add2 + " " + city + " " + state + " " + zip;
                // father address

                add1 = ""; add2 = ""; city = ""; state = ""; zip = "";
                add1 = rs.getString("stfaddress1");
                if (add1 == null) add1 = "";
                else add1 = add1.trim();

                add2 = rs.getString("stfaddress2");
                if (add2 == null) add2 = "";
                else add2 = add2.trim();

                city = rs.getString("stfcity");
                if (city == null || city.equals("")) city = "";
                else city = city.trim() + ",";

                state = rs.getString("ststate");
                if (state == null || state.equals("")) state = "";
                else state = state.trim();

                zip = rs.getString("stfzip");
                if (zip == null) zip = "";
                else zip = zip.trim();

                address[2] = add1 + " " + add2 + " " + city + " " + state + " " + zip;
                // guardian address

                add1 = ""; add2 = ""; city = ""; state = ""; zip = "";
                add1 = rs.getString("stgaddress1");
                if (add1 == null) add1 = "";
                else add1 = add1.trim();

                add2 = rs.getString("stgaddress2");
                if (add2 == null) add2 = "";
                else add2 = add2.trim();

                city = rs.getString("stgcity");
                if (city == null || city.equals("")) city = "";
                else city = city.trim() + ",";

                state = rs.getString("ststate");
                if (state == null || state.equals("")) state = "";
                else state = state.trim();

                zip = rs.getString("stgzip");
                if (zip == null) zip = "";
                else zip = zip.trim();

                address[3] = add1 + " " + add2 + " " + city + " " + state + " " + zip;
                // emergency address

                add1 = ""; add2 = ""; city = ""; state = ""; zip = "";
                add1 = rs.getString("steaddress1");
                if (add1 == null) add1 = "";
                else add1 = add1.trim();

                add2 = rs.getString("steaddress2");
                if (add2 == null) add2 = "";
                else add2 = add2.trim();

                city = rs.getString("stecity");
                if (city == null || city.equals("")) city = "";
                else city = city.trim() + ",";

                state = rs.getString("ststate");
                if (state == null || state.equals("")) state = "";
                else state = state.trim();

                zip = rs.getString("stezip");
                if (zip == null) zip = "";
                else zip = zip.trim();

                address[4] = add1 + " " + add2 + " " + city + " " + state + " " + zip;

                // Each phone is the area code, number and, for home and work, an extension joined
                // by spaces; cell and beeper numbers have no extension.
                String areaCode = "";
                String phoneNum = "";
                String ext = "";

                // home phone
                areaCode = rs.getString("sthphone");
                if (areaCode == null) areaCode = "";
                else areaCode = areaCode.trim();

                phoneNum = rs.getString("sthphone1");
                if (phoneNum == null) phoneNum = "";
                else phoneNum = phoneNum.trim();

                ext = rs.getString("sthphoneext");
                if (ext == null) ext = "";
                else ext = ext.trim();

                // Example: area code 555, number 0100 and no extension give "555 0100 ". The
                // trailing space is trimmed when the cell is stored.
                phone[0] = areaCode + " " + phoneNum + " " + ext;
                areaCode = ""; phoneNum = ""; ext = "";

                //mother home phone
                areaCode = rs.getString("stmhomeph");
                if (areaCode == null) areaCode = "";
                else areaCode = areaCode.trim();

                phoneNum = rs.getString("stmhomeph1");
                if (phoneNum == null) phoneNum = "";
                else phoneNum = phoneNum.trim();

                ext = rs.getString("stmhomephext");
                if (ext == null) ext = "";
                else ext = ext.trim();

                phone[1] = areaCode + " " + phoneNum + " " + ext;
                areaCode = ""; phoneNum = ""; ext = "";

                //mother work phone
                areaCode = rs.getString("stmworkph");
                if (areaCode == null) areaCode = "";
                else areaCode = areaCode.trim();

                phoneNum = rs.getString("stmworkph1");
                if (phoneNum == null) phoneNum = "";
                else phoneNum = phoneNum.trim();

                ext = rs.getString("stmworkphext");
                if (ext == null) ext = "";
                else ext = ext.trim();

                phone[2] = areaCode + " " + phoneNum + " " + ext;
                areaCode = ""; phoneNum = ""; ext = "";

                //mother cell phone
                areaCode = rs.getString("stmcellph");
                if (areaCode == null) areaCode = "";
                else areaCode = areaCode.trim();

                phoneNum = rs.getString("stmcellph1");
                if (phoneNum == null) phoneNum = "";
                else phoneNum = phoneNum.trim();

                phone[3] = areaCode + " " + phoneNum;
                areaCode = ""; phoneNum = "";

                //mother beeper
                areaCode = rs.getString("stmbeeper");
                if (areaCode == null) areaCode = "";
                else areaCode = areaCode.trim();

                phoneNum = rs.getString("stmbeeper1");
                if (phoneNum == null) phoneNum = "";
                else phoneNum = phoneNum.trim();

                phone[4] = areaCode + " " + phoneNum;
                areaCode = ""; phoneNum = "";

                //father home
                areaCode = rs.getString("stfhomeph");
                if (areaCode == null) areaCode = "";
                else areaCode = areaCode.trim();

                phoneNum = rs.getString("stfhomeph1");
                if (phoneNum == null) phoneNum = "";
                else phoneNum = phoneNum.trim();

                ext = rs.getString("stfhomephext");
                if (ext == null) ext = "";
                else ext = ext.trim();

                phone[5] = areaCode + " " + phoneNum + " " + ext;
                areaCode = ""; phoneNum = ""; ext = "";

                //father work phone
                areaCode = rs.getString("stfworkph");
                if (areaCode == null) areaCode = "";
                else areaCode = areaCode.trim();

                phoneNum = rs.getString("stfworkph1");
                if (phoneNum == null) phoneNum = "";
                else phoneNum = phoneNum.trim();

                ext = rs.getString("stfworkphext");
                if (ext == null) ext = "";
                else ext = ext.trim();

                phone[6] = areaCode + " " + phoneNum + " " + ext;
                areaCode = ""; phoneNum = ""; ext = "";

                //father cell phone
                areaCode = rs.getString("stfcellph");
                if (areaCode == null) areaCode = "";
                else areaCode = areaCode.trim();

                phoneNum = rs.getString("stfcellph1");
                if (phoneNum == null) phoneNum = "";
                else phoneNum = phoneNum.trim();

                phone[7] = areaCode + " " + phoneNum;
                areaCode = ""; phoneNum = "";

               //father beeper
                areaCode = rs.getString("stfbeeper");
                if (areaCode == null) areaCode = "";
                else areaCode = areaCode.trim();

                phoneNum = rs.getString("stfbeeper1");
                if (phoneNum == null) phoneNum = "";
                else phoneNum = phoneNum.trim();

                phone[8] = areaCode + " " + phoneNum;
                areaCode = ""; phoneNum = "";

                //guardian home
                areaCode = rs.getString("stghomeph");
                if (areaCode == null) areaCode = "";
                else areaCode = areaCode.trim();

                phoneNum = rs.getString("stghomeph1");
                if (phoneNum == null) phoneNum = "";
                else phoneNum = phoneNum.trim();

                ext = rs.getString("stghomephext");
                if (ext == null) ext = "";
                else ext = ext.trim();

                phone[9] = areaCode + " " + phoneNum + " " + ext;
                areaCode = ""; phoneNum = ""; ext = "";

                //guardian work phone
                areaCode = rs.getString("stgworkph");
                if (areaCode == null) areaCode = "";
                else areaCode = areaCode.trim();

                phoneNum = rs.getString("stgworkph1");
                if (phoneNum == null) phoneNum = "";
                else phoneNum = phoneNum.trim();

                ext = rs.getString("stgworkphext");
                if (ext == null) ext = "";
                else ext = ext.trim();

                phone[10] = areaCode + " " + phoneNum + " " + ext;
                areaCode = ""; phoneNum = ""; ext = "";

                //guardian cell phone
                areaCode = rs.getString("stgcellph");
                if (areaCode == null) areaCode = "";
                else areaCode = areaCode.trim();

                phoneNum = rs.getString("stgcellph1");
                if (phoneNum == null) phoneNum = "";
                else phoneNum = phoneNum.trim();

                phone[11] = areaCode + " " + phoneNum;
                areaCode = ""; phoneNum = "";

               //guardian beeper
                areaCode = rs.getString("stgbeeper");
                if (areaCode == null) areaCode = "";
                else areaCode = areaCode.trim();

                phoneNum = rs.getString("stgbeeper1");
                if (phoneNum == null) phoneNum = "";
                else phoneNum = phoneNum.trim();

                phone[12] = areaCode + " " + phoneNum;
                areaCode = ""; phoneNum = "";

                //emg home phone
                areaCode = rs.getString("stehomeph");
                if (areaCode == null) areaCode = "";
                else areaCode = areaCode.trim();

                phoneNum = rs.getString("stehomeph1");
                if (phoneNum == null) phoneNum = "";
                else phoneNum = phoneNum.trim();

                ext = rs.getString("stehomephext");
                if (ext == null) ext = "";
                else ext = ext.trim();

                phone[13] = areaCode + " " + phoneNum + " " + ext;
                areaCode = ""; phoneNum = ""; ext = "";

                //emg work phone
                areaCode = rs.getString("steworkph");
                if (areaCode == null) areaCode = "";
                else areaCode = areaCode.trim();

                phoneNum = rs.getString("steworkph1");
                if (phoneNum == null) phoneNum = "";
                else phoneNum = phoneNum.trim();

                ext = rs.getString("steworkphext");
                if (ext == null) ext = "";
                else ext = ext.trim();

                phone[14] = areaCode + " " + phoneNum + " " + ext;
                areaCode = ""; phoneNum = ""; ext = "";

                //emg cell phone
                areaCode = rs.getString("stecellph");
                if (areaCode == null) areaCode = "";
                else areaCode = areaCode.trim();

                phoneNum = rs.getString("stecellph1");
                if (phoneNum == null) phoneNum = "";
                else phoneNum = phoneNum.trim();

                phone[15] = areaCode + " " + phoneNum;
                areaCode = ""; phoneNum = "";

               //emg beeper
                areaCode = rs.getString("stebeeper");
                if (areaCode == null) areaCode = "";
                else areaCode = areaCode.trim();

                phoneNum = rs.getString("stebeeper1");
                if (phoneNum == null) phoneNum = "";
                else phoneNum = phoneNum.trim();

                phone[16] = areaCode + " " + phoneNum;
                areaCode = ""; phoneNum = "";

        	   // String.valueOf turns a null column into the text null, which is then cleared; a
        	   // stored value that is the text null would be cleared too.
        	   stid = String.valueOf(rs.getString("ststateid")).trim();
                   if (stid.equals("null")) stid = "";
                //race
                  Translate transLoad = new Translate(mainMan, stateMan);
                  String[][] ethnicCats = new String[transLoad.getTableSize("ethnic")][2];
                  ethnicCats = transLoad.getArray("ethnic");

                  // Column 18 holds the race code. It is replaced by its description from the
                  // ethnic table, and a code missing from that table becomes an empty string.
                  raceS = (rs.getString(18));

                  if(raceS != null) {
                     raceS = raceS.trim();
            //translate the race code to its description
                     String transRace = this.transValue(ethnicCats, raceS);
                     raceS = transRace;
                  }
                     else raceS = "";

                // Every cell starts empty, so an index with no branch below stays blank.
                for (int i = 0; i < maxSize; i++) studentInfo[i] = "";

                //vector info to build table
	    	Vector rowV = new Vector(1,1);
                // Maps each column index to its value. These indexes must stay in step with the
                // header, tooltip, width and color order.
                for (int i = 0; i < maxSize; i++) {
                    if (i == 0) studentInfo[i] = name[0];                //*student name //
                    else if ( i == 1) studentInfo[i] = address[0];       //*student addres //
                    else if ( i == 2) {
		     // District shows as number then name, with the name looked up by year and school code
		     // 700. A null district gives a single space, which the trim below removes.
		     String myDistrict = rs.getString("stdistrict");
		     String myDistrictNumber = "";
		     if(myDistrict != null){
			  myDistrict = myDistrict.trim() ;
			  myDistrictNumber = myDistrict ;
			  myDistrict =  GetSchoolName.GetSchoolName(year, "700", myDistrict );
		     }
                     else myDistrict = "";
		      studentInfo[i] = myDistrictNumber + " " + myDistrict; }     //*studnet district //
                    else if ( i == 3) studentInfo[i] = phone[0];             //*student phone //
                    else if ( i == 4) studentInfo[i] = rs.getString("stsidno");             //*sido     //
                    else if ( i == 5) studentInfo[i] = rs.getString("stbirthdate");         //*bdate //
                    else if ( i == 6) studentInfo[i] = raceS;                //*race //
                    else if ( i == 7) studentInfo[i] = rs.getString("stgender");            //*sex  //
                    else if ( i == 8) studentInfo[i] = (!printssnBool?"XXX-XX-XXXX":rs.getString("stssn"));            //*ssn           //
                    else if ( i == 9) studentInfo[i] = name[5];              //*custody    //
                    else if ( i == 10) {
			     // Each stuadd cell calls rs2.first() again, so a student with no stuadd row gets
			     // blanks instead of an error. The SSN cell above shows XXX-XX-XXXX unless the
			     // setup SSN option is on.
			     if(rs2 != null && rs2.first()) studentInfo[i]  = rs2.getString("sapo_ssd1"); else studentInfo[i] = ""; }                 //*po/sde //
                    else if ( i == 11) {
			     if(rs2 != null && rs2.first()) studentInfo[i] = rs2.getString("sadepartment"); else studentInfo[i] = "";}               //* department//
                    else if ( i ==12) {
 			     studentInfo[i] = rs.getString("stgrade"); }             //*grade              //
                    else if ( i == 13) {
   			     if (rs2 != null && rs2.first()) studentInfo[i] = rs2.getString("sadorm"); else studentInfo[i] = "";     }                                       //* dorm       //
                    else if ( i == 14) { if ( rs2 != null && rs2.first()) studentInfo[i] = rs2.getString("sadormitory"); else studentInfo[i] = ""; }                      //*dormitroy //
                    else if ( i == 15) studentInfo[i] = stid;                      //*state id         //
                    else if ( i == 16) studentInfo[i] = rs.getString("sttransportcode");     //*trans          //
                    else if ( i == 17) studentInfo[i] = rs.getString("stmorningbus");        //*mornbus    //
                    else if ( i == 18) studentInfo[i] = rs.getString("stmorningstop");       //*morn stop//
                    else if ( i == 19) studentInfo[i] = rs.getString("steveningbus");        //*even bus      //
                    else if ( i == 20) studentInfo[i] = rs.getString("steveningstop");       // *even stop        //
                    else if ( i == 21) studentInfo[i] = name[1];              //* mother name   //
                    else if ( i == 22) studentInfo[i] = address[1];           //*mother addres       //
                    else if ( i == 23) studentInfo[i] = phone[1];             //* mother home
                   else if ( i == 24) studentInfo[i] = phone[2];             //*mother work
                    else if ( i == 25) studentInfo[i] = phone[3];                 //*mother cell
                    else if ( i == 26) studentInfo[i] = phone[4];             //*mother beeper
                    else if ( i == 27) studentInfo[i] = name[2];              //* father name   //
                    else if ( i == 28) studentInfo[i] = address[2];           //*father addres       //
                    else if ( i == 29) studentInfo[i] = phone[5];             //* father home
                    else if ( i == 30) studentInfo[i] = phone[6];             //*father work
                    else if ( i == 31) studentInfo[i] = phone[7];                 //*fathere cell
                    else if ( i == 32) studentInfo[i] = phone[8];             //*father beeper
                    else if ( i == 33) studentInfo[i] = name[3];              //* guardian name   //
                    else if ( i == 34) studentInfo[i] = address[3];           //* guardian addres        //
                    else if ( i == 35) studentInfo[i] = phone[9];             //* guardian home
                    else if ( i == 36) studentInfo[i] = phone[10];            //*guardian work
                    else if ( i == 37) studentInfo[i] = phone[11];                //*guardian cell
                    else if ( i == 38) studentInfo[i] = phone[12];            //*guardian beeper
                    else if ( i == 39) studentInfo[i] = name[4];              //* emergency name   //
                    else if ( i == 40) studentInfo[i] = address[4];           //* emergency addres       //
                    else if ( i == 41) studentInfo[i] = phone[13];            //* emergency home
                    else if ( i == 42) studentInfo[i] = phone[14];            //*emergency work
                    else if ( i == 43) studentInfo[i] = phone[15];                //*emergency cell
                    else if ( i == 44) studentInfo[i] = phone[16];            //*emergency beeper
                    else if ( i == 45) {if (rs2 != null && rs2.first()) studentInfo[i] = rs2.getString("sacomments");      else studentInfo[i] = ""; }                                       //*campus           //
                    else if ( i == 46) {if (rs2 != null && rs2.first()) studentInfo[i] = rs2.getString("saperm_acces_in");      else studentInfo[i] = ""; }                                       //*internet           //
                    else if ( i == 47) {if (rs2 != null && rs2.first()) studentInfo[i] = rs2.getString("saparent_insura");      else studentInfo[i] = ""; }                                       //*insurance           //
                    else if ( i == 48) {if (rs2 != null && rs2.first()) studentInfo[i] = rs2.getString("sapolicy_num");      else studentInfo[i] = ""; }                                       //*policy           //
                    else if ( i == 49) {if (rs2 != null && rs2.first()) studentInfo[i] = rs2.getString("samedicaid_num");      else studentInfo[i] = ""; }                                       //*medicaid           //
                    else if ( i == 50) {if (rs2 != null && rs2.first()) studentInfo[i] = rs2.getString("saperm_lv_w");      else studentInfo[i] = ""; }                                       //*lv person           //
                    else if ( i == 51) {if (rs2 != null && rs2.first()) studentInfo[i] = rs2.getString("saperm_photo_vt");      else studentInfo[i] = ""; }                                       //*photo           //
                    else if ( i == 52) studentInfo[i] = rs.getString("stcomments");          //*comments           //
                    else if ( i == 53) studentInfo[i] = totalS;          //*total           //
                    else if ( i == 54) { String mEmail = String.valueOf(rs.getString("stmemail")).trim();
                                         // A null email column becomes the text null through
                                         // String.valueOf and is cleared here; the father and
                                         // guardian emails below work the same way.
                                         if (mEmail.equals("null")) mEmail= "";
                                         studentInfo[i] = mEmail; }
                    else if ( i == 55) { String fEmail = String.valueOf(rs.getString("stfemail")).trim();
                                         if (fEmail.equals("null")) fEmail= "";
                                         studentInfo[i] = fEmail; }
                    else if ( i == 56) { String gEmail = String.valueOf(rs.getString("stgemail")).trim();
                                         if (gEmail.equals("null")) gEmail= "";
                                         studentInfo[i] = gEmail; }

                    // Direct getString results can be null, so every cell becomes a trimmed string
                    // before it joins the row.
                    if(studentInfo[i] == null) studentInfo[i] = "";
                    else studentInfo[i] = studentInfo[i].trim();
                    rowV.addElement(studentInfo[i]);
                }
                // One row vector per student, added in rs order.
                dataV.addElement(rowV);
            }
            // When an exception below is caught, this dispose and the table rebuild are skipped,
            // so the previous table stays as it was.
            processDialog.dispose();
            buildResidentTable(dataV, headerV, tipsV, widths, colors);
        }
        catch(SQLException se){
                // Database errors are reported in a dialog. Any other failure, such as a null rs,
                // also prints its stack trace.
                String message = "SQL Exception - Table List: " + se.getMessage();
                JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
        }
        catch (Exception e){
          e.printStackTrace();
          String message = "Error Filling Table - Exception: " + e.getMessage();
          JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
        }
    }


/*****************************************************************************
 * The createTableHeaders method allows the user to create table headers from
 * a single string by seperating the whole string with commas.
 *
 * @param  stHeaders - A comma seperate list of values to put into a vector.
 * @param  headers   - The vector to put the values into
 * @return           - Returns a vector of the values
 ****************************************************************************/
    public Vector createTableHeaders(String stHeaders, Vector headers) {

      // StringTokenizer drops empty tokens, so "A,,B" yields only A and B. Trimming then removes
      // the space that follows each comma.
      StringTokenizer str = new StringTokenizer(stHeaders, ",");
      int len = str.countTokens();

      for (int ii = 0; ii < len; ii++) {
          String s = str.nextToken();
          if (MiscFunctions.isEmptyOrNull(s)) {
             s = "";
          }
          else {
            s =  s.trim();
          }
          // Values are appended to the vector passed in, and that same vector is returned.
          headers.addElement(s);
      }
      return headers;
    }

/*****************************************************************************
 * Builds and shows the dialog holding the resident table and its buttons,
 * replacing any dialog shown before.
 ****************************************************************************/
    private void buildResidentTable(Vector dataV, Vector headerV, Vector tipsV, int[] width, Color[] colors) {

         miscTable table = new miscTable();
         int[] widths = width;
         int size = width.length;
         for (int i = 0; i < size; i++) {
             widths[i] = width[i];
         }

         // Only one table dialog is kept: the previous one is disposed before its replacement is
         // built.
         if ( selectDialog != null ) {
              selectDialog.dispose();
              selectDialog = null;
              }

         // Non-modal and owned by this dialog, so show() below returns without waiting for the
         // user.
         selectDialog = new JDialog(this, false);


         // Closing the window disposes only the table dialog; the outer stResidentCard dialog is
         // not disposed here.
         selectDialog.addWindowListener(new WindowAdapter() {
              public void windowClosing(WindowEvent we) {
                selectDialog.dispose();}
         });

         selectDialog.setTitle("PUPIL RESIDENT CARD    stResidentCard" + version );

	     Container tempCon = selectDialog.getContentPane();
	     tempCon.setLayout(new BorderLayout());

         JPanel northPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
         JPanel centerPanel = new JPanel(new GridLayout(1,1));
         JPanel southPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));


         defTableModel model1 = null;
         TableSorter sorter1 = null;
         JScrollPane tScroll = null;

	     // fixVector reshapes the row vectors into an array of data rows by header count; the
	     // constructor's empty call gives a 0 by 0 array.
	     Object[][] obj = VOV2MDObjectArray.fixVector(dataV, dataV.size(), headerV.size());
         model1 = new defTableModel(obj, headerV);
         // The model is wrapped in TableSorter, and the sorter is given the table so it can listen
         // on the header.
         sorter1 = new TableSorter(model1);
         final JTable masterTable = new JTable(sorter1);
         // Auto-resize is off so the preset column widths are kept, with the always-on horizontal
         // scrollbar covering the overflow.
         masterTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
         sorter1.addMouseListenerToHeaderInTable(masterTable);
         tScroll = new JScrollPane(masterTable, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
    		// Applies tooltips, widths and colors to the columns through miscTable.
    		table.setColumns(masterTable, tipsV, widths, colors);
          centerPanel.add(tScroll);

         final stButton jbtnPrintTable = new stButton("PRINT" , "Print the table");
         final stButton jbtnSetupTable = new stButton("SETUP" , "Select new district, school, and year");
         final stButton jbtnCloseTable = new stButton("CLOSE" , "Close the table");
         final stButton jbtnHelpTable = new stButton("HELP" , "Review Help From Online Manual");
         final stButton jbtnTermsTable = new stButton("TERMS", "Display terms of use");


         // All five buttons get the same 150 by 20 preferred size in the centered south row.
         jbtnPrintTable.setPreferredSize(new Dimension(150,20));
         jbtnSetupTable.setPreferredSize(new Dimension(150,20));
         jbtnCloseTable.setPreferredSize(new Dimension(150,20));
         jbtnHelpTable.setPreferredSize(new Dimension(150,20));
         jbtnTermsTable.setPreferredSize(new Dimension(150,20));

         // Same RGB value as the lgtyellow field.
         Color yellow = new Color(250,251,206);
         southPanel.setBackground(yellow);

         jbtnPrintTable.addActionListener(new ActionListener() {
                 public void actionPerformed(ActionEvent ae){
                    // Selected row indexes of the table view; getSelectedRows returns an empty
                    // array when nothing is selected.
                    int[] rowPrint = masterTable.getSelectedRows();
                    //Selected rows are printed; with no selection the row flag is cleared.
                    boolean row = true;
                    int lastCount = masterTable.getSelectedRowCount();
                    if (rowPrint.length == 0) {
                     for (int i = 0; i < lastCount; i++) {
                        rowPrint[i] = i;
                     }
                 row = false;
                }
                    // The table, the row indexes and the selection flag go to the print class.
                    stPrintResidentCard printData = new stPrintResidentCard(masterTable, rowPrint, row);
               }
         });


         jbtnSetupTable.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
               // Reruns setup on the outer instance. If it is continued, buildResidentTable
               // replaces this dialog; otherwise this table stays open.
               doSetup();
            }
         });

         jbtnCloseTable.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                   // Closes only the table dialog; the outer dialog stays.
                   selectDialog.dispose();
            }
         });

		jbtnHelpTable.addActionListener(new ActionListener() {
		    public void actionPerformed(ActionEvent ae) {
			// A wait cursor shows while the help screen for helpspedreports is created, then the
			// default cursor returns.
			stResidentCard.this.setCursor(new Cursor(Cursor.WAIT_CURSOR));
			ApplicationHelpScreen manualViewer = new ApplicationHelpScreen("helpspedreports");
			stResidentCard.this.setCursor( new Cursor(Cursor.DEFAULT_CURSOR) );
		    }
		});


		// terms of use
		jbtnTermsTable.addActionListener(new ActionListener(){
		 	public void actionPerformed(ActionEvent e){
		        	try{
					// Wait cursor while the terms screen is built. Any exception is reported in a
					// dialog over this table's content pane and logged to the console.
					stResidentCard.this.setCursor(new Cursor(Cursor.WAIT_CURSOR));
					miscDoTerms termsAgainB = new miscDoTerms();
					stResidentCard.this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
		        	}
		       		catch(Exception termsEx){
					new showDialog(tempCon, "Unable to process the terms", true);
					System.out.println("in 'termsB_actionPerformed', Exception termsEx is:  " + termsEx);
					System.out.println("Unable to run program 'miscDoTerms'");
		        	}
		        }
	
		});

         southPanel.add(jbtnPrintTable);
         southPanel.add(jbtnSetupTable);
         southPanel.add(jbtnCloseTable);
         southPanel.add(jbtnHelpTable);
		southPanel.add(jbtnTermsTable);
     
         // Empty colored panels pad the left and right edges around the table.
         JPanel rightPanel = new JPanel();
         rightPanel.setBackground(lgtyellow);
         JPanel leftPanel = new JPanel();
         leftPanel.setBackground(lgtyellow);
         northPanel.setBackground(lgtyellow);

      	     tempCon.add(rightPanel, BorderLayout.EAST);
         	 tempCon.add(leftPanel, BorderLayout.WEST);
         	 tempCon.add(northPanel, BorderLayout.NORTH);
         	 tempCon.add(centerPanel, BorderLayout.CENTER);
         	 tempCon.add(southPanel, BorderLayout.SOUTH);


        int screenHeight = (int) tk.getScreenSize().getHeight();
        int screenWidth = (int) tk.getScreenSize().getWidth();
        // Fills the full screen width and all but 35 pixels of its height, placed at 1,1.
        selectDialog.setBounds(1,1, screenWidth, screenHeight-35);
        // Makes the non-modal dialog visible and returns at once.
        selectDialog.show();

    }

  }
