/*
 * Shows discipline referrals for one district and date range in a modal, sortable table, and
 * returns the student the user picks. getList runs the referral query and a query for active
 * students, which becomes a map from student id to homeroom. It keeps the referrals that belong to
 * the selected school, builds the table and an on-screen keyboard, and then blocks in
 * setVisible(true) because the dialog is modal. Keys typed on the keyboard or the buttons build a
 * name prefix in SetSelection, which moves the selection. A mouse press calls getStudent, which
 * fills the public current* fields and hides the dialog, so getList can then look up recnum for
 * the chosen id.
 */
package pams.disc;

import com.belbetec.PamsDataTypes.Util.StringUtil;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.DefaultCellEditor;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JViewport;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;

import pams.Master;
import pams.misc.DataLink;
import pams.misc.DisplayMessage;
import pams.misc.TableSorter;
import pams.misc.miscTableHide;

/**
 * discFindBox is a JDialog Window that allows the user to find a student.  This version uses a TableSorter 
 * table.
 *
 */
public class discFindBox extends JDialog implements ActionListener, KeyListener {
    /**
     * Returned by Version() and appended to the title in both constructors.
     */
    static final String sVersion = "02.24.2015 ABC";

    /**
     * Used only for the student-master query in getList; every other query goes through du.
     */
    private DataLink dlink = null;

    /**
     * Result fields filled by getStudent from the selected row; callers read them after getList
     * returns.
     */
    public String currentRecnum = "";
    public String currentReferral = "";
    public String currentSidno = "";
    public String curryear = "";
    /**
     * endD and startD are set only by the eight-argument constructor; with the short constructor
     * they stay null, and string concatenation writes the text null into getList's date bounds.
     */
    public String endD;
    public String schooldis = "";
    public String schoolnum = "";
    /**
     * Starts as "0"; getStudent overwrites it with the SIDNO cell, and the final recnum query in
     * getList filters on it.
     */
    public String sidno = "0";
    public String startD;
    /**
     * Name prefix built up by SetSelection; getList and the Clr button reset it to empty.
     */
    public String stringToFind = "";

    private Color lightBlueColor = diColor.cLightBlue;
    private Color lightGreenColor = diColor.cLightGreen;
    private Color yellowColor = diColor.cLightYellow;
    /**
     * Swapped in and out around getStudent.
     */
    private Cursor defc = new Cursor(Cursor.DEFAULT_CURSOR);
    private Cursor waitc = new Cursor(Cursor.WAIT_CURSOR);

    private JScrollPane AutoScroll = null;
    private JTable autoTable = null;
    private Master master = null;
    /**
     * Referral result set from getList; getValue also reads its current row.
     */
    private ResultSet rs = null;
    private TableSorter autosorter = null;
    private Vector autoheaders = new Vector<>(1, 1);
    /**
     * Rows that getList collects, each an 11-element Vector in header order; getList only appends
     * to it and never clears it, so a second call adds to the earlier rows.
     */
    private Vector rowV = new Vector<>(1, 1);
    /**
     * Value that getList returns; it keeps its previous value (0 at first) when the recnum lookup
     * throws.
     */
    private int rec;
    /**
     * One int per header column, handed to TableSorter.addMouseListenerToHeaderInTable; it must
     * have the same length as sTableHeader.
     */
    private int[] nTableHeader;
    private String[] sTableHeader;
    private miscTableHide automodel = null;
    private discUtil du;
    /**
     * Maps a trimmed stsidno to a trimmed homeroom from the student-master query; getList uses it
     * to decide school membership and to fill the homeroom column.
     */
    private HashMap stuHash = new HashMap<>();
    /**
     * When false, the query drops imported referrals; when true they are kept, and flagged rows
     * take their site code.
     */
    private boolean importB = false;

    /**
     * Row-index and student-id bounds that getSchool uses to choose a slice of a result set;
     * getList resets all of them to zero before it reads referrals.
     */
    int first = 0;
    int last = 0;
    int rowC = 0;
    int q1 = 0;
    int q2 = 0;
    int q3 = 0;
    int firstI = 0;
    int lastI = 0;
    int q1I = 0;
    int q2I = 0;
    int q3I = 0;

    /**
     * Constructor
     *
     */
    public discFindBox(Master m, String title, String year, String school, String district) {
        // Modality makes setVisible(true) in getList block until getStudent hides the dialog.
        setModal(true);
        setTitle(title + "            v" + discFindBox.Version());
        master = m;
        dlink = new DataLink(master);
        du = new discUtil(master);
        curryear = du.noNull(year);
        schoolnum = du.noNull(school);
        schooldis = du.noNull(district);
        System.gc();
    }


