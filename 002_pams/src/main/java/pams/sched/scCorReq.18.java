package pams.sched;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Vector;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;
import pams.misc.DataLink;
import pams.misc.showDialog;

/**
 *
 *
 * Class <b>scCorReq</b> - frame for course request code
 *
 * This is the frame for maintaining a student's course requests
 * in <b>schedprd</b>.
 *
 */
@SuppressWarnings("unchecked") // Generics not used

public class scCorReq extends JFrame implements Runnable {

    private String halfFlgS; // half year flag entered by user
    private String coursealtS; // alternate course code entered by user
    private Vector reqTableHeadersV; // holds table col headings
    private JPanel reqTablePanel; // holds table
    private JScrollPane reqScrollPane; // scrollpane for table

    JTable reqTable; // actual table data used
    JTextField sidnoT; //text field holding correct sidno
    private int selectedRow; //saves selected row number
    showDialog myDialog; // alert dialog box
    private requestLoadModel requestModel; //holds data for table
    boolean delPressed; // holds boolean delete pressed
    Container thisPane; //content pane used for 'JOptionPane' items
    String saveDistS; //saves 'current' district code
    String saveSchoolS; //saves 'current' school code
    private DataLink dlink; //database link
    ResultSet schedulesRS; // save link to scheduling tables

