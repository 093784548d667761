package pams.sched;

import PamsCoreLib.misc.PamsColor;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Vector;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ScrollPaneConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;
import pams.Master;
import pams.misc.ExcelAdapter;
import pams.misc.Functions;
import pams.misc.TableSorter;
import pams.misc.showDialog;

public class scRequestAudit extends JFrame implements Runnable {

    JCheckBox checkStuBlockChangeTo;

    Color greenColor;

    /*Master Stuff*/
    public String Permit;

    // content pane of this frame
    public Container thisPane;

    // panel holding the requests table
    JPanel tablePanel;

    // scrollpane to contain the table of requests
    JScrollPane reqScrollPane;

    // table containing the requests
    JTable reqTable;

    requestAuditModel requestModel;

    TableSorter myTableSort;

    showDialog myDialog;

    Vector reqTableHeadersV;

    int reqTableColModel_WIDTH;
    int reqTableColModel_HEIGHT;

    // class receiving Master and providing access to functions and
    // database specific methods and functions
    Master myMaster;

    String mySchoolNameS;

    // provides reference to parent frame
    JFrame thisFrame;

    // stores/provides the year that the user chose
    String userYrS;

    // stores/provides the district that the user chose
    String userDistS;

    // stores/provides the school that the user chose
    String userSchoolS;

    /*Master Stuff*/

    // vector to contain error reports for obsolete courses for this school and schedule
    Vector obsCoursesV;
    Vector invalidCoursesV;
    Vector dupReqV;

    Vector msCoursesV;

    Vector rtCoursesV;

    Vector gdlCoursesV;

    boolean calledCSC;

    int screenWidth;
    int screenHeight;

    // dialog to show information regarding a selected error
    popUpDialog errDialog;