    /**
     * Constructor
     *
     */
    public discFindBox(Master m, String title, String year, String school, String district, String startdate, String enddate, boolean useImport) {
        // Use this form when getList needs its date range and import flag; the short constructor
        // leaves startD and endD unset.
        setModal(true);
        setTitle(title + "             v" + discFindBox.Version());
        master = m;
        dlink = new DataLink(master);
        du = new discUtil(master);
        curryear = du.noNull(year);
        schoolnum = du.noNull(school);
        schooldis = du.noNull(district);
        startD = du.noNull(startdate);
        endD = du.noNull(enddate);
        importB = useImport;
        System.gc();
    }


    /**
     * Get the Version of this Object
     *
     * @return Version
     */
    public static String Version() {
        return sVersion;
    }


    /**
     * Returns schoolnum if disStu appears in hisRS, or "FALSE" if not. It compares disStu with
     * firstI, q1I, q2I, q3I and lastI to choose one branch, places the cursor with first() or
     * absolute(), and then calls next() a fixed number of times, parsing each stsidno as an int.
     * For example, with firstI 100, q1I 200 and disStu 150, it scans q1 minus first rows from the
     * start. An id equal to firstI or lastI matches without a scan.
     */
    private String getSchool(int disStu, ResultSet hisRS) {
        String school = "FALSE";

        try {

            // first() and absolute() need a scrollable ResultSet; a forward-only set throws, which
            // the catch below reports.
            hisRS.first();

            if (disStu == firstI) {
                school = schoolnum;

            } else if (disStu < q1I) {
                hisRS.first();

                // Each next() moves one row before the id is read, so the row at the starting
                // cursor position is never compared.
                for (int i = first; i < q1; i++) {
                    hisRS.next();

                    if (disStu == Integer.parseInt(hisRS.getString("stsidno").trim())) {
                        school = schoolnum;
                        break;
                    }
                }

            } else if (disStu >= q1I && disStu < q2I) {
                hisRS.absolute(q1);

                for (int i = q1; i < q2; i++) {
                    hisRS.next();

                    if (disStu == Integer.parseInt(hisRS.getString("stsidno").trim())) {
                        school = schoolnum;
                        break;
                    }
                }

            } else if (disStu >= q2I && disStu < q3I) {
                hisRS.absolute(q3);

                for (int i = q2; i < q3; i++) {
                    hisRS.next();

                    if (disStu == Integer.parseInt(hisRS.getString("stsidno").trim())) {
                        school = schoolnum;
                        break;
                    }
                }

            } else if (disStu >= q3I && disStu < lastI) {
                hisRS.absolute(q3);

                for (int i = q3; i < last; i++) {
                    hisRS.next();

                    if (disStu == Integer.parseInt(hisRS.getString("stsidno").trim())) {
                        school = schoolnum;
                        break;
                    }
                }

            } else if (disStu == lastI) {
                school = schoolnum;

            }
        } catch (Exception e) {
            // A non-numeric stsidno or a cursor failure ends the scan here and leaves "FALSE"
            // unless a match came first.
            e.printStackTrace();
        }

        return school;
    }