    void createRequestTable(Vector tablesInfoV) {
        try {
            //delete old version table
            if (reqScrollPane != null) {
                // Only the old scroll pane is removed; reqTablePanel must already exist, and on
                // the first call reqTable must already exist too, since it is cleared below.
                reqTablePanel.remove(reqScrollPane);
            }

            // The previous table's data is cleared before a new JTable with its own model takes
            // its place.
            reqTable.removeAll(); //remove old table data
            reqTablePanel.revalidate();
            reqTablePanel.repaint();

            //create new table model with 'reqTableHeadersV' as column
            //   names and 'tablesInfoV' as data
            requestModel = new requestLoadModel(tablesInfoV,
                        reqTableHeadersV, tablesInfoV.size(),
                        reqTableHeadersV.size());

            //use 'requestModel' for the new 'reqTable'
            reqTable = new JTable(requestModel);

            //columns that get tooltip renderers
            TableColumn creditCol = reqTable.getColumnModel().getColumn(getRequestColNumByHeadName("CR"));
            TableColumn nameCol = reqTable.getColumnModel().getColumn(getRequestColNumByHeadName("STUDENT REQUEST"));
            TableColumn yrCol = reqTable.getColumnModel().getColumn(getRequestColNumByHeadName("YR"));
            TableColumn commsCol = reqTable.getColumnModel().getColumn(getRequestColNumByHeadName("COMMENT"));
            TableColumn grpCol = reqTable.getColumnModel().getColumn(getRequestColNumByHeadName("T"));
            TableColumn gdCol = reqTable.getColumnModel().getColumn(getRequestColNumByHeadName("G"));
            TableColumn halfCol = reqTable.getColumnModel().getColumn(getRequestColNumByHeadName("H"));
            TableColumn honCol = reqTable.getColumnModel().getColumn(getRequestColNumByHeadName("HON"));
            TableColumn stdCol = reqTable.getColumnModel().getColumn(getRequestColNumByHeadName("S"));
            TableColumn priCol = reqTable.getColumnModel().getColumn(getRequestColNumByHeadName("P"));
            TableColumn errCol = reqTable.getColumnModel().getColumn(getRequestColNumByHeadName("ER"));
            TableColumn altCol = reqTable.getColumnModel().getColumn(getRequestColNumByHeadName("ALT"));
            TableColumn sectionCol = reqTable.getColumnModel().getColumn(getRequestColNumByHeadName("SECT"));
            TableColumn semesterCol = reqTable.getColumnModel().getColumn(getRequestColNumByHeadName("C"));
            TableColumn teaCol = reqTable.getColumnModel().getColumn(getRequestColNumByHeadName("TEA"));
            TableColumn teaidCol = reqTable.getColumnModel().getColumn(getRequestColNumByHeadName("TEA ID"));
            // tooltip descriptions for table columns
            DefaultTableCellRenderer commrend = new DefaultTableCellRenderer();
            commrend.setToolTipText("schedule records's comments value - sccomments");
            commsCol.setCellRenderer(commrend);
            DefaultTableCellRenderer rend1 = new DefaultTableCellRenderer();
            rend1.setToolTipText("schedule records's course name - sccor");
            nameCol.setCellRenderer(rend1);
            DefaultTableCellRenderer rend2 = new DefaultTableCellRenderer();
            rend2.setToolTipText("schedule record's grade (from courses master) - scgrade");
            gdCol.setCellRenderer(rend2);
            DefaultTableCellRenderer rend3 = new DefaultTableCellRenderer();
            rend3.setToolTipText("schedule record's error code - scscherr");
            errCol.setCellRenderer(rend3);
            DefaultTableCellRenderer rend4 = new DefaultTableCellRenderer();
            rend4.setToolTipText("schedule record's year - scyear");
            yrCol.setCellRenderer(rend4);
            DefaultTableCellRenderer rend5 = new DefaultTableCellRenderer();
            rend5.setToolTipText("schedule record's group code - CLICK to VIEW groups (from courses master) - cogroup");
            grpCol.setCellRenderer(rend5);
            DefaultTableCellRenderer rend6 = new DefaultTableCellRenderer();
            rend6.setToolTipText("schedule record's honors code - CLICK to VIEW codes (from courses master) - cocomm");
            honCol.setCellRenderer(rend6);
            DefaultTableCellRenderer rend7 = new DefaultTableCellRenderer();
            rend7.setToolTipText("schedule half year flag - CLICK to enter 1/2 YEAR FLAG - schalfyear");
            halfCol.setCellRenderer(rend7);
            DefaultTableCellRenderer rend8 = new DefaultTableCellRenderer();
            rend8.setToolTipText("courses standard code - (from courses master) - costd");
            stdCol.setCellRenderer(rend8);
            DefaultTableCellRenderer rend9 = new DefaultTableCellRenderer();
            rend9.setToolTipText("courses primary code - (from courses master) - copriority");
            priCol.setCellRenderer(rend9);
            DefaultTableCellRenderer rend10 = new DefaultTableCellRenderer();
            String alttipS = "<html><body>ALTERNATE COURSE CODE - <br><br> EXAMPLE:<br><br>Code the primary course as `A1`<br>Code the first alternate course as `A2`"
                    + "<br>Code the second altername course as 'A3`<br>(scchar5)"
                    + "<br></body></html>";
            rend10.setToolTipText(alttipS);
            altCol.setCellRenderer(rend10);
            DefaultTableCellRenderer rend11 = new DefaultTableCellRenderer();
            String secttipS = "<html><body>SCHEDULED REQUEST SECTION NUMBER- <br><br> Shows scheduled record`s section number<br>if this is a scheduled request - scsec"
                    + "<br></body></html>";
            rend11.setToolTipText(secttipS);
            sectionCol.setCellRenderer(rend11);
            DefaultTableCellRenderer semesterColrend = new DefaultTableCellRenderer();
            String semetipS = "<html><body>SCHEDULED REQUEST SEMESTER- <br><br> Shows scheduled record`s semester<br>if this is a scheduled request - scgrdprd"
                    + "<br></body></html>";
            semesterColrend.setToolTipText(semetipS);
            semesterCol.setCellRenderer(semesterColrend);
            //tooltips for teacher fields
            DefaultTableCellRenderer rend12 = new DefaultTableCellRenderer();
            String teaselS = "<html><body> TEACHER NAME - <br><br> Shows request's teacher name.  If this is a scheduled request,"
                    + "<br>then this record will also have a section number.  If this is"
                    + "<br>an unscheduled request, ie. no section number, then this teacher"
                    + "<br>was specifically requested for the course listed in this record."
                    + "<br>The `AUTO SCHEDULER` will attempt to schedule this student into"
                    + "<br>the course for the teacher listed, but ONLY if this is an unscheduled"
                    + "<br>request (sctea)."
                    + "<br></body></html>";
            rend12.setToolTipText(teaselS);
            teaCol.setCellRenderer(rend12);
            DefaultTableCellRenderer rend13 = new DefaultTableCellRenderer();
            String teaidselS = "<html><body> TEACHER ID - <br><br> Shows request's teacher staffid.  If this is a scheduled request,"
                    + "<br>then this record will also have a section number.  If this is"
                    + "<br>an unscheduled request, ie. no section number, then this teacher"
                    + "<br>was specifically requested for the course listed in this record."
                    + "<br>The `AUTO SCHEDULER` will attempt to schedule this student into"
                    + "<br>the course for the teacher listed, but ONLY if this is an unscheduled"
                    + "<br>request.  (REFER TO THE 'TEA' COLUMN) (scstaffnum) "
                    + "<br></body></html>";
            rend13.setToolTipText(teaidselS);
            teaidCol.setCellRenderer(rend13);
            DefaultTableCellRenderer rend14 = new DefaultTableCellRenderer();
            String crtipS = "<html><body> CR - <br><br> Credit value for the course. This is the credit value stored in"
                    + "<br>the course catalog for this course and grade combination."
                    + "<br><br>If the record is an `unscheduled request`, the credit value"
                    + "<br>displayed assumes the student will complete the course for"
                    + "<br>the whole year."
                    + "<br><br>If the course is a `scheduled request`, the credit value will"
                    + "<br>show credit earned for one semester based on the number of"
                    + "<br>credits from the course catalog divided by the number of semesters"
                    + "<br>the course will last from the course catalog. (cocredit) "
                    + "<br></body></html>";
            rend14.setToolTipText(crtipS);
            creditCol.setCellRenderer(rend14);

            //stop user from rearranging table columns
            reqTable.getTableHeader().setReorderingAllowed(false);

            reqTable.getColumnModel();

                reqTable.getSelectionModel();
                reqTable.getSelectionModel();

                // Single selection means each click acts on exactly one row.
                reqTable.getSelectionModel().
                        setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
                // The listener reads the row and column chosen by the press and acts on delete,
                // half-year, group, honors, alternate or teacher clicks; every action ends with a
                // return.
                reqTable.addMouseListener(new MouseAdapter() {
                    public void mousePressed(MouseEvent e) {
                        try {
                            int selectedRow = reqTable.getSelectedRow();

                            int colClickedI = reqTable.getSelectedColumn();

                            // -1 means no row is selected, and the click is ignored.
                            if (selectedRow <= -1) {
                                return;
                            }

                            String courseNameS = (String) reqTable.getModel().
                                    getValueAt(selectedRow,
                                    getRequestColNumByHeadName("STUDENT REQUEST"));

                            // Each cell read from the model below is treated the same way: null
                            // becomes "" and is trimmed before use.
                            if (courseNameS == null) {
                                courseNameS = "";
                            }

                            courseNameS = courseNameS.trim();

                            // Rows whose request name starts with "TTL YEAR:" are year total lines
                            // rather than schedule records, so clicks on them never delete, edit
                            // or open a dialog.
                            if (courseNameS.startsWith("TTL YEAR:")) {
                                return;
                            }

                            // The delete flag is consumed by the next row click: it is cleared
                            // before the prompt is shown, so one press of delete allows at most
                            // one confirmation, whatever the answer.
                            if (delPressed) {
                                delPressed = false;

                                //getting other info to make sure one more time
                                //that this is the record to 'nuke'
                                String tyrS = (String) reqTable.getModel().
                                        getValueAt(selectedRow,
                                        getRequestColNumByHeadName("YR"));

                                if (tyrS == null) {
                                    tyrS = "";
                                }

                                tyrS = tyrS.trim();

                                String tsectionS = (String) reqTable.
                                        getModel().
                                        getValueAt(selectedRow,
                                        getRequestColNumByHeadName("SECT"));

                                if (tsectionS == null) {
                                    tsectionS = "";
                                }

                                tsectionS = tsectionS.trim();

                                String tsemesterS = (String) reqTable.
                                        getModel().
                                        getValueAt(selectedRow,
                                        getRequestColNumByHeadName("C"));

                                if (tsemesterS == null) {
                                    tsemesterS = "";
                                }

                                tsemesterS = tsemesterS.trim();

                                //now building delete dialog message...
                                String tdelmsgS = "Are you sure you want to delete ";

                                // A non-empty section number is what marks a request as scheduled;
                                // the prompt says SCHEDULED and adds section and semester only in
                                // that case.
                                if (!tsectionS.equals("")) {
                                    tdelmsgS = tdelmsgS + "SCHEDULED ";
                                }

                                tdelmsgS = tdelmsgS + "\nrequest " +
                                        courseNameS + " from year:  " + tyrS;

                                //if we have a section number, then it's a scheduled
                                //request... we should put that info on the screen...
                                if (!tsectionS.equals("")) {
                                    tdelmsgS = tdelmsgS + "\n\nSection:  " +
                                            tsectionS + "\nSemester:  " +
                                            tsemesterS;
                                }

                                tdelmsgS = tdelmsgS + " ?";

                                int selectedValue = JOptionPane.
                                        showConfirmDialog(thisPane,
                                        tdelmsgS,
                                        "Delete Prompt",
                                        JOptionPane.OK_CANCEL_OPTION,
                                        JOptionPane.QUESTION_MESSAGE);
                                // OK_OPTION and YES_OPTION share the same value in JOptionPane, so
                                // pressing OK on this OK/Cancel dialog passes this test; Cancel or
                                // closing the dialog falls to the else branch and nothing is
                                // deleted.
                                if (selectedValue == JOptionPane.YES_OPTION) {
                                    //YES_ACTION... delete to happen here
                                    if (courseNameS.equals("")) {
                                        return;
                                    }

                                    String sidS = sidnoT.getText();

                                    if (sidS == null) {
                                        sidS = "";
                                    }

                                    sidS = sidS.trim();

                                    String recnumS = (String) reqTable.getModel().
                                            getValueAt(selectedRow,
                                            getRequestColNumByHeadName("RECNUM"));

                                    if (recnumS == null) {
                                        recnumS = "";
                                    }

                                    recnumS = recnumS.trim();

                                    String gdS = (String) reqTable.getModel().
                                            getValueAt(selectedRow,
                                            getRequestColNumByHeadName("G"));

                                    if (gdS == null) {
                                        gdS = "";
                                    }

                                    gdS = gdS.trim();

                                    // The table is reloaded only when the delete reports success,
                                    // so a failed delete leaves the rows as they were.
                                    if (deleteFromSchedprd(recnumS, sidS,
                                            courseNameS, gdS)) {
                                        // The schedule result set is fetched again before the
                                        // table is rebuilt so the table reflects the row just
                                        // removed.
                                        schedulesRS = getSchedules(sidS, false);

                                        //now have 'schedules' db to process
                                        updateRequestTable(sidS);
                                    }

                                    return;
                                } else {
                                    //NO_ACTION... no delete to happen here
                                    return;
                                }
                                
                            } else {
                                try {
                                    // Any click that is not a delete also clears the flag, so a
                                    // delete press followed by a click elsewhere does not carry
                                    // over to a later click.
                                    delPressed = false;
                                    // changing the half-year flag here
                                    if (((colClickedI == getRequestColNumByHeadName("H")) &&
                                            (selectedRow > -1))) {
                                        halfFlgS = "";
                                        //first... avoid scheduled requests
                                        // as if they are scheduled,
                                        // they already have cocredit values for
                                        // half and whole yr from courses master
                                        String reqsectS = (String) reqTable.getModel().getValueAt(selectedRow, getRequestColNumByHeadName("SECT"));

                                        if (reqsectS == null) {
                                            reqsectS = "";
                                        }
                                        reqsectS = reqsectS.trim();
                                        // Scheduled requests already carry half and whole year
                                        // credit values from the courses master, so only
                                        // unscheduled rows, with an empty section, may get a
                                        // half-year flag.
                                        if (!reqsectS.equals("")){
                                            myDialog = new showDialog(thisPane, "You can not change the half-year flag\nfor " +
                                                    "scheduled requests\n", true);
                                            return;
                                        }

                                        String reqcredvalS = (String) reqTable.getModel().
                                            getValueAt(selectedRow,
                                                getRequestColNumByHeadName("CR"));

                                        if (reqcredvalS == null) {
                                            reqcredvalS = "";
                                        }

                                        reqcredvalS = reqcredvalS.trim();

                                        // A blank credit cell is read as "0" so the float parse
                                        // below does not fail on an empty string.
                                        if (reqcredvalS.equals("")){
                                            reqcredvalS = "0";
                                        }

                                        float reqcredvalF = 0;

                                        try {
                                            reqcredvalF = Float.valueOf(reqcredvalS).floatValue();
                                        } catch (Exception convreqcredittoflt) {
                                            System.out.println("exception is:  " + convreqcredittoflt);
                                            reqcredvalF = 0;
                                        }

                                        // The dialog is expected to leave the user's choice in
                                        // halfFlgS; it was set to "" just before, so it stays
                                        // empty if the dialog sets nothing.
                                        showHalfYrDialog();

                                        if (halfFlgS == null) {
                                            halfFlgS = "";
                                        }

                                        halfFlgS =
                                                halfFlgS.trim();

                                        //now need to get the recnum from the current row
                                        //and use it to update the db...
                                        String courseGdS = (String) reqTable.getModel().
                                            getValueAt(selectedRow,
                                                getRequestColNumByHeadName("G"));

                                        if (courseGdS == null) {
                                            courseGdS = "";
                                        }

                                        courseGdS =
                                                courseGdS.trim();

                                        String recnumS = (String) reqTable.getModel().
                                                getValueAt(selectedRow,
                                                getRequestColNumByHeadName("RECNUM"));

                                        if (recnumS == null) {
                                            recnumS = "";
                                        }

                                        recnumS =
                                                recnumS.trim();

                                        String sidS = sidnoT.getText();

                                        if (sidS == null) {
                                            sidS = "";
                                        }

                                        sidS = sidS.trim();

                                        // The half-year flag is stored as a single character; a
                                        // longer entry keeps only its first character.
                                        halfFlgS = truncstring(halfFlgS, 1);

                                        String updateS =
                                                "update schedprd set schalfyear = ? ";
                                        updateS +=
                                                "where recnum = " + recnumS;
                                        // The student id is bound as a parameter together with the
                                        // record number, so the update only touches a row that
                                        // belongs to the student whose id is in the text field.
                                        updateS += " and scsidno = ? ";

                                        try {
                                            PreparedStatement ps = null;

                                            try {
                                                System.out.println(
                                                        "query to update schedprd, in " +
                                                        "'rowSM.addListSelectionListener':  " +
                                                        updateS);
                                                System.out.println(
                                                        "about to use above query to update half-yr flag in schedprd");
                                                ps = dlink.
                                                        prepareStatement(
                                                        updateS, false);
                                                ps.setString(1, halfFlgS);
                                                ps.setString(2, sidS);

                                                // Exactly one row must change; zero rows, for
                                                // example when the record number and student id do
                                                // not match, is shown to the user as a failed update
                                                // and the table is not reloaded.
                                                if (ps.executeUpdate() != 1) {
                                                    myDialog =
                                                            new showDialog(
                                                            thisPane,
                                                            "Unable to update schedule with\nhalf year flag:  " +
                                                            halfFlgS +
                                                            "\nfor sidno:  " +
                                                            sidS + ", recnum:  " +
                                                            recnumS, true);
                                                    return;
                                                }

                                                //now to get the resultset to reflect the change..
                                                try {
                                                    // After a successful update the schedules are read
                                                    // again and the table rebuilt, which replaces this
                                                    // table and its listener.
                                                    schedulesRS =
                                                            getSchedules(sidS,
                                                            false);

                                                    updateRequestTable(sidS);
                                                    return;
                                                } catch (Exception dispTableEx) {
                                                    System.out.println(
                                                            "in 'addListSelectionListener' for reqTable, dispTableEx is:  " +
                                                            dispTableEx);
                                                    System.out.println(
                                                            "unable to update schedprd and reqTable");
                                                    myDialog =
                                                            new showDialog(
                                                            thisPane,
                                                            "Unable to update screen with student's new schedule\nto show half year flag\nfor sidno:  " +
                                                            sidS, true);
                                                    return;
                                                }
                                            } catch (Exception rsEx) {
                                                System.out.println("rsEx is: " +
                                                        rsEx +
                                                        " - in 'addListSelectionListener' for reqTable,");
                                                System.out.println(
                                                        "updateS is: " +
                                                        updateS);
                                                myDialog =
                                                        new showDialog(thisPane,
                                                        "Possible problem updating schedprd with\nhalf year flag:  " +
                                                        halfFlgS + "\nfor sidno:  " +
                                                        sidS + ", recnum:  " + recnumS,
                                                        true);
                                                return;
                                            }
                                        } catch (Exception updateEx) {
                                            System.out.println("in 'addListSelectionListener'" +
                                                    " for reqTable updateEx is:  " +
                                                    updateEx);
                                            System.out.println("query updateS" +
                                                    " was:  " + updateS);
                                            myDialog = new showDialog(thisPane,
                                                    "Possible problem with update query:\n\nUnable to update schedule with\nhalf year flag:  " +
                                                    halfFlgS + "\nfor sidno:  " +
                                                    sidS + ", recnum:  " + recnumS,
                                                    true);
                                            return;
                                        }
                                    }
                                   // Clicking the group or honors column only opens a view and
                                   // never writes to the database.
                                   if ((colClickedI == getRequestColNumByHeadName("T")) &&
                                            (selectedRow > -1)) {
                                        //show groups here...
                                        showGroups();
                                        return;
                                    }
                                    if ((colClickedI == getRequestColNumByHeadName("HON")) &&
                                            (selectedRow > -1)) {
                                        //show honors here...
                                        showHonors();
                                        return;
                                    }
                                //alternate course code entry
                                if ((colClickedI == getRequestColNumByHeadName("ALT")) &&
                                            (selectedRow > -1)) {
                                    String reqsectS = (String) reqTable.getModel().getValueAt(selectedRow, getRequestColNumByHeadName("SECT"));

                                    if (reqsectS == null) {
                                        reqsectS = "";
                                    }
                                    reqsectS = reqsectS.trim();
                                    // Alternate codes, like the half-year flag, may only be
                                    // changed on unscheduled requests.
                                    if (!reqsectS.equals("")){
                                        myDialog = new showDialog(thisPane, "You can not change alternate codes for" +
                                                "\nscheduled requests.", true);
                                        return;
                                    }
                                    String mycrsS = reqTable.getModel().getValueAt(selectedRow, getRequestColNumByHeadName("STUDENT REQUEST")).toString();
                                    if (mycrsS == null) {
                                        mycrsS = "";
                                    }
                                    mycrsS = mycrsS.trim();
                                    String mygdS = reqTable.getModel().getValueAt(selectedRow, getRequestColNumByHeadName("G")).toString();
                                    if (mygdS == null) {
                                        mygdS = "";
                                    }
                                    mygdS = mygdS.trim();
                                    String myaltcdS = reqTable.getModel().getValueAt(selectedRow, colClickedI).toString();
                                    if (myaltcdS == null) {
                                        myaltcdS = "";
                                    }
                                    myaltcdS = myaltcdS.trim();
                                    String myaltyearS = reqTable.getModel().getValueAt(selectedRow, getRequestColNumByHeadName("YR")).toString();
                                    if (myaltyearS == null) {
                                        myaltyearS = "";
                                    }
                                    myaltyearS = myaltyearS.trim();
                                    // coursealtS starts out as the cell's current code, so if the
                                    // dialog leaves it unchanged the same code is written back.
                                    coursealtS = myaltcdS; //put alt course code in here
                                    try {
                                        // show alternate course dialog here...
                                        showAltDialog(mycrsS, mygdS, myaltcdS, myaltyearS);
                                    } catch(Exception showaltdiaex) {
                                        System.out.println("exception showaltdiaex is:  " + showaltdiaex);
                                        myDialog = new showDialog(thisPane,"Problem found during alternate entry",true);
                                    }

                                    if (coursealtS == null) {
                                            coursealtS = "";
                                    }

                                    coursealtS =
                                                coursealtS.trim();

                                        //now need to get the recnum from the current row
                                        //and use it to update the db...
                                        String recnumS = (String) reqTable.getModel().
                                                getValueAt(selectedRow,
                                                getRequestColNumByHeadName("RECNUM"));

                                        if (recnumS == null) {
                                            recnumS = "";
                                        }

                                        recnumS =
                                                recnumS.trim();

                                        String sidS = sidnoT.getText();

                                        if (sidS == null) {
                                            sidS = "";
                                        }

                                        sidS = sidS.trim();

                                        // The alternate code is limited to 10 characters before it
                                        // is written to scchar5.
                                        coursealtS = truncstring(coursealtS, 10); // limit to 10 characters

                                        String updateS =
                                                "update schedprd set scchar5 = ? ";

                                        updateS +=
                                                "where recnum = " + recnumS;

                                        updateS += " and scsidno = ? ";

                                        try {
                                            PreparedStatement ps = null;

                                            try {
                                                System.out.println("query to update " +
                                                        "schedprd alt flag, in " +
                                                        "'rowSM.addListSelectionListener':  " +
                                                        updateS);
                                                System.out.println(
                                                        "about to use above query to update alternate course flag in schedprd");
                                                ps = dlink.
                                                        prepareStatement(
                                                        updateS, false);
                                                ps.setString(1, coursealtS);
                                                ps.setString(2, sidS);

                                                // As with the half-year flag, anything other than
                                                // exactly one updated row is reported and the table
                                                // is left as it was.
                                                if (ps.executeUpdate() != 1) {
                                                    myDialog = new showDialog(thisPane,
                                                            "Unable to update schedule with\nalternate value:  " + coursealtS + "\nfor sidno:  " +
                                                            sidS + ", recnum:  " + recnumS,
                                                            true);
                                                    return;
                                                }

                                                //now to get the resultset to reflect the change..
                                                try {
                                                    schedulesRS = getSchedules(sidS, false);

                                                    updateRequestTable(sidS);
                                                    return;
                                                } catch (Exception dispTableEx) {
                                                    System.out.println("in 'addListSelectionListener' for reqTable, dispTableEx is:  " +
                                                            dispTableEx);
                                                    System.out.println("unable to update schedprd and reqTable");
                                                    myDialog = new showDialog(thisPane,
                                                            "Unable to update screen with student's new schedule\nto show alternate flag\nfor sidno:  " +
                                                            sidS, true);
                                                    return;
                                                }
                                            } catch (Exception rsEx) {
                                                System.out.println("rsEx is: " +
                                                        rsEx +
                                                        " - in 'addListSelectionListener' for reqTable,");
                                                System.out.println("updateS is: " +
                                                        updateS);
                                                myDialog = new showDialog(thisPane,
                                                        "Possible problem updating schedprd with\nalternate course flag:  " +
                                                        coursealtS + "\nfor sidno:  " +
                                                        sidS + ", recnum:  " + recnumS,
                                                        true);
                                                return;
                                            }
                                        } catch (Exception updateEx) {
                                            System.out.println("in 'addListSelectionListener'" +
                                                    " for reqTable updateEx is:  " +
                                                    updateEx);
                                            System.out.println("query updateS" +
                                                    " was:  " + updateS);
                                            myDialog = new showDialog(thisPane,
                                                    "Possible problem with update query:\n\nUnable to update schedule with\nalternate course flag:  " +
                                                    coursealtS + "\nfor sidno:  " +
                                                    sidS + ", recnum:  " + recnumS,
                                                    true);
                                            return;
                                        }
                                    }

                                    // show the request teacher listing for the selected row
                                    if (((colClickedI == getRequestColNumByHeadName("TEA"))||  (colClickedI == getRequestColNumByHeadName("TEA ID"))) &&
                                            (selectedRow > -1)) {
                                        String courseGdS = "";
                                        String sectS = "";
                                        String currteaS = "";
                                        String curridS = "";
                                        String currYrS = "";
                                        try {
                                            currYrS = (String) reqTable.getModel().getValueAt(selectedRow, getRequestColNumByHeadName("YR"));
                                            if (currYrS == null) {
                                                currYrS = "";
                                            }
                                            currYrS = currYrS.trim();
                                                courseGdS = (String) reqTable.getModel().getValueAt(selectedRow, getRequestColNumByHeadName("G"));

                                            if (courseGdS == null) {
                                                courseGdS = "";
                                            }
                                            courseGdS = courseGdS.trim();
                                            sectS = (String) reqTable.getModel().getValueAt(selectedRow, getRequestColNumByHeadName("SECT"));
                                            if (sectS == null) {
                                                sectS = "";
                                            }
                                            sectS = sectS.trim();
                                            currteaS = (String) reqTable.getModel().getValueAt(selectedRow, getRequestColNumByHeadName("TEA"));
                                            if (currteaS == null) {
                                                currteaS = "";
                                            }
                                            currteaS = currteaS.trim();
                                            curridS = (String) reqTable.getModel().getValueAt(selectedRow, getRequestColNumByHeadName("TEA ID"));
                                            if (curridS == null) {
                                                curridS = "";
                                            }
                                            curridS = curridS.trim();
                                            if (saveDistS == null) {
                                                saveDistS = "";
                                            }
                                            saveDistS = saveDistS.trim();
                                            if (saveSchoolS == null) {
                                                saveSchoolS = "";
                                            }
                                            saveSchoolS = saveSchoolS.trim();
                                            // The district and school codes are set to "" when
                                            // null and trimmed before being handed to the teacher
                                            // listing, along with the row's year, grade, section
                                            // and course name.
                                            showResourceTeaList(currYrS, saveDistS, saveSchoolS, sectS, courseNameS, courseGdS, selectedRow);
                                        } catch (Exception reqteaactionerr) {
                                            System.out.println("exception reqteaactionerr is:  " + reqteaactionerr.toString());
                                            myDialog = new showDialog(thisPane,"Problem found while attempting to show the\nrequest teacher listing." +
                                                    "\n\nERROR:\n\n" + reqteaactionerr.toString(),true);
                                        }
                                    }

                            } catch (Exception reqShowEx) {
                                System.out.println("in valueChanged of reqTable, Exception reqShowEx is:  " +
                                        reqShowEx);
                                myDialog = new showDialog(thisPane,
                                        "Unable to show your descriptions!",
                                        true);

                                return;
                            }
                            }
                        } catch (Exception processreqclick) {
                            System.out.println("exception processreqclick is:  " + processreqclick.toString());
                        }

                        return;
                    }
                });
            // With auto resize off, the widths from setRequestColumnSizes are kept and the
            // horizontal scroll bar is used for wide tables.
            reqTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF );
            reqScrollPane = new JScrollPane(reqTable,
                    JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
                    JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
            // Only the height of 400 matters here; the width of 50 is overridden once the pane is
            // placed in the panel's layout.
            reqTable.setPreferredScrollableViewportSize(new Dimension(50, 400));

            //adjust column sizing
            setRequestColumnSizes();

            // The new pane is added back and the panel is revalidated so that the layout picks up
            // the replacement table.
            reqTablePanel.add(reqScrollPane);
            reqTablePanel.revalidate();

            reqTablePanel.repaint();
            reqTablePanel.setVisible(true);

            reqScrollPane.setVisible(true);

            reqTable.setVisible(true);
        } catch (Exception e) {
            // Any error while building the table leaves the panel without a table and shows this
            // message.
            myDialog = new showDialog(getContentPane(),
                    "Unable to create the (reqTable) in 'createRequestTable' of 'scCorReq'");
            System.out.println("Exception is: " + e);
        }
    }
}