    private void createRequestTable(Vector tablesInfoV) {
        /* creates the student requests table. Table model comes from tablesInfoV */
        try {
            // On the first call there is no scroll pane yet, so the failed removal is ignored; on
            // later calls the old table is dropped before the new one is built.
            try {
                tablePanel.remove(reqScrollPane);
            } catch (Exception removeoldscroll) {
            }
            try {
                reqTable.removeAll();
            } catch (Exception removereq) {
            }


            tablePanel.revalidate();
            tablePanel.repaint();

            requestModel = new requestAuditModel(
                    tablesInfoV,
                    reqTableHeadersV,
                    tablesInfoV.size(),
                    reqTableHeadersV.size());
            myTableSort = new TableSorter(requestModel);
            reqTable = new JTable(
                    myTableSort);
            // This listener is added to the shared checkbox each time the table is rebuilt, so
            // earlier listeners stay attached and keep running with each state change.
            checkStuBlockChangeTo.addChangeListener(
                    new ChangeListener() {
                        public void stateChanged(ChangeEvent e) {
                            // Only selecting the box sets editing; clearing it leaves the flag
                            // unchanged, and a press on the header is what resets it to false.
                            if (checkStuBlockChangeTo.isSelected()) {
                                // marks the sorter as editing
                                myTableSort.editing = true;
                            }
                        }
                    });
            // The sorter's header handler also receives the checkbox, so sorting can take its
            // state into account.
            myTableSort.addMouseListenerToHeaderInTable(reqTable, checkStuBlockChangeTo);

            try {
                // sets the sort column
                myTableSort.setSortColNum(3);
            } catch (Exception autosortcrsname) {
            }

            // turned off to allow horizontal scrollbar
            reqTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

            reqScrollPane = new JScrollPane(
                    reqTable,
                    ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED,
                    ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);

            // adds ability to copy/paste data to and from table to spreadsheet
            try {
                // A failure here only shows a warning; the table is still built and displayed,
                // just without spreadsheet copy and paste.
                new ExcelAdapter(reqTable);

            } catch (Exception setexceladapter) {
                System.out.println("exception setexceladapter is:  " + setexceladapter);
                new showDialog(
                        getContentPane(),
                        "Unable to attach the Excel Adapter to the\n" +
                        "master schedule table.\n\n" +
                        "ERROR:\n\n" +
                        setexceladapter.toString(),
                        true);
            }

            // The viewport size comes from the width and height fields, which must be set before
            // this method runs; if they are left at 0 the initial viewport is empty.
            reqTable.setPreferredScrollableViewportSize(new Dimension(reqTableColModel_WIDTH, reqTableColModel_HEIGHT));

            JTableHeader aHeader = reqTable.getTableHeader();
            // Column reordering is disabled, so view column positions stay the same as the
            // model's; the click handler below indexes the model with view positions and depends
            // on this.
            aHeader.setReorderingAllowed(false);
            aHeader.addMouseListener(
                    new MouseAdapter() {
                        public void mousePressed(MouseEvent me) {
                            // Any header press turns editing off, undoing the checkbox listener
                            // above, so sorting goes back to normal mode.
                            myTableSort.editing = false;
                        }
                    });

            // looks up each column by its header name
            TableColumn nameCol = reqTable.getColumnModel().getColumn(getColNumByHeadName("Student Name"));
            TableColumn sidnoCol = reqTable.getColumnModel().getColumn(getColNumByHeadName("Sidno"));

            TableColumn gdCol = reqTable.getColumnModel().getColumn(getColNumByHeadName("Gd"));

            TableColumn tg1Col = reqTable.getColumnModel().getColumn(getColNumByHeadName("1"));

            TableColumn tg2Col = reqTable.getColumnModel().getColumn(getColNumByHeadName("2"));

            TableColumn tg3Col = reqTable.getColumnModel().getColumn(getColNumByHeadName("3"));

            TableColumn tg4Col = reqTable.getColumnModel().getColumn(getColNumByHeadName("4"));

            TableColumn tg5Col = reqTable.getColumnModel().getColumn(getColNumByHeadName("5"));

            TableColumn tg6Col = reqTable.getColumnModel().getColumn(getColNumByHeadName("6"));

            TableColumn tg7Col = reqTable.getColumnModel().getColumn(getColNumByHeadName("7"));

            TableColumn tg8Col = reqTable.getColumnModel().getColumn(getColNumByHeadName("8"));

            TableColumn tg9Col = reqTable.getColumnModel().getColumn(getColNumByHeadName("9"));

            TableColumn tcCol = reqTable.getColumnModel().getColumn(getColNumByHeadName("tc"));

            TableColumn crCol = reqTable.getColumnModel().getColumn(getColNumByHeadName("cr"));

            TableColumn elCol = reqTable.getColumnModel().getColumn(getColNumByHeadName("el"));

            TableColumn psCol = reqTable.getColumnModel().getColumn(getColNumByHeadName("ps"));

            TableColumn poCol = reqTable.getColumnModel().getColumn(getColNumByHeadName("po"));

            TableColumn tpCol = reqTable.getColumnModel().getColumn(getColNumByHeadName("tp"));

            TableColumn haCol = reqTable.getColumnModel().getColumn(getColNumByHeadName("ha"));

            TableColumn obCol = reqTable.getColumnModel().getColumn(getColNumByHeadName("ob"));

            TableColumn duCol = reqTable.getColumnModel().getColumn(getColNumByHeadName("du"));

            TableColumn unCol = reqTable.getColumnModel().getColumn(getColNumByHeadName("un"));

            TableColumn trCol = reqTable.getColumnModel().getColumn(getColNumByHeadName("tr"));

            TableColumn ncCol = reqTable.getColumnModel().getColumn(getColNumByHeadName("nc"));

            TableColumn msCol = reqTable.getColumnModel().getColumn(getColNumByHeadName("ms"));

            TableColumn rtCol = reqTable.getColumnModel().getColumn(getColNumByHeadName("rt"));

            TableColumn gdlCol = reqTable.getColumnModel().getColumn(getColNumByHeadName("gdl"));

            TableColumn convertCol = reqTable.getColumnModel().getColumn(getColNumByHeadName("Convert Par Req"));
            String boxtipS =
                    "<html>" +
                    "<body>" +
                    "Convert Par Req" +
                    "<br><br>" +
                    "Click inside this cell to show a screen" +
                    "<br>used to convert schedule requests created" +
                    "<br>by a parent to a normal request for the" +
                    "<br>schedule record's schedule type." +
                    "<br><br>" +
                    "The cell displays the number of parent" +
                    "<br>requests if any exists in the student's" +
                    "<br>schedule." +
                    "<br><br>" +
                    "</body>" +
                    "</html>";
            // Every column gets a new renderer so that each one can carry its own tooltip and
            // background.
            DefaultTableCellRenderer convertRend = new DefaultTableCellRenderer();
            convertRend.setToolTipText(boxtipS);
            convertRend.setBackground(PamsColor.YELLOW);
            convertCol.setCellRenderer(convertRend);

            String stnametipS =
                    "<html>" +
                    "<body>" +
                    "Student`s Name" +
                    "<br><br>" +
                    "Click the student`s name to run the schedule" +
                    "<br>maintenance program for this student." +
                    "<br><br>" +
                    "</body>" +
                    "</html>";
            DefaultTableCellRenderer rend1 = new DefaultTableCellRenderer();
            rend1.setToolTipText(stnametipS);
            // The green background marks the columns that respond to a click: name, sidno and the
            // error counts.
            rend1.setBackground(greenColor);
            nameCol.setCellRenderer(rend1);

            String stsidnotipS =
                    "<html>" +
                    "<body>" +
                    "Student`s Sidno" +
                    "<br><br>" +
                    "<br>" +
                    "</body>" +
                    "</html>";
            DefaultTableCellRenderer sidrend = new DefaultTableCellRenderer();
            sidrend.setToolTipText(stsidnotipS);
            sidrend.setBackground(greenColor);
            sidnoCol.setCellRenderer(sidrend);

            String gdtipS =
                    "<html>" +
                    "<body>" +
                    "Student`s Grade Level" +
                    "<br><br>" +
                    "This student`s grade level from the student master." +
                    "<br><br>" +
                    "</body>" +
                    "</html>";
            DefaultTableCellRenderer rend2 = new DefaultTableCellRenderer();
            rend2.setToolTipText(gdtipS);
            gdCol.setCellRenderer(rend2);

            // retrieves transcript groups for the tool tips
            Vector tGroupsV = getCats();

            String g1S = "";
            String g2S = "";
            String g3S = "";
            String g4S = "";
            String g5S = "";
            String g6S = "";
            String g7S = "";
            String g8S = "";
            String g9S = "";

            try {
                // Once the list is non-empty, all nine entries are read; a list of one to eight
                // entries throws partway through, the groups not yet read stay empty, and the
                // error dialog is shown while the build goes on.
                if (tGroupsV.size() > 0) {
                    // retrieves transcript group 1
                    g1S = (String) tGroupsV.elementAt(0);
                    // A null group name is turned into an empty string, so the tooltip reads
                    // "transcript group ." instead of throwing.
                    if (g1S == null) {
                        g1S = "";
                    }
                    g1S = g1S.trim();

                    // retrieves transcript group 2
                    g2S = (String) tGroupsV.elementAt(1);
                    if (g2S == null) {
                        g2S = "";
                    }
                    g2S = g2S.trim();

                    // retrieves transcript group 3
                    g3S = (String) tGroupsV.elementAt(2);
                    if (g3S == null) {
                        g3S = "";
                    }
                    g3S = g3S.trim();

                    // retrieves transcript group 4
                    g4S = (String) tGroupsV.elementAt(3);
                    if (g4S == null) {
                        g4S = "";
                    }
                    g4S = g4S.trim();

                    // retrieves transcript group 5
                    g5S = (String) tGroupsV.elementAt(4);
                    if (g5S == null) {
                        g5S = "";
                    }
                    g5S = g5S.trim();

                    // retrieves transcript group 6
                    g6S = (String) tGroupsV.elementAt(5);
                    if (g6S == null) {
                        g6S = "";
                    }
                    g6S = g6S.trim();

                    // retrieves transcript group 7
                    g7S = (String) tGroupsV.elementAt(6);
                    if (g7S == null) {
                        g7S = "";
                    }
                    g7S = g7S.trim();

                    // retrieves transcript group 8
                    g8S = (String) tGroupsV.elementAt(7);
                    if (g8S == null) {
                        g8S = "";
                    }
                    g8S = g8S.trim();

                    // retrieves transcript group 9
                    g9S = (String) tGroupsV.elementAt(8);
                    if (g9S == null) {
                        g9S = "";
                    }
                    g9S = g9S.trim();
                }
            } catch (Exception groupEx) {
                System.out.println("groupEx is:  " + groupEx);
                myDialog = new showDialog(getContentPane(), "Unable to get groups for tool tips", true);
            }

            String g1tipS =
                    "<html>" +
                    "<body>" +
                    "Total Credits For Transcript Group 1:" +
                    "<br><br>" +
                    "Total credits requested for transcript group " + g1S + "." +
                    "<br>" +
                    "<br>" +
                    "</body>" +
                    "</html>";
            DefaultTableCellRenderer rend3 = new DefaultTableCellRenderer();
            rend3.setToolTipText(g1tipS);
            tg1Col.setCellRenderer(rend3);

            String g2tipS =
                    "<html>" +
                    "<body>" +
                    "Total Credits For Transcript Group 2:" +
                    "<br><br>" +
                    "Total credits requested for transcript group " + g2S + "." +
                    "<br>" +
                    "<br>" +
                    "</body>" +
                    "</html>";
            DefaultTableCellRenderer rend4 = new DefaultTableCellRenderer();
            rend4.setToolTipText(g2tipS);
            tg2Col.setCellRenderer(rend4);

            String g3tipS =
                    "<html>" +
                    "<body>" +
                    "Total Credits For Transcript Group 3:" +
                    "<br><br>" +
                    "Total credits requested for transcript group " + g3S + "." +
                    "<br>" +
                    "<br>" +
                    "</body>" +
                    "</html>";
            DefaultTableCellRenderer rend5 = new DefaultTableCellRenderer();
            rend5.setToolTipText(g3tipS);
            tg3Col.setCellRenderer(rend5);

            String g4tipS =
                    "<html>" +
                    "<body>" +
                    "Total Credits For Transcript Group 4:" +
                    "<br><br>" +
                    "Total credits requested for transcript group " + g4S + "." +
                    "<br>" +
                    "<br>" +
                    "</body>" +
                    "</html>";
            DefaultTableCellRenderer rend6 = new DefaultTableCellRenderer();
            rend6.setToolTipText(g4tipS);
            tg4Col.setCellRenderer(rend6);

            String g5tipS =
                    "<html>" +
                    "<body>" +
                    "Total Credits For Transcript Group 5:" +
                    "<br><br>" +
                    "Total credits requested for transcript group " + g5S + "." +
                    "<br>" +
                    "<br>" +
                    "</body>" +
                    "</html>";
            DefaultTableCellRenderer rend7 = new DefaultTableCellRenderer();
            rend7.setToolTipText(g5tipS);
            tg5Col.setCellRenderer(rend7);

            String g6tipS =
                    "<html>" +
                    "<body>" +
                    "Total Credits For Transcript Group 6:" +
                    "<br><br>" +
                    "Total credits requested for transcript group " + g6S + "." +
                    "<br>" +
                    "<br>" +
                    "</body>" +
                    "</html>";
            DefaultTableCellRenderer rend8 = new DefaultTableCellRenderer();
            rend8.setToolTipText(g6tipS);
            tg6Col.setCellRenderer(rend8);

            String g7tipS =
                    "<html>" +
                    "<body>" +
                    "Total Credits For Transcript Group 7:" +
                    "<br><br>" +
                    "Total credits requested for transcript group " + g7S + "." +
                    "<br>" +
                    "<br>" +
                    "</body>" +
                    "</html>";
            DefaultTableCellRenderer rend9 = new DefaultTableCellRenderer();
            rend9.setToolTipText(g7tipS);
            tg7Col.setCellRenderer(rend9);

            String g8tipS =
                    "<html>" +
                    "<body>" +
                    "Total Credits For Transcript Group 8:" +
                    "<br><br>" +
                    "Total credits requested for transcript group " + g8S + "." +
                    "<br>" +
                    "<br>" +
                    "</body>" +
                    "</html>";
            DefaultTableCellRenderer rend10 = new DefaultTableCellRenderer();
            rend10.setToolTipText(g8tipS);
            tg8Col.setCellRenderer(rend10);

            String g9tipS =
                    "<html>" +
                    "<body>" +
                    "Total Credits For Transcript Group 9:" +
                    "<br><br>" +
                    "Total credits requested for transcript group " + g9S + "." +
                    "<br>" +
                    "<br>" +
                    "</body>" +
                    "</html>";
            DefaultTableCellRenderer rend11 = new DefaultTableCellRenderer();
            rend11.setToolTipText(g9tipS);
            tg9Col.setCellRenderer(rend11);

            String tctipS =
                    "<html>" +
                    "<body>" +
                    "Total Credits For All Requests:" +
                    "<br><br>" +
                    "Total credits for all requested courses." +
                    "<br><br>" +
                    "</body>" +
                    "</html>";
            DefaultTableCellRenderer rend12 = new DefaultTableCellRenderer();
            rend12.setToolTipText(tctipS);
            tcCol.setCellRenderer(rend12);

            String crtipS =
                    "<html>" +
                    "<body>" +
                    "Total Credits For Core Groups:" +
                    "<br><br>" +
                    "Total number of credits for core course groups specified" +
                    "<br>on the setup screen`s table." +
                    "<br><br>" +
                    "</body>" +
                    "</html>";
            DefaultTableCellRenderer rend13 = new DefaultTableCellRenderer();
            rend13.setToolTipText(crtipS);
            crCol.setCellRenderer(rend13);

            String eltipS =
                    "<html>" +
                    "<body>" +
                    "Number Of Requests For Elective Courses:" +
                    "<br><br>" +
                    "Total number of elective course credits requested." +
                    "<br><br>" +
                    "</body>" +
                    "</html>";
            DefaultTableCellRenderer rend14 = new DefaultTableCellRenderer();
            rend14.setToolTipText(eltipS);
            elCol.setCellRenderer(rend14);

            String pstipS =
                    "<html>" +
                    "<body>" +
                    "Number Of Requests Short The Norm:" +
                    "<br><br>" +
                    "Number of class periods short of a normal school day.  This" +
                    "<br>is based on the number of requests vs the number of periods" +
                    "<br>entered on the setup screen." +
                    "<br><br>" +
                    "</body>" +
                    "</html>";
            DefaultTableCellRenderer rend15 = new DefaultTableCellRenderer();
            rend15.setToolTipText(pstipS);
            psCol.setCellRenderer(rend15);

            String potipS =
                    "<html>" +
                    "<body>" +
                    "Number Of Requests Over The Norm:" +
                    "<br><br>" +
                    "Number of class periods over the normal school day.  This" +
                    "<br>is based on the number of requests vs the number of periods" +
                    "<br>entered on the setup screen." +
                    "<br><br>" +
                    "</body>" +
                    "</html>";
            DefaultTableCellRenderer rend16 = new DefaultTableCellRenderer();
            rend16.setToolTipText(potipS);
            poCol.setCellRenderer(rend16);

            String tptipS =
                    "<html>" +
                    "<body>" +
                    "Number Of Requests For TOPS Courses:" +
                    "<br><br>" +
                    "Number of credits for TOPS courses requested." +
                    "<br><br>" +
                    "</body>" +
                    "</html>";
            DefaultTableCellRenderer rend17 = new DefaultTableCellRenderer();
            rend17.setToolTipText(tptipS);
            tpCol.setCellRenderer(rend17);

            String hatipS =
                    "<html>" +
                    "<body>" +
                    "Number Of Requests For Half Credit Courses:" +
                    "<br><br>" +
                    "Number of half credit courses requested, should normally" +
                    "<br>be an even number." +
                    "<br><br>" +
                    "</body>" +
                    "</html>";
            DefaultTableCellRenderer rend18 = new DefaultTableCellRenderer();
            rend18.setToolTipText(hatipS);
            haCol.setCellRenderer(rend18);

            String obtipS =
                    "<html>" +
                    "<body>" +
                    "Number Of Requests For Obsolete Courses:" +
                    "<br><br>" +
                    "Requests for obsolete courses, click to view the obsolete courses" +
                    "<br>and for schedule maintenance." +
                    "<br><br>" +
                    "</body>" +
                    "</html>";
            DefaultTableCellRenderer rend19 = new DefaultTableCellRenderer();
            rend19.setToolTipText(obtipS);
            rend19.setBackground(greenColor);
            obCol.setCellRenderer(rend19);

            String dutipS =
                    "<html>" +
                    "<body>" +
                    "Total Number Of Duplicate Requests:" +
                    "<br><br>" +
                    "Duplicate requests, click to view the duplicate requested" +
                    "<br>courses and for schedule maintenance." +
                    "<br><br>" +
                    "</body>" +
                    "</html>";
            DefaultTableCellRenderer rend20 = new DefaultTableCellRenderer();
            rend20.setToolTipText(dutipS);
            rend20.setBackground(greenColor);
            duCol.setCellRenderer(rend20);

            String untipS =
                    "<html>" +
                    "<body>" +
                    "Total Number Of Unscheduled Requests:" +
                    "<br><br>" +
                    "Unscheduled requests," +
                    " only beneficial after a scheduling pass" +
                    "<br><br>" +
                    "</body>" +
                    "</html>";
            DefaultTableCellRenderer rend21 = new DefaultTableCellRenderer();
            rend21.setToolTipText(untipS);
            unCol.setCellRenderer(rend21);

            String trtipS =
                    "<html>" +
                    "<body>" +
                    "Total Number Of Requests:" +
                    "<br><br>" +
                    "Total number of requests: all NON-AUTO GENERATED schedule" +
                    "<br>records are considered a request for this audit." +
                    "<br><br>" +
                    "</body>" +
                    "</html>";
            DefaultTableCellRenderer rend22 = new DefaultTableCellRenderer();
            rend22.setToolTipText(trtipS);
            trCol.setCellRenderer(rend22);

            String nctipS =
                    "<html>" +
                    "<body>" +
                    "No Matching Course Master Error:" +
                    "<br><br>" +
                    "Number of requests with no matching course master.  Click" +
                    "<br>to view the invalid courses and for schedule maintenance." +
                    "<br><br>" +
                    "</body>" +
                    "</html>";
            DefaultTableCellRenderer rend23 = new DefaultTableCellRenderer();
            rend23.setToolTipText(nctipS);
            rend23.setBackground(greenColor);
            ncCol.setCellRenderer(rend23);

            String mstipS =
                    "<html>" +
                    "<body>" +
                    "No Master Schedule Record Error:" +
                    "<br><br>" +
                    "Number of requests with no matching master schedule record." +
                    "<br>Click to view the requested courses and for schedule maintenance" +
                    "<br><br>" +
                    "</body>" +
                    "</html>";
            DefaultTableCellRenderer rend24 = new DefaultTableCellRenderer();
            rend24.setToolTipText(mstipS);
            rend24.setBackground(greenColor);
            msCol.setCellRenderer(rend24);

            String rttipS =
                    "<html>" +
                    "<body>" +
                    "Requested Teacher Error:" +
                    "<br><br>" +
                    "Shows requests for a teacher entered in the" +
                    "<br>`Load Student Requests Program` but are no" +
                    "<br>longer in the master schedule for the requested" +
                    "<br>course and grade.  Click the number to view/delete" +
                    "<br>the unscheduled request(s)." +
                    "<br><br>" +
                    "</body>" +
                    "</html>";
            DefaultTableCellRenderer rend25 = new DefaultTableCellRenderer();
            rend25.setToolTipText(rttipS);
            rend25.setBackground(greenColor);
            rtCol.setCellRenderer(rend25);

            String gdltipS =
                    "<html>" +
                    "<body>" +
                    "Grade Level Error:" +
                    "<br><br>" +
                    "Shows requests for a requested course where" +
                    "<br>the course grade level does not match the" +
                    "<br>student grade level.  Normally students in" +
                    "<br>grades 9 through 12 are scheduled to courses" +
                    "<br>with a grade level 9 to 12, whereas students" +
                    "<br>who are in grades lower than 9 are scheduled to" +
                    "<br>courses matching the student grade level." +
                    "<br><br>" +
                    "</body>" +
                    "</html>";

            DefaultTableCellRenderer rend26 = new DefaultTableCellRenderer();
            rend26.setToolTipText(gdltipS);
            rend26.setBackground(greenColor);
            gdlCol.setCellRenderer(rend26);

            reqTable.addMouseListener(
                    new MouseAdapter() {
                        public void mousePressed(MouseEvent e) {
                            try {
                                // The selected column and row are view indices, but they are used
                                // directly against the model here and below, so the lookups depend
                                // on the view order matching the model order.
                                int myCol = reqTable.getSelectedColumn();
                                int myRow = reqTable.getSelectedRow();

                                // While calledCSC is true, clicks on the table do nothing except
                                // trigger the repaint at the end of this listener.
                                if (!calledCSC) {
                                    String myHeadS = reqTable.getModel().getColumnName(myCol);
                                    if (myHeadS == null) {
                                        myHeadS = "";
                                    }
                                    myHeadS = myHeadS.trim();

                                    int cellNumI = 0;
                                    // String.valueOf never returns null, so a null cell becomes
                                    // the text "null", which then fails atoi and leaves cellNumI
                                    // at 0.
                                    String cellNumS = String.valueOf(reqTable.getModel().getValueAt(myRow, myCol));
                                    if (cellNumS == null) {
                                        cellNumS = "0";
                                    }
                                    try {
                                        cellNumI = Functions.atoi(cellNumS);
                                    } catch (Exception convcellnum) {
                                    }

                                    // A click on SEL flips the stored Boolean by comparing its
                                    // text with "true", so any other value, including null text,
                                    // becomes true.
                                    if (myHeadS.equals("SEL")) {
                                        try {
                                            String valS = reqTable.getModel().getValueAt(myRow, myCol).toString();
                                            if (valS == null) {
                                                valS = "";
                                            }
                                            valS = valS.trim();

                                            // toggles the selection
                                            if (valS.equals("true")) {
                                                reqTable.getModel().setValueAt(new Boolean(false), myRow, myCol);
                                            } else {
                                                reqTable.getModel().setValueAt(new Boolean(true), myRow, myCol);
                                            }
                                        } catch (Exception togsel) {
                                            togsel.printStackTrace();
                                        }
                                    } else if (((myHeadS.equals("ob")
                                            | myHeadS.equals("nc")
                                            | myHeadS.equals("du")
                                            | myHeadS.equals("ms")
                                            | myHeadS.equals("rt")
                                            | myHeadS.equals("gdl")) && (cellNumI > 0)) |
                                            (myHeadS.equals("Student Name")) |
                                            (myHeadS.equals("Sidno"))) {

                                        // Student, sidno and grade are looked up by header name in
                                        // the model rather than by the clicked column, so they
                                        // come from the same model row whichever qualifying column
                                        // was pressed.
                                        String studentS = (String) reqTable.getModel().getValueAt(myRow, getColNumByHeadName("Student Name"));
                                        if (studentS == null) {
                                            studentS = "";
                                        }
                                        studentS = studentS.trim();

                                        String sidnoS = (String) reqTable.getModel().getValueAt(myRow, getColNumByHeadName("Sidno"));
                                        if (sidnoS == null) {
                                            sidnoS = "";
                                        }
                                        sidnoS = sidnoS.trim();

                                        String myGradeS = "";

                                        myGradeS = (String) reqTable.getModel().getValueAt(myRow, getColNumByHeadName("Gd"));
                                        if (myGradeS == null) {
                                            myGradeS = "";
                                        }
                                        myGradeS = myGradeS.trim();

                                        if (myHeadS.equals("ob")) {

                                            errDialog = new popUpDialog(
                                                    thisFrame,
                                                    myDialog,
                                                    myMaster,
                                                    studentS,
                                                    myHeadS,
                                                    obsCoursesV,
                                                    "Obsolete Courses Errors",
                                                    mySchoolNameS,
                                                    userSchoolS,
                                                    myGradeS,
                                                    sidnoS,
                                                    userYrS,
                                                    userDistS,
                                                    cellNumI,
                                                    Permit,
                                                    myRow,
                                                    myCol);

                                        } else if (myHeadS.equals("nc")) {
                                            errDialog = new popUpDialog(
                                                    thisFrame,
                                                    myDialog,
                                                    myMaster,
                                                    studentS,
                                                    myHeadS,
                                                    invalidCoursesV,
                                                    "No Matching Course Master Errors",
                                                    mySchoolNameS,
                                                    userSchoolS,
                                                    myGradeS,
                                                    sidnoS,
                                                    userYrS,
                                                    userDistS,
                                                    cellNumI,
                                                    Permit,
                                                    myRow,
                                                    myCol);
                                        } else if (myHeadS.equals("du")) {
                                            errDialog = new popUpDialog(
                                                    thisFrame,
                                                    myDialog,
                                                    myMaster,
                                                    studentS,
                                                    myHeadS,
                                                    dupReqV,
                                                    "Duplicate Requested Courses Error",
                                                    mySchoolNameS,
                                                    userSchoolS,
                                                    myGradeS,
                                                    sidnoS,
                                                    userYrS,
                                                    userDistS,
                                                    cellNumI,
                                                    Permit,
                                                    myRow,
                                                    myCol);
                                        } else if (myHeadS.equals("ms")) {
                                            errDialog = new popUpDialog(
                                                    thisFrame,
                                                    myDialog,
                                                    myMaster,
                                                    studentS,
                                                    myHeadS,
                                                    msCoursesV,
                                                    "No Matching Master Schedule Record Error",
                                                    mySchoolNameS,
                                                    userSchoolS,
                                                    myGradeS,
                                                    sidnoS,
                                                    userYrS,
                                                    userDistS,
                                                    cellNumI,
                                                    Permit,
                                                    myRow,
                                                    myCol);
                                        } else if (myHeadS.equals("rt")) {
                                            errDialog = new popUpDialog(
                                                    thisFrame,
                                                    myDialog,
                                                    myMaster,
                                                    studentS,
                                                    myHeadS,
                                                    rtCoursesV,
                                                    "No Matching Requested Teacher Error",
                                                    mySchoolNameS,
                                                    userSchoolS,
                                                    myGradeS,
                                                    sidnoS,
                                                    userYrS,
                                                    userDistS,
                                                    cellNumI,
                                                    Permit,
                                                    myRow,
                                                    myCol);
                                        } else if (myHeadS.equals("gdl")) {
                                            errDialog = new popUpDialog(
                                                    thisFrame,
                                                    myDialog,
                                                    myMaster,
                                                    studentS,
                                                    myHeadS,
                                                    gdlCoursesV,
                                                    "Grade Level Mismatch",
                                                    mySchoolNameS,
                                                    userSchoolS,
                                                    myGradeS,
                                                    sidnoS,
                                                    userYrS,
                                                    userDistS,
                                                    cellNumI,
                                                    Permit,
                                                    myRow,
                                                    myCol);
                                        } else if (myHeadS.equals("Student Name") || myHeadS.equals("Sidno")) {
                                            try {
                                                String myFullNameS = "";

                                                String myLnameS = "";
                                                String myFnameS = "";

                                                myFullNameS = (String) reqTable.getModel().getValueAt(myRow, getColNumByHeadName("Student Name"));
                                                if (myFullNameS == null) {
                                                    myFullNameS = "";
                                                }
                                                myFullNameS = myFullNameS.trim();

                                                // splits the name at the comma, or else at the first space
                                                int commaPosI = myFullNameS.indexOf(",", 0);

                                                if (commaPosI > -1) {
                                                    myLnameS = myFullNameS.substring(0, commaPosI);
                                                    myFnameS =
                                                            myFullNameS.substring(commaPosI + 1, myFullNameS.length());
                                                } else {
                                                    int spacePosI = myFullNameS.indexOf(" ", 0);

                                                    if (spacePosI > -1) {
                                                        myLnameS = myFullNameS.substring(0, spacePosI);
                                                        myFnameS =
                                                                myFullNameS.substring(spacePosI + 1,
                                                                myFullNameS.length());
                                                    }
                                                }

                                                if (myLnameS == null) {
                                                    myLnameS = "";
                                                }
                                                myLnameS = myLnameS.trim();

                                                if (myFnameS == null) {
                                                    myFnameS = "";
                                                }
                                                myFnameS = myFnameS.trim();


                                                String currsidnoS = "";
                                                currsidnoS = (String) reqTable.getModel().getValueAt(myRow, getColNumByHeadName("Sidno"));
                                                if (currsidnoS == null) {
                                                    currsidnoS = "";
                                                }
                                                currsidnoS = currsidnoS.trim();

                                                try {
                                                    // The name is passed as last name, a space, then
                                                    // first name, with the comma dropped.
                                                    new scStuSchedule(myMaster,
                                                            thisFrame, currsidnoS, myLnameS + " " + myFnameS, myGradeS,
                                                            userYrS, userSchoolS, userDistS, true);
                                                } catch (
                                                        Exception mssEx) {
                                                    myDialog =
                                                            new showDialog(thisPane,
                                                            "Unable to show the student schedule", true);
                                                    System.
                                                            out.println(
                                                            "in table mouselistener, Exception mssEx is:  " +
                                                            mssEx);
                                                    System.
                                                            out.println(
                                                            "Unable to execute the student schedule program scStuSchedule(...)");
                                                }
                                            } catch (Exception getMiscInfoEx) {
                                                System.out.println("In 'table mouse" +
                                                        "listener, Exception getMiscInfoEx is:  " +
                                                        getMiscInfoEx);

                                                System.
                                                        out.println(
                                                        "Unable to show the student's maintenance schedule");
                                                myDialog =
                                                        new showDialog(thisPane,
                                                        "Unable to get sidno from the table",
                                                        true);
                                            }
                                        }
                                    } else if (myHeadS.equals("Convert Par Req")) {
                                        try {
                                            boolean haspcntBool = false;
                                            String ssidnoS = reqTable.getModel().getValueAt(myRow, getColNumByHeadName("Sidno")).toString();
                                            // toString() on a null cell throws before this check
                                            // is reached, and the outer catch then shows the
                                            // conversion error dialog.
                                            if (ssidnoS == null) {
                                                ssidnoS = "";
                                            }
                                            ssidnoS = ssidnoS.trim();
                                            // An empty sidno ends the handler silently, with no
                                            // dialog shown.
                                            if (!(ssidnoS.equals(""))) {
                                                String convcntS = reqTable.getModel().getValueAt(myRow, getColNumByHeadName("Convert Par Req")).toString();
                                                if (convcntS == null) {
                                                    convcntS = "";
                                                }
                                                convcntS = convcntS.trim();
                                                // An empty count cell means no parent requests, and
                                                // the user is told so instead of being shown the
                                                // conversion screen.
                                                if (!(convcntS.equals(""))) {
                                                    String snameS = reqTable.getModel().getValueAt(myRow, getColNumByHeadName("Student Name")).toString();
                                                    if (snameS == null) {
                                                        snameS = "";
                                                    }
                                                    snameS = snameS.trim();
                                                    haspcntBool = true;
                                                    int noreqI = 0;
                                                    try {
                                                        // Only the first character of the cell is parsed, so
                                                        // a count of 12 becomes 1; a non-digit first
                                                        // character leaves noreqI at 0 after the stack trace
                                                        // is printed.
                                                        noreqI = Integer.parseInt(convcntS.substring(0, 1));
                                                    } catch (Exception getrcnt) {
                                                        getrcnt.printStackTrace();
                                                    }
                                                    try {
                                                        // The dialog receives the row and the Convert Par
                                                        // Req column index so it can update the count in
                                                        // that cell once the conversion is done.
                                                        new scRequestAudit.conversionDialog(
                                                                thisFrame,
                                                                myDialog,
                                                                userDistS,
                                                                userSchoolS,
                                                                userYrS,
                                                                myMaster,
                                                                thisPane,
                                                                Permit,
                                                                screenWidth,
                                                                screenHeight,
                                                                ssidnoS,
                                                                snameS,
                                                                noreqI,
                                                                myRow,
                                                                getColNumByHeadName("Convert Par Req"));
                                                    } catch (Exception showconvdial) {
                                                        showconvdial.printStackTrace();
                                                    }
                                                } else {
                                                    myDialog = new showDialog(thisPane,
                                                            "This student does not have any parent requested records.\n", true);
                                                }
                                            }
                                        } catch (Exception convertmouseerr) {
                                            convertmouseerr.printStackTrace();
                                            myDialog = new showDialog(thisPane,
                                                    "Problem displaying the conversion screen.\n\nERROR:\n\n" +
                                                    convertmouseerr.toString(), true);
                                        }
                                    }
                                }
                            } catch (Exception reqTEx) {
                                myDialog =
                                        new showDialog(getContentPane(),
                                        "Unable to show the error screen", true);
                                System.out.println("in 'table mouse listener', Exception reqTEx is:  " + reqTEx);
                            }

                            // The table is repainted and revalidated after every click, even when
                            // nothing was opened, so toggled SEL values and dialog edits show at
                            // once.
                            reqTable.repaint();
                            reqTable.revalidate();
                        }
                    });

            // Column widths are applied once all renderers are in place and before the scroll pane
            // is added to the panel.
            setRequestColumnSizes();

            // The new scroll pane is added last, after the table is fully set up, and the panel is
            // revalidated so the layout picks it up.
            tablePanel.add(reqScrollPane);
            tablePanel.revalidate();
            tablePanel.repaint();
            tablePanel.setVisible(true);

            reqScrollPane.setVisible(true);
            reqTable.setVisible(true);

        } catch (Exception e) {
            // Any failure that nothing inside catches, such as a missing header, lands here and
            // leaves the panel without a table.
            myDialog =
                    new showDialog(
                    getContentPane(),
                    "Unable to create the (reqTable) in 'createRequestTable' of 'scRequestAudit'");
            System.out.println("Exception is: " + e);
        }
    }
}