    /**
     * Create a Vector of values to add to the JTable.
     *
     * @return recnum of the selected student
     */
    public int getList() {
        // Must be called after construction, and only once per dialog, since it builds and shows
        // the whole window. It returns only after the modal dialog is hidden, and then returns the
        // recnum found for the chosen SIDNO.
        String sQuery = "";

        /*
         * Build Query
         */
        String discSQL = "SELECT dilname, difname, dimidname, direfno, dirdate, dirtime, disidno, digrade, "
                + "diroom, dischool, dibus, ditacode1, ditacode2, ditacode3, ditacode4, diadact1, diadact2, "
                + "diadact3, diadact4, dieventid, disitecode, diisimport " +
                "FROM discipline " +
                "WHERE didistrict='" + schooldis.trim() + "' " +
                "and dirdate >= '" + startD + "' " +
                "AND dirdate <= '" + endD + "' ";

        // Without import mode, rows whose diisimport is true are excluded; NULL and false both
        // pass IS NOT TRUE.
        if (!importB) {
            discSQL += "AND diisimport IS NOT TRUE ";
        }

        // School number 700 means no school restriction, so every school in the district is
        // listed; any other value becomes an IN list through StringUtil.formatCSV.
        if (!schoolnum.equals("700")) {
            discSQL += "AND dischool IN (" + StringUtil.formatCSV(schoolnum) + ") ";
        }

        // The sort by student id and then date sets the order of rowV until the TableSorter sorts
        // by name.
        discSQL += "ORDER BY disidno,dirdate";

        // Active students, those with a null stldate, for this year, district and school; their
        // ids and homerooms fill stuHash.
        String stuSQL = "SELECT stsidno, sthomeroom " +
                "FROM stu0001 " +
                "WHERE styear='" + curryear + "' " +
                "and stdistrict='" + schooldis + "' " +
                "and stschool='" + schoolnum + "' " +
                "and stldate is null order by stsidno,stldate";

        try {
            // Buffer for one table row, replaced after each referral because rowV keeps the
            // reference.
            Vector tempV = new Vector<>(1, 1);
            String sSIDNO = "";
            String sCurrentSchool = "";
            ResultSet rs2 = null;
            DisplayMessage dmTemp = new DisplayMessage("Gathering Discipline - Please Wait...", diColor.cLightPink, diColor.cPanelGrape);

            // rs must be scrollable, because last() and beforeFirst() are called on it below.
            rs = du.doQuery(discSQL);
            System.out.println("<RS> " + discSQL);

            dmTemp.setVisible(false);
            dmTemp = null;
            dmTemp = new DisplayMessage("Gathering Student Master - Please Wait...", diColor.cLightPink, diColor.cPanelGrape);

            // If this returns null, stuHash stays empty, and a non-700 user then sees only
            // referrals whose own school code matches.
            rs2 = dlink.executeQuery(stuSQL, false);
            System.out.println("<RS2> " + stuSQL);

            dmTemp.setVisible(false);
            dmTemp = null;

            try {
                String stsidno = "";
                String sthomeroom = "";

                if (rs2 != null) {
                    if (rs2.first()) {
                        do {
                            stsidno = rs2.getString("stsidno");

                            // The literal text "null" is treated like SQL NULL and becomes an
                            // empty string.
                            if (stsidno != null && !stsidno.equals("null")) {
                                stsidno = stsidno.trim();
                            } else {
                                stsidno = "";
                            }

                            sthomeroom = rs2.getString("sthomeroom");

                            if (sthomeroom != null && !sthomeroom.equals("null")) {
                                sthomeroom = sthomeroom.trim();
                            } else {
                                sthomeroom = "";
                            }

                            // A duplicate student id overwrites the earlier homeroom, so the last
                            // row read wins.
                            stuHash.put(stsidno, sthomeroom);
                        } while (rs2.next());
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            dmTemp = new DisplayMessage("Preparing Data - Please Wait...", diColor.cLightPink, diColor.cPanelGrape);

            dmTemp.setVisible(true);
            dmTemp.repaint();

            // Moving to the last row gives the row count, which is only logged; beforeFirst() then
            // rewinds so the while loop starts at row one.
            rs.last();

            int rCount = rs.getRow();
            System.out.println("<RowCount Disc> " + rCount);

            rs.beforeFirst();

            // Resets the getSchool bounds so an earlier call leaves nothing behind.
            first = 0;
            last = 0;
            rowC = 0;
            q1 = 0;
            q2 = 0;
            q3 = 0;
            firstI = 0;
            lastI = 0;
            q1I = 0;
            q2I = 0;
            q3I = 0;

            String disStu;

            while (rs.next()) {
                boolean bAdd = false;

                // "FALSE" stays for 700 users; otherwise it becomes schoolnum when the student is
                // in stuHash and an empty string when not, which feeds the third inclusion test
                // below.
                sCurrentSchool = "FALSE";

                /* District-wide school number (700) skips the student lookup */
                if (!schoolnum.trim().equals("700")) {
                    try {
                        disStu = rs.getString("disidno") == null ? "" : rs.getString("disidno").trim();

                        if (stuHash.containsKey(disStu)) {
                            sCurrentSchool = schoolnum;
                        } else {
                            sCurrentSchool = "";
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                /*
                 * Name
                 */
                String sSTLNAME = du.noNull(rs.getString("dilname"));
                String sSTFNAME = du.noNull(rs.getString("difname"));
                String sSTMNAME = du.noNull(rs.getString("dimidname"));

                /*
                 * REF
                 */
                String sDIREFNO = du.noNull(rs.getString("direfno"));

                /*
                 * Date/Time
                 */
                String sDIRDATE = du.noNull(rs.getString("dirdate"));
                String sDIRTIME = du.noNull(rs.getString("dirtime"));

                /*
                 * SIDNO/Grade/Homeroom
                 */
                String sSTSIDNO = du.noNull(rs.getString("disidno"));
                String sSTHOMEROOM = "";
                String sSTGRADE = du.noNull(rs.getString("digrade"));

                /*
                 * Room/School/Bus
                 */
                String sDIROOM = du.noNull(rs.getString("diroom"));
                // The school is cut with du.getSubstring(..., 0, 3) before it is compared with
                // schoolnum and joined to the district code.
                String sDISCHOOL = du.getSubstring(du.noNull(rs.getString("dischool")), 0, 3);
                String sDIBUS = du.noNull(rs.getString("dibus"));

                /*
                 * Teacher Action Codes
                 */
                String sDITACODE1 = du.noNull(rs.getString("ditacode1"));
                String sDITACODE2 = du.noNull(rs.getString("ditacode2"));
                String sDITACODE3 = du.noNull(rs.getString("ditacode3"));
                String sDITACODE4 = du.noNull(rs.getString("ditacode4"));

                /*
                 * Administrative Action Codes
                 */
                String sDIADACT1 = du.noNull(rs.getString("diadact1"));
                String sDIADACT2 = du.noNull(rs.getString("diadact2"));
                String sDIADACT3 = du.noNull(rs.getString("diadact3"));
                String sDIADACT4 = du.noNull(rs.getString("diadact4"));
                String sEVENTID = du.noNull(rs.getString("dieventid"));
                String sSITECODE = du.noNull(rs.getString("disitecode"));
                String sISIMPORT = du.noNull(rs.getString("diisimport"));
                String sSITE = "";

                /*
                 * Type of Referral
                 */
                String refType = "MINOR";

                // The site is the district plus the school, except in import mode for rows flagged
                // "t", which use their stored site code.
                if (!importB) {
                    sSITE = schooldis.trim() + sDISCHOOL;
                } else {

                    if (sISIMPORT.equals("t")) {
                        sSITE = sSITECODE;
                    } else {
                        sSITE = schooldis.trim() + sDISCHOOL;
                    }

                }

                // For 700 users the HOMEROOM slot holds the referral's school, matching the SCHOOL
                // header chosen below.
                if (du.isStringEq(schoolnum, "700", true)) {
                    sSTHOMEROOM = du.noNull(rs.getString("dischool"));
                } else if (stuHash.containsKey(sSTSIDNO)) {
                    sSTHOMEROOM = (String) stuHash.get(sSTSIDNO);
                } else {
                    sSTHOMEROOM = "";
                }

                /*
                 * If User is District, Display All Students Else, Display Students of Selected School
                 */
                if (du.isStringEq(schoolnum, "700", true)) {
                    bAdd = true;
                } else if (du.isStringEq(schoolnum, sDISCHOOL, true)) {
                    bAdd = true;
                } else if (du.isStringEq(sCurrentSchool, schoolnum, true)) {
                    bAdd = true;
                }

                /*
                 * Determine whether to Display referral in Major or Minor Status
                 */
                if (sDITACODE1.equals("06") || sDITACODE2.equals("06") || sDITACODE3.equals("06") || sDITACODE4.equals("06") || !sDIADACT1.equals("") || !sDIADACT2.equals("") || !sDIADACT3.equals("") || !sDIADACT4.equals("")) {
                    // A referral is MAJOR when any teacher action code is "06" or any
                    // administrative action is non-blank. For example, codes "01" and "06" give
                    // MAJOR, while all codes "01" with no administrative action stay MINOR.
                    refType = "MAJOR";
                } else {
                    refType = "MINOR";
                }

                // The element order must match sTableHeader and the cases in setColumns;
                // getStudent reads positions 1, 5 and 9 of this order.
                tempV.addElement(sSTLNAME + " " + sSTFNAME + " " + sSTMNAME); // Student's Name
                tempV.addElement(sDIREFNO); // Ref No
                tempV.addElement(refType); // Type - Referral (Minor or Major)
                tempV.addElement(sDIRDATE); // Date
                tempV.addElement(sDIRTIME); // Time
                tempV.addElement(sSTSIDNO); // Student ID
                tempV.addElement(sSTGRADE); // Grade
                tempV.addElement(sSTHOMEROOM); // Homeroom DESCRIPTION
                tempV.addElement(sDIROOM); // Room
                tempV.addElement(sDIBUS); // BUS
                tempV.addElement(sEVENTID); // Event ID

                // A row is kept for a 700 user, when the referral's school equals schoolnum, or
                // when the student is active at schoolnum. For example, with schoolnum 012, a
                // referral from 015 is kept only if its SIDNO is in stuHash.
                if (bAdd) {
                    rowV.addElement(tempV);
                }

                tempV = new Vector<>(1, 1);
            }

            // Closes the "Preparing Data" message once every row is built.
            dmTemp.dispose();
            dmTemp = null;
        } catch (SQLException sqle) {
            // On an SQL failure the rows gathered so far stay in rowV, and the dialog is still
            // built and shown.
            du.printException("discFindBox.getList", "SQLException", sqle);
        }

        stringToFind = "";

        // Only the eighth header changes, so the column indexes stay the same for both kinds of
        // user.
        if (du.isStringEq(schoolnum, "700", true)) {
            sTableHeader = new String[]{"STUDENT NAME", "REF", "TYPE", "DATE", "TIME", "SIDNO", "GRD", "SCHOOL", "ROOM", "BUS", "EVENT ID"};
        } else {
            sTableHeader = new String[]{"STUDENT NAME", "REF", "TYPE", "DATE", "TIME", "SIDNO", "GRD", "HOMEROOM", "ROOM", "BUS", "EVENT ID"}; // Header values
        }

        // Eleven entries, one for each header.
        nTableHeader = new int[]{0, 1, 0, 0, 0, 1, 1, 0, 0, 0, 0};
        setTable(rowV, sTableHeader);

        JPanel topPanel = GetKeyboard();

        enableEvents(AWTEvent.WINDOW_EVENT_MASK);
        setRootPane(createRootPane());
        setRootPaneCheckingEnabled(true);

        Container c = getContentPane();

        c.setLayout(new BorderLayout());
        c.add(topPanel, BorderLayout.NORTH);
        c.add(AutoScroll, BorderLayout.CENTER);

        // The dialog takes half the screen and its top-left corner sits at the screen centre, 30
        // px up; on a 1920×1080 screen that is 960×540 at (960, 510).
        int halfWidth = du.getWidth() / 2;
        int halfHeight = du.getHeight() / 2;

        setSize(new Dimension(halfWidth, halfHeight));
        setLocation(du.getWidth() / 2, (du.getHeight() / 2) - 30);
        // This call blocks until getStudent hides the modal dialog, so the query below sees the
        // chosen sidno.
        setVisible(true);
        // Finds the most recent (stedate DESC) non-old student record for the chosen SIDNO in the
        // current year; if nothing was picked, sidno still holds "0" or the earlier pick.
        sQuery = "SELECT recnum ";
        sQuery = sQuery + "FROM stu0001 ";
        sQuery = sQuery + "WHERE stsidno = '" + sidno + "' ";
        sQuery = sQuery + "AND stdistrict = '" + schooldis + "' ";
        sQuery = sQuery + "AND stold <> 'Y' ";
        sQuery = sQuery + "AND styear = '" + curryear + "' ";
        sQuery = sQuery + "ORDER BY stedate DESC ";
        sQuery = sQuery + "LIMIT 1";

        try {
            ResultSet rs;

            System.out.println(sQuery);
            rs = du.doQQuery(sQuery);
            // If no row exists, getInt throws SQLException, which is reported, and rec keeps its
            // previous value.
            rs.first();
            rec = rs.getInt("recnum");
            du.closeRS(rs);
        } catch (SQLException sqle) {
            du.printException("discFindBox.getList", "SQLException", sqle);
        }

        return rec;
    }

    //
    // Interface Implemented Listeners
    //

    /**
     * ActionEvents
     *
     * @param e ActionEvent
     */
    public void actionPerformed(ActionEvent e) {
        // A button's action command is its label. Clr resets the search and returns to the top;
        // every other label, Spc included, goes to SetSelection.
        String act = e.getActionCommand();
        JViewport vp = ((JViewport) autoTable.getParent());

        if (act.equals("Clr")) {
            stringToFind = "";
            autoTable.setRowSelectionInterval(0, 0);
            vp.setViewPosition(new Point(0, 0));
        } else {
            SetSelection(act);
        }
    }


    /**
     * KeyEvents
     *
     * @param e KeyEvent
     */
    public void keyPressed(KeyEvent e) {
        // g is the selected view row, -1 when nothing is selected; each branch clamps it to the
        // table and scrolls to g times the row height.
        int key, g = autoTable.getSelectedRow();

        key = e.getKeyCode();
        JViewport vp = ((JViewport) autoTable.getParent());

        System.out.println("KEYCODE: " + key);

        // Raw AWT key codes. keyPressed fires before keyTyped, so Backspace first selects row 0,
        // and then the '\b' from keyTyped trims the prefix and searches from there.
        if (key == 8) // Backspace
        {
            autoTable.setRowSelectionInterval(0, 0);
        } else if (key == 33) { // PageUp
            // PageUp moves ten rows up; for example, g = 3 clamps to 0.
            g -= 10;

            if (g < 0) {
                g = 0;
            }

            vp.setViewPosition(new Point(0, g * autoTable.getRowHeight()));
            autoTable.setRowSelectionInterval(g, g);
        } else if (key == 34) { // PageDown
            g += 10;

            if (g >= autoTable.getRowCount()) {
                g = autoTable.getRowCount() - 1;
            }

            vp.setViewPosition(new Point(0, g * autoTable.getRowHeight()));
            autoTable.setRowSelectionInterval(g, g);
        } else if (key == 38) { // UpArrow
            // UpArrow also moves ten rows up, the same as PageUp.
            g -= 10;

            if (g < 0) {
                g = 0;
            }

            vp.setViewPosition(new Point(0, g * autoTable.getRowHeight()));
            autoTable.setRowSelectionInterval(g, g);
        } else if (key == 40) { // DownArrow
            // DownArrow moves one row; with no selection, g = -1 becomes 0.
            g++;

            if (g >= autoTable.getRowCount()) {
                g = autoTable.getRowCount() - 1;
            }

            vp.setViewPosition(new Point(0, g * autoTable.getRowHeight()));
            autoTable.setRowSelectionInterval(g, g);
        }
    }

    public void keyReleased(KeyEvent e) {
    }


    /**
     * KeyEvents
     *
     * @param e KeyEvent
     */
    public void keyTyped(KeyEvent e) {
        // Every typed character goes to the prefix search, including Enter as '\n', which picks
        // the student, and Backspace as '\b'.
        SetSelection(String.valueOf(e.getKeyChar()));
    }


    private void setColumns(JTable tempTable) {
        TableColumn column = null;

        // The fixed row height of 17 is what the scroll positions elsewhere multiply by.
        tempTable.setRowHeight(17);

        // One shared non-editable field backs the editor of every column, so double-clicking a
        // cell cannot change it.
        JTextField UneditableTextField = new JTextField(); //This is used to make the columns noneditable by putting it as the CellEditor

        UneditableTextField.setEditable(false);

        tempTable.setCellSelectionEnabled(false);
        tempTable.setRowSelectionAllowed(true);

        int lastSize = tempTable.getColumnCount();

        for (int i = 0; i < lastSize; i++) {
            column = tempTable.getColumnModel().getColumn(i);

            // Each column gets a fresh renderer so its background, tooltip and alignment do not
            // carry over to other columns.
            DefaultTableCellRenderer renderer = new DefaultTableCellRenderer(); //Seperating renderer from getColumns section

            // Yellow marks the student columns and light green the referral columns; cases 1
            // through 9 each run one datatab query through assignToolTip while the table is built.
            switch (i) {
                case 0: // Student's Name
                    column.setPreferredWidth(200);
                    column.setCellEditor(new DefaultCellEditor(UneditableTextField));
                    renderer.setToolTipText("Student's Name");
                    renderer.setBackground(yellowColor);
                    renderer.setHorizontalAlignment(SwingConstants.LEFT);
                    column.setCellRenderer(renderer);

                    break;

                case 1: // REF
                    column.setPreferredWidth(30);
                    column.setCellEditor(new DefaultCellEditor(UneditableTextField));
                    renderer.setToolTipText("STUDENTS REFERRAL:" + assignToolTip("direfno"));
                    renderer.setBackground(lightGreenColor);
                    renderer.setHorizontalAlignment(SwingConstants.CENTER);
                    column.setCellRenderer(renderer);

                    break;

                case 2: // Type - Referral (MINOR or MAJOR)
                    column.setPreferredWidth(70);
                    column.setCellEditor(new DefaultCellEditor(UneditableTextField));
                    renderer.setToolTipText("REFERRAL TYPE:" + assignToolTip("type"));
                    renderer.setBackground(lightGreenColor);
                    renderer.setHorizontalAlignment(SwingConstants.CENTER);
                    column.setCellRenderer(renderer);

                    break;

                case 3: // DATE
                    column.setPreferredWidth(70);
                    column.setCellEditor(new DefaultCellEditor(UneditableTextField));
                    renderer.setToolTipText("DATE OF INCIDENT:" + assignToolTip("dirdate"));
                    renderer.setBackground(lightGreenColor);
                    renderer.setHorizontalAlignment(SwingConstants.CENTER);
                    column.setCellRenderer(renderer);

                    break;

                case 4: // TIME
                    column.setPreferredWidth(30);
                    column.setCellEditor(new DefaultCellEditor(UneditableTextField));
                    renderer.setToolTipText("TIME OF INCIDENT" + assignToolTip("dirtime"));
                    renderer.setBackground(lightGreenColor);
                    renderer.setHorizontalAlignment(SwingConstants.CENTER);
                    column.setCellRenderer(renderer);

                    break;

                case 5: // SIDNO
                    column.setPreferredWidth(60);
                    column.setCellEditor(new DefaultCellEditor(UneditableTextField));
                    renderer.setToolTipText("STUDENT ID:" + assignToolTip("stsidno"));
                    renderer.setBackground(yellowColor);
                    renderer.setHorizontalAlignment(SwingConstants.CENTER);
                    column.setCellRenderer(renderer);

                    break;

                case 6: // GRD
                    column.setPreferredWidth(30);
                    column.setCellEditor(new DefaultCellEditor(UneditableTextField));
                    renderer.setToolTipText("STUDENT GRADE:" + assignToolTip("stgrade"));
                    renderer.setBackground(yellowColor);
                    renderer.setHorizontalAlignment(SwingConstants.CENTER);
                    column.setCellRenderer(renderer);

                    break;

                case 7: // HOMEROOM
                    column.setPreferredWidth(70);
                    column.setCellEditor(new DefaultCellEditor(UneditableTextField));
                    renderer.setToolTipText("HOMEROOM TEACHER:" + assignToolTip("sthomeroom"));
                    renderer.setBackground(yellowColor);
                    renderer.setHorizontalAlignment(SwingConstants.CENTER);
                    column.setCellRenderer(renderer);

                    break;

                case 8: // ROOM
                    column.setPreferredWidth(45);
                    column.setCellEditor(new DefaultCellEditor(UneditableTextField));
                    renderer.setToolTipText("ROOM OF INCIDENT:" + assignToolTip("diroom"));
                    renderer.setBackground(yellowColor);
                    renderer.setHorizontalAlignment(SwingConstants.CENTER);
                    column.setCellRenderer(renderer);

                    break;

                case 9: // BUS
                    column.setPreferredWidth(30);
                    column.setCellEditor(new DefaultCellEditor(UneditableTextField));
                    renderer.setToolTipText("BUS INCIDENT FLAG:" + assignToolTip("dibus"));
                    renderer.setBackground(yellowColor);
                    renderer.setHorizontalAlignment(SwingConstants.CENTER);
                    column.setCellRenderer(renderer);

                    break;

                case 10: // EVENT ID
                    column.setPreferredWidth(60);
                    column.setCellEditor(new DefaultCellEditor(UneditableTextField));
                    renderer.setToolTipText("EVENT IDENTIFICATION NUMBER");
                    renderer.setBackground(yellowColor);
                    renderer.setHorizontalAlignment(SwingConstants.CENTER);
                    column.setCellRenderer(renderer);

                    break;

                case 11:
                    column.setPreferredWidth(1);
                    column.setCellEditor(new DefaultCellEditor(UneditableTextField));
                    renderer.setBackground(lightGreenColor);
                    column.setCellRenderer(renderer);

                    break;

                default:
                    column.setPreferredWidth(40);
                    column.setCellEditor(new DefaultCellEditor(UneditableTextField));
                    renderer.setToolTipText("UNDECIDED");
                    renderer.setBackground(lightGreenColor);
                    column.setCellRenderer(renderer);

                    break;
            }
        }
    }


    /**
     * Reads the selected view row through the sorter, so the cells match what is on screen; column
     * 5 gives the SIDNO, column 1 the referral number, and column 9 is stored in currentRecnum.
     */
    private void getStudent() {
        setCursor(waitc);

        int row = autoTable.getSelectedRow();

        sidno = autoTable.getValueAt(row, 5).toString();
        currentSidno = sidno;

        currentReferral = autoTable.getValueAt(row, 1).toString();
        currentRecnum = autoTable.getValueAt(row, 9).toString();

        // Hiding the dialog releases the blocked setVisible(true) in getList.
        setVisible(false);
        setCursor(defc);
    }


    /**
     * Wraps the rows in a miscTableHide model and then in a TableSorter, which the JTable
     * displays. The table starts sorted by name (column 0), so SetSelection's forward search runs
     * through names in sorted order.
     */
    private void setTable(Vector listVector, String[] sSchedHeader) {
        int TableStartLeft = 0;
        int TableStartTop = 0;
        int TableWidth = du.getWidth() / 4;
        int TableHeight = du.getHeight() / 3;

        try {
            autoheaders = new Vector<>(0, 1);

            for (int i = 0; i < sSchedHeader.length; i++) {
                autoheaders.addElement(sSchedHeader[i]);
            }

            automodel = new miscTableHide(listVector, autoheaders);
            autosorter = new TableSorter(automodel);
            autoTable = new JTable(autosorter);

            // Header clicks re-sort through the sorter, using the per-column ints in nTableHeader.
            autosorter.addMouseListenerToHeaderInTable(autoTable, nTableHeader);
            autosorter.sortByColumn(0);
            autoTable.setSelectionBackground(lightBlueColor);
            autoTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

            // Both scrollbars are always shown, and auto-resize is off, so the preferred widths
            // from setColumns stay as set.
            AutoScroll = new JScrollPane(autoTable, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
            AutoScroll.setBounds(TableStartLeft, TableStartTop, TableWidth, TableHeight);

            autoTable.setPreferredScrollableViewportSize(new Dimension(TableWidth, TableHeight));
            autoTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
            autoTable.setFont(new Font("Times", Font.PLAIN, 10));

            setColumns(autoTable);

            // Any mouse press on the table ends the dialog with the selected row.
            autoTable.addMouseListener(new MouseAdapter() {
                public void mousePressed(MouseEvent me) {
                    getStudent();
                    System.gc();
                }
            });
        } catch (NullPointerException npe) {
        }
    }


    /**
     * Returns the trimmed value of Field from rs's current row, or an empty string when the column
     * is null or cannot be read, since the catch also takes the NullPointerException from trim().
     */
    private String getValue(String Field) {
        String Value = "";

        try {
            Value = rs.getString(Field).trim();
        } catch (Exception sqle) {
            Value = "";
        }

        return Value;
    }


    /**
     * Forty buttons fill a 5×8 grid: a blank key, A to Z, 0 to 9, '-', Spc and Clr. Each button
     * listens for both clicks and key strokes, so typing still drives the search while a button
     * has focus.
     */
    private JPanel GetKeyboard() {
        JPanel tempPanel = new JPanel();

        Vector schedVector = new Vector<>(1, 1);

        tempPanel.setLayout(new GridLayout(5, 8, 0, 0));

        String[] sKeyboard = {"", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "-", "Spc", "Clr"};
        Insets is = new Insets(0, 0, 0, 0);

        for (int i = 0; i < sKeyboard.length; i++) {
            JButton jbKey = new JButton(sKeyboard[i]);

            jbKey.setBackground(diColor.cWhite);
            jbKey.setForeground(diColor.cBlack);

            if (du.isStringEq(sKeyboard[i], "Spc", true)) {
                jbKey.setBackground(diColor.cMedBlue);
                jbKey.setForeground(diColor.cLightBlue);
            } else if (du.isStringEq(sKeyboard[i], "Clr", true)) {
                jbKey.setBackground(diColor.cMedRed);
                jbKey.setForeground(diColor.cLightRed);
            }

            jbKey.addActionListener(this);
            jbKey.addKeyListener(this);
            jbKey.setMargin(is);
            tempPanel.add(jbKey);
        }

        return tempPanel;
    }


    /**
     * Changes the prefix from act, then selects the first row at or below the current one whose
     * name starts with the prefix. For example, with prefix "SM" and row 4 selected, where rows 4
     * and 5 are "JONES" and "SMITH", row 5 is selected. If no row matches, the selection stays at
     * its start row.
     */
    private void SetSelection(String act) {
        // Input is upper-cased so it matches the upper-cased names; this also turns "Spc" into
        // "SPC".
        act = act.toUpperCase();

        // Enter picks the student, but the search below still runs after the dialog is hidden.
        if (act.equals("\n")) {
            getStudent();
        } else if (act.equals("\b")) {
            if (stringToFind.length() > 0) {
                stringToFind = stringToFind.substring(0, stringToFind.length() - 1);
            }
        } else {
            if (act.equalsIgnoreCase("SPC")) {
                stringToFind = stringToFind + " ";
            } else {
                stringToFind = stringToFind + act;
            }
        }

        // With no selection, the search starts at row 0.
        int r, g = autoTable.getSelectedRow();

        if (g < 0) {
            g = 0;
        }

        int x = g;

        // r only bounds the loop; x is the row that is tested and kept.
        for (r = g; r < autoTable.getRowCount(); r++) {
            act = autoTable.getValueAt(x, 0).toString();

            if (act.toUpperCase().startsWith(stringToFind)) {
                break;
            }

            x++;
        }

        // No match leaves x one past the last row, so the start row is restored.
        if (x >= autoTable.getRowCount()) {
            x = g;
        } else if (x < 0) {
            x = 0;
        }

        JViewport vp = ((JViewport) autoTable.getParent());

        // Scrolls so the chosen row is at the top of the view.
        vp.setViewPosition(new Point(0, x * autoTable.getRowHeight()));
        vp.repaint();
        autoTable.setRowSelectionInterval(x, x);
    }


    /**
     * Builds a tooltip for a field from its datatab row in the form "desc1 desc2 - element". For
     * example, descriptions "Referral" and "Number" for direfno give "Referral Number - direfno".
     * If there is no row, it returns an empty string.
     */
    private String assignToolTip(String dtVarName) {
        ResultSet dtrs;
        String dtQuery, tt, dtMessage;
        int rows;

        dtQuery = "SELECT element,desc1,desc2 ";
        dtQuery += "FROM datatab ";
        dtQuery += "WHERE element = '" + dtVarName + "' ";
        dtQuery += "LIMIT 1 ";

        tt = "";

        try {
            dtrs = du.doQQuery(dtQuery);
            dtrs.first();
            // getRow() is 0 when first() finds no row, which leaves tt empty.
            rows = dtrs.getRow();

            if (rows == 0) {
                ;
            } else {
                if (dtrs.getString("desc1") != null) {
                    tt = du.noNull(dtrs.getString("desc1"));
                }

                if (dtrs.getString("desc2") != null) {
                    tt = tt + " " + du.noNull(dtrs.getString("desc2"));
                }

                if (dtrs.getString("element") != null) {
                    tt = tt + " - " + du.noNull(dtrs.getString("element"));
                }
            }
        } catch (SQLException e) {
            // On an SQL error the user sees a message box, and whatever text was built so far is
            // returned.
            dtMessage = "SQL Error: " + e;

            JOptionPane.showMessageDialog(null, dtMessage, "Error", JOptionPane.ERROR_MESSAGE);
        }

        return tt;
    }
}
