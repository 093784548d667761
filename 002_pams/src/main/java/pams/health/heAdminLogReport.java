/*
 * Shows a window listing medication and treatment administration log rows for one year, district
 * and school, fetched through heAdminLogReportLogic on the Master connection, plus a per-student
 * view for a single date in a separate dialog. The constructor checks access, then init builds the
 * frame and its three dialogs and opens the date-range dialog. Its OK button runs getOKdata, whose
 * worker thread fetches rows and hands them to BuildTable, which replaces the whole table. Both
 * queries share the hm map field, the head header vector and the DataDial status dialog. Clicks on
 * Delete and Edit cells change records only when access is RW.
 */
package pams.health;

import PamsCoreLib.health.heAdminLogReportLogic;
import com.belbetec.PamsDataTypes.Util.StringUtil;

import com.belbetec.PamsDataTypes.Types.PamsData;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

import pams.Master;
import pams.grades.grTableSorter;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.GraphPaperLayout;
import pams.misc.MiscFunctions;
import pams.misc.PAMSLabel;
import pams.misc.miscDoTerms;
import pams.misc.miscPrintJasperReport;
import pams.misc.miscTableHide;
import pams.misc.secadd;
import pams.misc.stFindBox;
import pams.ui.UIButton;

public class heAdminLogReport extends JFrame {

    private String ProgramName = "Admin Log Report";
    private String ProgramClass = "heAdminLogReport";
    private String version = "03.31.15";
    /**
     * Access level taken from secadd. A value of "NA" stops the constructor before init, and only
     * "RW" lets table clicks edit or delete. It is set to "RW" without any secadd check when
     * Master.pk is not "Y".
     */
    private String Permit = "";
    private Color green = new Color(102, 153, 153);
    private Color yellow = new Color(250, 251, 206);
    Color redColor = new Color(255, 0, 0);
    Color greenColor = new Color(139, 239, 184);
    private Master master;
    public JFrame Parent;
    JFrame MFrame = new JFrame();
    /**
     * Header labels of the main table. ColorLoadCountCells looks column names up in this vector
     * for both tables, so its positions (0 Delete, 11 Edit) decide which cells get red and green
     * backgrounds.
     */
    Vector head = new Vector();
    private String schoolNumberS;    // location
    private String schoolDistrictS;
    private String YearS;
    private String pamsUser;
    /**
     * Query parameters for heAdminLogReportLogic. getOKdata and getStuAdminData each replace this
     * map, and their worker threads read the field when they run rather than a local copy.
     */
    private HashMap hm;
    private JPanel tablePanel;
    private JScrollPane jScrollPane1;
    private JTable mainTable;
    private miscTableHide myTableModel;
    private grTableSorter sorter;
    protected TableCellRenderer tableCellRenderer;
    /**
     * Status dialog made fresh by each BuildStatus call. The worker thread that called BuildStatus
     * hides and disposes whichever dialog the field holds when its query returns.
     */
    private JDialog DataDial;
    private JLabel StatusLabel;
    /**
     * Non-modal date-range dialog built by BuildDateChange. init shows it once at start, and
     * Change Date shows it again.
     */
    private JDialog setupBox = new JDialog(this, "Date Change", false);
    /**
     * Single-date dialog built by BuildDatePicker, shown only after a student has been picked with
     * By Student.
     */
    private JDialog DateSelectBox = new JDialog(this, "Please choose a date to view.", false);
    /**
     * Holds the per-student table built by Build2Table. getStuAdminData sets its title and shows
     * it.
     */
    private JDialog StuDataBox = new JDialog(this, "", false);
    private UIButton PrintB = new UIButton("Print");
    private UIButton ChangeDateB = new UIButton("Change Date");
    private UIButton OKbutton = new UIButton("OK");
    private JTextField StartDateField = new JTextField();
    private JTextField EndDateField = new JTextField();
    private UIButton ByStu = new UIButton("By Student");
    private UIButton FindAdmin = new UIButton("Find Administrations");
    private JTextField StuDateField = new JTextField();
    /**
     * Record number returned by stFindBox, kept as a string for the BuildStuData query. It stays
     * empty until a student is chosen and keeps its last value afterwards.
     */
    private String chosenStu = "";
    private JPanel tablePanel2;
    private JScrollPane jScrollPane2;
    private JTable mainTable2;
    private miscTableHide myTableModel2;
    private grTableSorter sorter2;
    protected TableCellRenderer tableCellRenderer2;
    /**
     * Format used to seed the three date fields with today, giving text of the form MM/dd/yyyy.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
    /**
     * Half the screen width and height, used for the frame size and for dialog positions. See the
     * constructor for the fallback values on small screens.
     */
    int w_coord = 0;
    int h_coord = 0;

    //==================================
    //===   MAIN CONSTRUCTOR FOR PROGRAM
    //==================================
    public heAdminLogReport(Master m, String year, String district, String school, JFrame parent) {

        // Stores the context, takes sizes from the screen and checks access when Master.pk is "Y".
        // Only then does it build the window through init, so a denied user gets a message window
        // and an empty, hidden frame.
        master = m;
        YearS = year;
        schoolDistrictS = district;
        schoolNumberS = school;
        Parent = parent;
        Dimension screenSize2 = Toolkit.getDefaultToolkit().getScreenSize();
        // Screens wider than 800 or taller than 600 use half their size, so 1920x1080 gives 960 by
        // 540. An 800x600 screen is not larger than either limit, so it falls back to 780 by 450.
        w_coord = (screenSize2.width > 800) ? (screenSize2.width / 2) : 780;
        h_coord = (screenSize2.height > 600) ? (screenSize2.height / 2) : 450;

        if (m.pk.equalsIgnoreCase("Y")) {
            //================================
            //===   Check User's Security
            //====================================
            secadd thisAdd = new secadd(m, "Health", ProgramName);
            // pamsUser is set only on this path. When pk is not "Y" it stays null and is passed
            // that way to the edit dialogs.
            pamsUser = thisAdd.login;
            Permit = thisAdd.passType;
            // A passType of "NA" shows a small message window, and the return skips init, so the
            // frame is never filled or made visible.
            if (Permit.equals("NA")) {
                JDialog messWindow = new JDialog();
                Container tempCon = messWindow.getContentPane();
                tempCon.setLayout(new GridLayout(1, 1));
                PAMSLabel WarningMessage = new PAMSLabel("Permission Denied.", "", true, false);
                tempCon.add(WarningMessage);
                messWindow.addWindowListener(new WindowAdapter() {
                    @Override
                    public void windowClosing(WindowEvent we) {
                        // The anonymous WindowAdapter has no dispose of its own, so this call
                        // resolves to the enclosing frame: closing the message window also
                        // disposes this report frame.
                        dispose();
                    }
                });

                messWindow.setBounds(150, 250, 500, 50);
                messWindow.setVisible(true);

                return;
            }
        } else {
            Permit = "RW";   // Full read/write access
        }
        //===================================
        //===   Add this session to secadd
        //=====================================
        secadd thisAdd = new secadd(m, "Health", ProgramName);

        // init must follow the access check, because every table, dialog and button listener is
        // created inside it.
        init();

    }
    //=================================
    //===  DISPLAYS DIALOG BOX AND BUILDS ELEMENTS
    //================================

    private void init() {

        // Builds the frame with the table panel in the centre and the button bar below it. It then
        // builds the date-range, single-date and student-data dialogs. Last, it shows the frame
        // and the date-range dialog, so the user starts by choosing a range.
        setTitle(ProgramName + "    " + ProgramClass + "          Version:  " + version);
        setSize(w_coord, h_coord - 35);
        getContentPane().setBackground(green);
        // The handler is empty, so closing the frame follows the JFrame default close operation,
        // which this class never changes. Only Quit disposes the frame.
        addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent e) {
            }
        });

        // MFrame points at this frame so later code can add content to it and use it as the parent
        // of confirmation and message boxes.
        MFrame = this;

        JPanel mainCenter = new JPanel();
        mainCenter.setBackground(green);
        mainCenter.setLayout(new BorderLayout(10, 10));

        tablePanel = new JPanel();
        tablePanel.setBackground(green);
        tablePanel.setLayout(new BorderLayout(10, 10));

        jScrollPane1 = new JScrollPane();
        jScrollPane1.setBackground(green);
        // This first scroll pane is a placeholder. BuildTable removes it from tablePanel and adds
        // a new one each time it runs.
        tablePanel.add(jScrollPane1, BorderLayout.CENTER);

        FlowLayout southFlow = new FlowLayout();

        JPanel mainSouth = new JPanel();
        mainSouth.setBackground(yellow);
        mainSouth.setLayout(southFlow);

        PrintB.setBackground(yellow);
        PrintB.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                cmdPrint_actionPerformed(e);
            }
        });

        ChangeDateB.setBackground(yellow);
        ChangeDateB.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // Reopens the date-range dialog with the last chosen dates still in its fields.
                // Its OK button reloads the table.
                setupBox.setVisible(true);
            }
        });

        ByStu.setBackground(yellow);
        ByStu.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                stFindBox findBox = new stFindBox(master, "Find a student.", YearS, schoolNumberS, schoolDistrictS, heAdminLogReport.this);
                int currec = 0;
                // getList returns the chosen student's record number, with 0 meaning no student
                // was found or chosen.
                currec = findBox.getList();  // shows the find box and allows the user to choose a student or not
                if (currec == 0) {
                    //   student was not found or was not chosen from list.
                    System.out.println(" recnum is invalid");
                } else {
                    System.out.println(" recnum is good");
                    //  student was found and a student was selected from the list.
                    chosenStu = currec + "";
                    DateSelectBox.setVisible(true);
                }

            }
        });

        UIButton cmdTerms = new UIButton("Terms");
        cmdTerms.setBackground(yellow);
        cmdTerms.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                try {

                    // The wait cursor stays on while miscDoTerms is constructed, and it is reset
                    // on both the success and the failure path.
                    setCursor(new Cursor(Cursor.WAIT_CURSOR));
                    miscDoTerms dt = new miscDoTerms();
                    setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
                } catch (Exception termsEx) {
                    System.out.println("Error 7: in 'cmdTerms_actionPerformed', Exception termsEx is:  " + termsEx);
                    System.out.println("Unable to run program 'miscDoTerms'");
                    setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
                }
            }
        });
        UIButton cmdQuit = new UIButton("Quit");
        cmdQuit.setBackground(yellow);
        cmdQuit.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                cmdQuit_actionPerformed(e);
            }
        });

        mainSouth.add(ChangeDateB);
        mainSouth.add(PrintB);
        mainSouth.add(ByStu);
        mainSouth.add(cmdTerms);
        mainSouth.add(cmdQuit);

        OKbutton.setBackground(yellow);
        // OK hides the range dialog and reloads the main table with whatever dates are now in the
        // two fields.
        OKbutton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                setupBox.setVisible(false);
                getOKdata();
            }
        });

        mainCenter.add(tablePanel, BorderLayout.CENTER);
        mainCenter.add(mainSouth, BorderLayout.SOUTH);
        MFrame.add(mainCenter);
        // An empty PamsData gives BuildTable no rows, so the frame opens with one blank row under
        // the headers until a range is loaded.
        BuildTable(new PamsData());
        BuildDateChange();
        BuildDatePicker();
        // BuildStuDialog must run before any By Student query, because it creates tablePanel2 and
        // jScrollPane2, which Build2Table later replaces.
        BuildStuDialog();
        setVisible(true);
        // The range dialog opens on top of the empty table. Nothing is fetched until its OK is
        // pressed.
        setupBox.setVisible(true);
    }

    /**
     * Builds the single-date dialog used after a student is chosen. A click on the field runs
     * showDate on it, and Find Administrations hides the dialog and runs getStuAdminData. Cancel
     * only hides the dialog, so chosenStu keeps its value.
     */
    private void BuildDatePicker() {

        DateSelectBox.setSize(new Dimension(250, 100));
        // Placed up and to the left of the screen centre. With w_coord 960 and h_coord 540, its
        // corner is at 710, 440.
        DateSelectBox.setLocation(w_coord - 250, h_coord - 100);
        DateSelectBox.setBackground(green);
        DateSelectBox.getContentPane().setLayout(new BorderLayout());

        JPanel Main = new JPanel();
        Main.setBackground(green);

        JLabel lblDate1 = new JLabel("For Date:");
        FlowLayout lay = new FlowLayout();
        lay.setHgap(5);
        Main.setLayout(lay);
        StuDateField.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent evt) {
                try {
                    showDate(StuDateField);
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
        });
        Main.add(lblDate1);
        Main.add(StuDateField);

        JPanel south = new JPanel();
        south.setBackground(yellow);
        // The button row reuses the FlowLayout object of the date row. FlowLayout holds only gaps
        // and alignment, so one instance can lay out both panels.
        south.setLayout(lay);

        FindAdmin.setBackground(yellow);
        FindAdmin.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                DateSelectBox.setVisible(false);
                getStuAdminData();
            }
        });
        UIButton Cancel = new UIButton("Cancel");
        Cancel.setBackground(yellow);
        Cancel.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {

                DateSelectBox.setVisible(false);
            }
        });

        south.add(FindAdmin);
        south.add(Cancel);

        DateSelectBox.add(Main, BorderLayout.CENTER);
        DateSelectBox.add(south, BorderLayout.SOUTH);
        DateSelectBox.setVisible(false);

    }

    /**
     * Builds the per-student dialog: a table area filled by Build2Table, and a bar whose Print
     * runs cmdPrint_actionPerformed2 and whose Close only hides the dialog. Closing the window
     * also only hides it, so the next query can show it again.
     */
    private void BuildStuDialog() {
        StuDataBox.setSize(w_coord, h_coord - 35);
        StuDataBox.getContentPane().setBackground(green);
        StuDataBox.getContentPane().setLayout(new BorderLayout());
        StuDataBox.addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent e) {
                StuDataBox.setVisible(false);
            }
        });

        tablePanel2 = new JPanel();
        tablePanel2.setBackground(green);
        tablePanel2.setLayout(new BorderLayout(10, 10));

        jScrollPane2 = new JScrollPane();
        jScrollPane2.setBackground(green);
        tablePanel2.add(jScrollPane2, BorderLayout.CENTER);

        StuDataBox.add(tablePanel2, BorderLayout.CENTER);
        JPanel bar = new JPanel();
        bar.setBackground(yellow);
        bar.setLayout(new FlowLayout());

        UIButton Cancel = new UIButton("Close");
        Cancel.setBackground(yellow);
        Cancel.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {

                StuDataBox.setVisible(false);
            }
        });

        UIButton Print = new UIButton("Print");
        Print.setBackground(yellow);
        Print.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {

                cmdPrint_actionPerformed2(e);
            }
        });

        bar.add(Print);
        bar.add(Cancel);

        StuDataBox.add(bar, BorderLayout.SOUTH);

        // Starts with an empty data set, so mainTable2 exists with a blank row before any query
        // fills it.
        Build2Table(new PamsData());
        StuDataBox.setVisible(false);
    }

    /**
     * Builds the date-range dialog. Besides its own two fields, it seeds the single-date field of
     * the other dialog with today as well.
     */
    private void BuildDateChange() {

        setupBox.setSize(new Dimension(250, 150));
        setupBox.setLocation(w_coord - 250, h_coord - 150);
        setupBox.setBackground(green);
        setupBox.getContentPane().setLayout(new BorderLayout());

        JPanel Main = new JPanel();
        Main.setBackground(green);

        JLabel lblDate1 = new JLabel("From Date:");
        lblDate1.setForeground(yellow);
        JLabel lblDate2 = new JLabel("To Date:");
        lblDate2.setForeground(yellow);
        // The 15 by 7 grid places each label in columns 1 to 5 and each field in columns 7 to 14.
        // The start pair sits on rows 1 to 2 and the end pair on rows 4 to 5.
        Main.setLayout(new GraphPaperLayout(new Dimension(15, 7)));
        Main.add(lblDate1, new Rectangle(1, 1, 5, 2));
        Main.add(StartDateField, new Rectangle(7, 1, 8, 2));
        Main.add(lblDate2, new Rectangle(1, 4, 5, 2));
        Main.add(EndDateField, new Rectangle(7, 4, 8, 2));

        Date newDate = new Date();
        try {
            // Start and end both begin as today, so the first query covers one day unless the user
            // changes a field.
            String today = sdf.format(newDate);
            StartDateField.setText(today);
            EndDateField.setText(today);
            StuDateField.setText(today);
        } catch (Exception e) {
        }

        StartDateField.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent evt) {
                StartDateTextMouseClicked(evt);
            }
        });

        EndDateField.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent evt) {
                EndDateTextMouseClicked(evt);
            }
        });

        UIButton Cancel = new UIButton("Cancel");
        Cancel.setBackground(yellow);
        Cancel.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {

                setupBox.setVisible(false);
            }
        });

        JPanel setupButtonPanel = new JPanel();
        setupButtonPanel.setBackground(yellow);
        setupButtonPanel.setLayout(new GridLayout(1, 2));
        // OKbutton is a field whose listener is already attached in init, so this dialog only
        // places it.
        setupButtonPanel.add(OKbutton);
        setupButtonPanel.add(Cancel);

        setupBox.getContentPane().add(Main, BorderLayout.CENTER);
        setupBox.getContentPane().add(setupButtonPanel, BorderLayout.SOUTH);

    }

    /**
     * Builds the BuildTableData query from the range fields and the year, district and school,
     * then runs it on a new thread. That thread opens the status dialog, fetches the rows,
     * rebuilds the main table and closes the status dialog. The dates are sent as trimmed text,
     * exactly as they appear in the fields.
     */
    public void getOKdata() {
        try {
            String tempDate1 = StartDateField.getText().trim();
            String tempDate2 = EndDateField.getText().trim();

            hm = new HashMap();
            // Marks the request as BuildTableData. The other calls to heAdminLogReportLogic in
            // this class put BuildStuData or DeleteFromLog in this place instead.
            hm.put("BuildTableData", "BuildTableData");
            hm.put("Lan", "Lan");
            hm.put("year", YearS);
            hm.put("district", schoolDistrictS);
            hm.put("school", schoolNumberS);
            hm.put("StartDate", tempDate1);
            hm.put("EndDate", tempDate2);

            try {
                try {
                    // The fetch runs off the calling thread, so the button handler returns at
                    // once. The status dialog opened by BuildStatus stays until the thread
                    // finishes.
                    Thread startTable = new Thread() {
                        @Override
                        public void run() {
                            BuildStatus("", "Please wait one moment while the program gathers and processes the data.", false);
                            PamsData Data = heAdminLogReportLogic.heAdminLogReportLogic(master.getConnection(), hm, master.getSA());
                            System.out.println(" The data has been returned from the server.");
                            BuildTable(Data);
                            DataDial.setVisible(false);
                            DataDial.dispose();
                        }
                    };
                    // start returns immediately, so the message printed next appears before the
                    // data arrives. The thread keeps running after the local reference is cleared.
                    startTable.start();
                    System.out.println("Thread should be done by now.");
                    startTable = null;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                System.out.println("getOKdata(): Error getting the data from the back end!");
                e.printStackTrace();
            }

        } catch (Exception ex) {
            System.out.println("Problem with getting the setup data out or with saving the preferences.");
            ex.printStackTrace();
        }
    }

    /**
     * Follows the same pattern as getOKdata for one student and one date. It sends chosenStu, and
     * the single date as StartDate, under the BuildStuData flag. It then fills mainTable2, titles
     * the student dialog with the name from the first row and shows the dialog.
     */
    public void getStuAdminData() {
        String tempDate1 = StuDateField.getText().trim();

        hm = new HashMap();
        hm.put("BuildStuData", "BuildStuData");
        hm.put("Lan", "Lan");
        hm.put("year", YearS);
        hm.put("district", schoolDistrictS);
        hm.put("school", schoolNumberS);
        hm.put("chosenStu", chosenStu);
        hm.put("StartDate", tempDate1);

        try {
            try {
                Thread startTable = new Thread() {
                    @Override
                    public void run() {
                        BuildStatus("", "Please wait one moment while the program gathers and processes the data.", false);
                        PamsData Data = heAdminLogReportLogic.heAdminLogReportLogic(master.getConnection(), hm, master.getSA());
                        System.out.println(" The data has been returned from the server.");
                        Build2Table(Data);
                        // Column 2 of mainTable2 is Student Name, because Build2Table drops Delete
                        // from the front of the headers. With no rows, this reads the blank
                        // placeholder row instead.
                        String name = StringUtil.scrub(mainTable2.getModel().getValueAt(0, 2).toString());
                        StuDataBox.setTitle("Adminisration records for " + name + " on " + StuDateField.getText().trim());
                        StuDataBox.setVisible(true);
                        DataDial.setVisible(false);
                        DataDial.dispose();
                    }
                };
                startTable.start();
                System.out.println("Thread should be done by now.");
                startTable = null;

            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            System.out.println("getOKdata(): Error getting the data from the back end!");
            e.printStackTrace();
        }
    }

    /**
     * Creates a new non-modal, always-on-top status dialog holding the message and stores it in
     * DataDial. The caller's thread can then close it after its query. Each call replaces the
     * field.
     */
    private void BuildStatus(String title, String Message, boolean type) {

        DataDial = new JDialog(this, "Status Dialog", false);
        DataDial.setSize(500, 90);
        DataDial.setLocation(400, 350);
        Container tempCon2 = DataDial.getContentPane();
        tempCon2.setBackground(green);
        tempCon2.setLayout(new BorderLayout());

        DataDial.setBackground(green);
        StatusLabel = new JLabel(Message);
        StatusLabel.setHorizontalAlignment(SwingConstants.CENTER);
        tempCon2.add(StatusLabel, BorderLayout.CENTER);
        DataDial.setAlwaysOnTop(true);
        DataDial.setVisible(true);
    }

    /**
     * Both range fields run showDate on click, which rewrites the typed text in place as
     * month/day/year.
     */
    private void StartDateTextMouseClicked(MouseEvent evt) {
        try {
            showDate(StartDateField);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    private void EndDateTextMouseClicked(MouseEvent evt) {
        try {
            showDate(EndDateField);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Normalises the text of a date field. Six- or eight-digit input is first reordered to
     * year-month-day. GetADate, FormatDate and MiscFunctions.makeDate then turn it into a
     * slash-separated year/month/day string, which is reordered to month/day/year and written back
     * to the field.
     */
    private void showDate(JTextField datetxt) {
        String curDateStr = datetxt.getText();
        boolean dateCheck;
        String finDateStr;
        String formDateStr;

        try {
            //  allows user to input mmddyy or mmddyyyy in the date box; it is rearranged to year-month-day for processing.
            if (curDateStr.length() == 6) {
                // Six characters are read as mmddyy, so input of the form MMDDYY becomes YY-MM-DD.
                String month = curDateStr.substring(0, 2);
                String day = curDateStr.substring(2, 4);
                String year = curDateStr.substring(4, 6);

                curDateStr = year + "-" + month + "-" + day;
            }
            else if (curDateStr.length() == 8 && curDateStr.indexOf("/") < 0) {
                // Eight characters without a slash are read as mmddyyyy and become YYYY-MM-DD.
                // Eight-character text that contains a slash skips both cases and goes on
                // unchanged.
                String month = curDateStr.substring(0, 2);
                String day = curDateStr.substring(2, 4);
                String year = curDateStr.substring(4, 8);

                curDateStr = year + "-" + month + "-" + day;
            }

            if (curDateStr != null) {
                curDateStr = curDateStr.trim();
            }
            GetADate newDate = new GetADate(curDateStr);

            String newDateStr = newDate.UsersInputDate;

            // A null result from GetADate is replaced by an empty string before formatting.
            if (newDateStr == null) {
                newDateStr = "";
            }

            FormatDate fd = new FormatDate(newDateStr);

            formDateStr = fd.returnFormattedDate;
            finDateStr = MiscFunctions.makeDate(formDateStr, "-", 11, 8, 9);
            // The first three slash-separated tokens are taken as year, month and day, so
            // YYYY/MM/DD becomes MM/DD/YYYY. Fewer tokens throw NoSuchElementException, which this
            // method does not catch. The mouse handlers that call it print the exception, and the
            // field keeps its old text.
            StringTokenizer datefix = new StringTokenizer(finDateStr, "/");
            String year = datefix.nextToken();
            String month = datefix.nextToken();
            String day = datefix.nextToken();
            String dates = month + "/" + day + "/" + year;
            finDateStr = dates;

            dateCheck = false;

            if (dateCheck) {
                int setMonth = Integer.parseInt(finDateStr.substring(0, 2));
                int setDay = Integer.parseInt(finDateStr.substring(3, 5));
                int setYear = Integer.parseInt(finDateStr.substring(6, 10));
                Calendar today = new GregorianCalendar(setYear, setMonth, setDay);
                int dayofweek = today.get(Calendar.DAY_OF_WEEK);
                datetxt.setText(finDateStr);

            } else {
                datetxt.setText(finDateStr);
            }

        } catch (NumberFormatException numberFormatException) {
            numberFormatException.printStackTrace();
        }
    } //end method

    //==================================================
    //==================================================
    //   TABLE
    //==================================================
    //==================================================
    private Vector BuildHeaders(boolean tooltip) {
        // Returns the fifteen column labels in a fixed order. The tooltip flag picks longer
        // wording but keeps every position. Cells are read by position elsewhere: 0 Delete, 2
        // Sidno, 3 Student Name, 5 and 6 date and time, 8 Status, 9 Quantity, 10 Note, 11 Edit, 12
        // ScriptUUID, 13 Prescription ID and 14 Recnum.
        Vector head = new Vector();

        if (!tooltip) {
            head.addElement("Delete");
            head.addElement("Sch");
            head.addElement("Sidno");
            head.addElement("Student Name");
            head.addElement("Medication/Treatment");
            head.addElement("Date Given");
            head.addElement("Time Given");
            head.addElement("Administered By");
            head.addElement("Status");
            head.addElement("Quantity");
            head.addElement("Note");
            head.addElement("Edit");
            head.addElement("ScriptUUID");
            head.addElement("Prescription ID");
            head.addElement("Recnum");
        } else {
            head.addElement("Delete");
            head.addElement("School");
            head.addElement("Sidno");
            head.addElement("Student Name");
            head.addElement("Medication/Treatment");
            head.addElement("Date the Medication/Treatment was given");
            head.addElement("Time the Medication/Treatment was given");
            head.addElement("Administered By");
            head.addElement("Status");
            head.addElement("How much was given");
            head.addElement("Comments");
            head.addElement("Edit");
            head.addElement("ScriptUUID");
            head.addElement("Prescription ID");
            head.addElement("Recnum");
        }
        return head;
    }

    /**
     * Replaces the main table wholesale. The old scroll pane is removed, and a new miscTableHide
     * model, grTableSorter and JTable are built from the rows. Widths and renderers are set, a
     * click handler is attached, and a new scroll pane goes back into tablePanel. The earlier
     * table and its listener go out with the old pane.
     */
    private void BuildTable(PamsData pd) {

        head = new Vector();
        // The short labels are the ones that Spacing, PrintSpacing, the print header removal and
        // ColorLoadCountCells match by name.
        head = BuildHeaders(false);
        Vector Data = BuildHeaders(true);

        Data = pd.get_ROWS();
        Vector blankRow = new Vector();
        try {
            tablePanel.remove(jScrollPane1);

            // With no rows, one row of spaces, one per header, is shown so the headers still
            // appear. The click and print code then see that row as data.
            if (Data.isEmpty()) {
                jScrollPane1 = null;
                mainTable = null;
                sorter = null;
                for (int i = 0; i < head.size(); i++) {
                    blankRow.addElement(" ");
                }
                Vector TableV = new Vector();
                TableV.addElement(blankRow);
                myTableModel = new miscTableHide(TableV, head);

                sorter = new grTableSorter(myTableModel);
                mainTable = new JTable(sorter);

                Spacing(mainTable);
                // Auto-resize is turned off so the widths set by Spacing are kept, and a
                // horizontal scroll bar appears when they exceed the pane.
                mainTable.setAutoResizeMode(mainTable.AUTO_RESIZE_OFF);
                jScrollPane1 = new JScrollPane(mainTable, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);

            } else {
                // Debug print comparing the local header count with the header size and first-row
                // size of the returned data.
                System.out.println(" headers: " + head.size() + "   data: " + pd.get_HEADER().size() + "   row: " + ((Vector) Data.elementAt(0)).size());
                jScrollPane1 = null;
                mainTable = null;
                sorter = null;

                myTableModel = new miscTableHide(Data, head);
                sorter = new grTableSorter(myTableModel);
                mainTable = new JTable(sorter);

                sorter.fireTableDataChanged();
                //  resize the colums of the table to adjust for excess white space.
                Spacing(mainTable);
                mainTable.setAutoResizeMode(mainTable.AUTO_RESIZE_OFF);
                jScrollPane1 = new JScrollPane(mainTable, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
            }

            int Columns = head.size();

            int rows = mainTable.getRowCount();

            // Each column gets its own ColorLoadCountCells renderer with a 12-point Serif font.
            // The inner row loop repeats that assignment once per row, and the last renderer set
            // is the one used.
            for (int j = 0; j < mainTable.getModel().getColumnCount(); j++) {
                for (int h = 0; h < mainTable.getModel().getRowCount(); h++) {
                    try {
                        TableColumn column = mainTable.getColumnModel().getColumn(j);
                        ColorLoadCountCells renderer = new ColorLoadCountCells();
                        column.setCellRenderer(renderer);
                        renderer.setFont(new Font("Serif", Font.PLAIN, 12));

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            // The handler reads the selected row and column at click time and takes values from
            // the sorter model at that row. Nothing happens unless Permit is "RW".
            mainTable.addMouseListener(new MouseAdapter() {
                @Override
                public void mouseClicked(MouseEvent e) {
                    System.out.println("cell click");
                    int row = mainTable.getSelectedRow();
                    int col = mainTable.getSelectedColumn();
                    String sidno = StringUtil.scrub(mainTable.getValueAt(row, 2).toString());
                    String scriptUUID = StringUtil.scrub(mainTable.getValueAt(row, 12).toString());
                    String prescriptionID = StringUtil.scrub(mainTable.getValueAt(row, 13).toString());
                    String recnum = StringUtil.scrub(mainTable.getValueAt(row, 14).toString());
                    String name = StringUtil.scrub(mainTable.getValueAt(row, 3).toString());
                    String date = StringUtil.scrub(mainTable.getValueAt(row, 5).toString());
                    String time = StringUtil.scrub(mainTable.getValueAt(row, 6).toString());

                    String Note = StringUtil.scrub(mainTable.getValueAt(row, 10).toString());
                    String action = StringUtil.scrub(mainTable.getValueAt(row, 8).toString());
                    String ammount = StringUtil.scrub(mainTable.getValueAt(row, 9).toString());

                    HashMap data = new HashMap();
                    data.put("sidno", sidno);
                    data.put("scriptUUID", scriptUUID);
                    data.put("prescriptionID", prescriptionID);
                    data.put("recnum", recnum);
                    data.put("name", name);
                    data.put("date", date);
                    data.put("time", time);
                    data.put("Note", Note);
                    data.put("action", action);
                    data.put("amount", ammount);
                    // Column 11 is Edit and column 0 is Delete, in the positions BuildHeaders
                    // sets.
                    if (Permit.equals("RW")) {
                        if (col == 11) {
                            // Editing needs sidno, prescription ID and recnum all non-empty.
                            if (!sidno.equals("") && !prescriptionID.equals("") && !recnum.equals("")) {
                                System.out.println("can edit");
                                // Rows whose prescription ID is "999999" open
                                // heMedAdministerDialog with the whole row map. All other rows
                                // open heMedAdminister with the script, prescription and student
                                // keys. Both receive this report as their last two arguments.
                                if (prescriptionID.equals("999999")) {
                                    heMedAdministerDialog phmad2 = new heMedAdministerDialog(master, true, true, data, YearS, schoolDistrictS, schoolNumberS, date, pamsUser, heAdminLogReport.this, heAdminLogReport.this);
                                } else {
                                    heMedAdminister phmad = new heMedAdminister(master, scriptUUID, prescriptionID, sidno, true, true, YearS, schoolDistrictS, schoolNumberS, pamsUser, heAdminLogReport.this, heAdminLogReport.this);
                                }

                            }
                        } else if (col == 0) {
                            if (!recnum.equals("")) {
                                System.out.println("can delete");
                                HashMap params = new HashMap();
                                params.put("Lan", "Lan");
                                params.put("DeleteFromLog", "DeleteFromLog");
                                params.put("recnum", recnum);
                                String message = "Are you sure you want to delete this record?";
                                // Only the OK button returns OK_OPTION. Cancel or closing the box
                                // deletes nothing.
                                int option = JOptionPane.showConfirmDialog(MFrame, message, "Confirmation", JOptionPane.OK_CANCEL_OPTION);
                                System.out.println(" this option: " + option);
                                if (option == javax.swing.JOptionPane.OK_OPTION) {
                                    try {
                                        PamsData test = heAdminLogReportLogic.heAdminLogReportLogic(master.getConnection(), params, master.getSA());

                                        // The delete call answers with a row holding "result". An
                                        // empty result shows a confirmation and reloads the main
                                        // table through getOKdata with the current range. Any
                                        // other text is shown in a message box, and the table is
                                        // left as is. With no result row, nothing is shown.
                                        if (test.first()) {
                                            String result = StringUtil.scrub(test.getString("result"));
                                            if (result.equals("")) {
                                                JOptionPane.showMessageDialog(MFrame, "Record deleted.", "heMedAdministerDialog", JOptionPane.INFORMATION_MESSAGE);
                                                getOKdata();
                                            } else {
                                                JOptionPane.showMessageDialog(MFrame, result, "heMedAdministerDialog", JOptionPane.INFORMATION_MESSAGE);
                                            }
                                        }
                                    } catch (Exception exception) {
                                        exception.printStackTrace();
                                    }
                                }
                            }
                        }
                    }
                }
            });
            // The new pane is added and the panel revalidated and repainted because the frame is
            // already visible. Without revalidate, Swing would not lay out the added pane until
            // something else triggered a layout.
            tablePanel.invalidate();
            tablePanel.add(jScrollPane1, BorderLayout.CENTER);
            tablePanel.revalidate();
            jScrollPane1.setVisible(true);
            mainTable.setVisible(true);
            tablePanel.repaint();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same rebuild as BuildTable, but for the per-student dialog and with headers that lack Delete
     * and Edit. Its 13 columns run from Sch to Recnum at indices 0 to 12. No click handler is
     * added, so clicks on this table change nothing.
     */
    private void Build2Table(PamsData pd) {

        Vector head2 = new Vector();
        head2 = BuildHeaders(false);
        // removeElementAt(0) drops Delete by position, and removeElement drops Edit by value.
        // Either order gives the same 13 headers.
        head2.removeElementAt(0);
        head2.removeElement("Edit");
        Vector Data2 = BuildHeaders(true);

        Data2 = pd.get_ROWS();
        Vector blankRow = new Vector();
        try {
            tablePanel2.remove(jScrollPane2);

            if (Data2.isEmpty()) {
                jScrollPane2 = null;
                mainTable2 = null;
                sorter2 = null;
                for (int i = 0; i < head.size(); i++) {
                    blankRow.addElement(" ");
                }
                Vector TableV = new Vector();
                TableV.addElement(blankRow);
                myTableModel2 = new miscTableHide(TableV, head2);

                sorter2 = new grTableSorter(myTableModel2);
                mainTable2 = new JTable(sorter2);

                Spacing(mainTable2);
                mainTable2.setAutoResizeMode(mainTable2.AUTO_RESIZE_OFF);
                jScrollPane2 = new JScrollPane(mainTable2, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);

            } else {
                jScrollPane2 = null;
                mainTable2 = null;
                sorter2 = null;

                myTableModel2 = new miscTableHide(Data2, head2);
                sorter2 = new grTableSorter(myTableModel2);
                mainTable2 = new JTable(sorter2);

                sorter2.fireTableDataChanged();
                //  resize the colums of the table to adjust for excess white space.
                Spacing(mainTable2);
                mainTable2.setAutoResizeMode(mainTable2.AUTO_RESIZE_OFF);
                jScrollPane2 = new JScrollPane(mainTable2, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
            }

            int Columns = head.size();

            int rows = mainTable2.getRowCount();

            for (int j = 0; j < mainTable2.getModel().getColumnCount(); j++) {
                for (int h = 0; h < mainTable2.getModel().getRowCount(); h++) {
                    try {
                        TableColumn column = mainTable2.getColumnModel().getColumn(j);
                        ColorLoadCountCells renderer = new ColorLoadCountCells();
                        column.setCellRenderer(renderer);
                        renderer.setFont(new Font("Serif", Font.PLAIN, 12));

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            tablePanel2.invalidate();
            tablePanel2.add(jScrollPane2, BorderLayout.CENTER);
            tablePanel2.revalidate();
            jScrollPane2.setVisible(true);
            mainTable2.setVisible(true);
            tablePanel2.repaint();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

//=========================================
//=========================================
//  Cell renderers
//=========================================
//=========================================
    private class ColorLoadCountCells extends DefaultTableCellRenderer {

        /**
         * Paints each cell white, then colours it by the column's position in head. Delete is red
         * and Edit is green on every row. Every other column is yellow on rows whose
         * second-to-last column holds "999999". That column is Prescription ID in both tables:
         * index 13 of 15 in mainTable and index 11 of 13 in mainTable2.
         */
        @Override
        public Component getTableCellRendererComponent(JTable table, Object value,
                boolean isSelected, boolean hasFocus, int row, int column) {
            //Cells are by default rendered as a JLabel.
            try {

                int maxcol = table.getColumnCount();
                String colN = table.getColumnName(column).trim();
                // indexOf gives -1 for a name not in head, and such a column only ever gets white
                // or yellow.
                int ColNum = head.indexOf(colN);
                setBackground(Color.white);
                String currvalS = (String) value;
                // A null cell value is shown as an empty cell.
                if (currvalS == null) {
                    currvalS = "";
                }
                setValue(currvalS);
                String tempVal = StringUtil.scrub(table.getValueAt(row, maxcol - 2).toString());
                if (tempVal.equals("999999")) {

                    if (ColNum != 0 && ColNum != 11) {
                        setBackground(yellow);
                    } else {
                        if (ColNum == 0) {
                            setBackground(redColor);
                        } else if (ColNum == 11) {
                            setBackground(greenColor);
                        }
                    }

                } else {
                    if (ColNum == 0) {
                        setBackground(redColor);
                    } else if (ColNum == 11) {
                        setBackground(greenColor);
                    }
                }

            } catch (Exception colorcell1err) {
                System.out.println("in class 'ColorLoadCountCells', exception colorcell1err is:  " + colorcell1err.toString());
                colorcell1err.printStackTrace();
            }
            // The renderer returns itself for every cell. Because the background is set again on
            // each call, the colour of one cell does not carry into the next.
            return this;
        }

    }

    /**
     * Sets screen widths by header name. The checks run in this order, so a name matching an
     * earlier rule never reaches a later one. Long text columns get 185; Quantity, Sidno and
     * Recnum get 55; date, time and Status get 85; Sch, Delete and Edit get 35; ScriptUUID gets 0;
     * all others get 120. So "Student Name" gets 185, "Time Given" gets 85, and "Prescription ID"
     * falls through to 120.
     */
    private void Spacing(JTable Printing) {
        String name = "";
        for (int A = 0; A < Printing.getColumnCount(); A++) {

            name = Printing.getColumnName(A).trim();

            if (name.contains("Name") || name.contains("Medication") || name.equals("Note") || name.contains("Administered")) {
                try {
                    TableColumn tc = Printing.getColumnModel().getColumn(A);
                    tc.setMinWidth(100);
                    tc.setMaxWidth(500);
                    tc.setPreferredWidth(185);
                    tc.setWidth(185);

                } catch (Exception setcolsize) {
                    setcolsize.printStackTrace();
                }

            } else if (name.equals("Quantity") || name.equals("Sidno") || name.equals("Recnum")) {
                try {
                    TableColumn tc = Printing.getColumnModel().getColumn(A);
                    tc.setMinWidth(30);
                    tc.setMaxWidth(80);
                    tc.setPreferredWidth(55);
                    tc.setWidth(55);

                } catch (Exception setcolsize) {
                    setcolsize.printStackTrace();
                }
            } else if (name.contains("Given") || name.equals("Status")) {
                try {
                    TableColumn tc = Printing.getColumnModel().getColumn(A);
                    tc.setMinWidth(30);
                    tc.setMaxWidth(100);
                    tc.setPreferredWidth(85);
                    tc.setWidth(85);

                } catch (Exception setcolsize) {
                    setcolsize.printStackTrace();
                }
            } else if (name.equals("Sch") || name.equals("Delete") || name.equals("Edit")) {
                try {
                    TableColumn tc = Printing.getColumnModel().getColumn(A);
                    tc.setMinWidth(20);
                    tc.setMaxWidth(100);
                    tc.setPreferredWidth(35);
                    tc.setWidth(35);

                } catch (Exception setcolsize) {
                    setcolsize.printStackTrace();
                }
            } else if (name.equals("ScriptUUID")) {
                try {
                    TableColumn tc = Printing.getColumnModel().getColumn(A);
                    // Minimum, maximum and preferred widths of 0 hide ScriptUUID on screen, while
                    // its value stays in the model for the click handler at column 12.
                    tc.setMinWidth(0);
                    tc.setMaxWidth(0);
                    tc.setPreferredWidth(0);
                    tc.setWidth(0);

                } catch (Exception setcolsize) {
                    setcolsize.printStackTrace();
                }
            } else {
                try {
                    TableColumn tc = Printing.getColumnModel().getColumn(A);
                    tc.setMinWidth(115);
                    tc.setMaxWidth(170);
                    tc.setPreferredWidth(120);
                    tc.setWidth(120);

                } catch (Exception setcolsize) {
                    setcolsize.printStackTrace();
                }
            }
        }
    }

    /**
     * Uses the same name rules as Spacing, with narrower widths for the printed table: 155 for
     * long text, 70 for date, time and Status, 40 for Sch, and 90 for the rest. It has no
     * ScriptUUID rule, so that column falls to the last branch along with Prescription ID.
     */
    private void PrintSpacing(JTable Printing) {
        String name = "";
        for (int A = 0; A < Printing.getColumnCount(); A++) {

            name = Printing.getColumnName(A).trim();

            if (name.contains("Name") || name.contains("Medication") || name.equals("Note") || name.contains("Administered")) {
                try {
                    TableColumn tc = Printing.getColumnModel().getColumn(A);
                    tc.setMinWidth(100);
                    tc.setMaxWidth(500);
                    tc.setPreferredWidth(155);
                    tc.setWidth(155);

                } catch (Exception setcolsize) {
                    setcolsize.printStackTrace();
                }

            } else if (name.equals("Quantity") || name.equals("Sidno") || name.equals("Recnum")) {
                try {
                    TableColumn tc = Printing.getColumnModel().getColumn(A);
                    tc.setMinWidth(30);
                    tc.setMaxWidth(80);
                    tc.setPreferredWidth(55);
                    tc.setWidth(55);

                } catch (Exception setcolsize) {
                    setcolsize.printStackTrace();
                }
            } else if (name.contains("Given") || name.equals("Status")) {
                try {
                    TableColumn tc = Printing.getColumnModel().getColumn(A);
                    tc.setMinWidth(30);
                    tc.setMaxWidth(100);
                    tc.setPreferredWidth(70);
                    tc.setWidth(70);

                } catch (Exception setcolsize) {
                    setcolsize.printStackTrace();
                }
            } else if (name.equals("Sch") || name.equals("Delete") || name.equals("Edit")) {
                try {
                    TableColumn tc = Printing.getColumnModel().getColumn(A);
                    tc.setMinWidth(30);
                    tc.setMaxWidth(100);
                    tc.setPreferredWidth(40);
                    tc.setWidth(40);

                } catch (Exception setcolsize) {
                    setcolsize.printStackTrace();
                }
            } else {
                try {
                    TableColumn tc = Printing.getColumnModel().getColumn(A);
                    tc.setMinWidth(115);
                    tc.setMaxWidth(170);
                    tc.setPreferredWidth(90);
                    tc.setWidth(90);

                } catch (Exception setcolsize) {
                    setcolsize.printStackTrace();
                }
            }
        }
    }

    /**
     * Copies the main table into a new JTable without the Delete and Edit columns. It passes that
     * table to a new miscPrintJasperReport together with the date range as subheader and the year,
     * district and school as the top-left lines.
     */
    private void cmdPrint_actionPerformed(ActionEvent e) {
        Vector TableHead;
        Vector Data;
        TableHead = BuildHeaders(false);
        TableHead.remove("Delete");
        TableHead.remove("Edit");

        Data = new Vector();

        for (int i = 0; i < mainTable.getRowCount(); i++) {

            Vector row = new Vector();
            // The loop starts at 1 and skips 11, so columns 1 to 14 minus Edit give 13 values per
            // row. That matches the 13 headers left after Delete and Edit are removed.
            for (int a = 1; a < mainTable.getColumnCount(); a++) {

                if (a != 0 && a != 11) {

                    // Values come through the sorter model, so printed rows follow the order that
                    // model gives the table.
                    row.addElement(StringUtil.scrub((String) mainTable.getValueAt(i, a)));
                }
            }
            Data.addElement((Vector) row.clone());
        }

        JTable printTable = new JTable();
        int printType = 1;
        String subheader = "From: " + StartDateField.getText().trim() + " To " + EndDateField.getText().trim();
        String topleft1 = "Year: " + YearS;
        String topleft2 = "Dist: " + schoolDistrictS;
        String topleft3 = "School: " + schoolNumberS;
        String topright2 = version;
        String topright3 = ProgramClass;
        String bottomleft1 = "";
        String bottomleft2 = "";
        String bottomright1 = "";

        printTable = new JTable(Data, TableHead);

        PrintSpacing(printTable);

        String title = ProgramName;

        miscPrintJasperReport jordPrint = new miscPrintJasperReport(printTable, printType, title, subheader, topleft1, topleft2, topleft3, topright2, topright3, bottomleft1, bottomleft2, bottomright1, 7, 7);

    }

    /**
     * Prints the per-student table. mainTable2 already lacks Delete and Edit, so all 13 columns
     * are copied to match the 13 headers, and the student's name from column 2 of the first row is
     * added to the title.
     */
    private void cmdPrint_actionPerformed2(ActionEvent e) {
        Vector TableHead;
        Vector Data;
        TableHead = BuildHeaders(false);
        TableHead.remove("Delete");
        TableHead.remove("Edit");

        Data = new Vector();

        for (int i = 0; i < mainTable2.getRowCount(); i++) {

            Vector row = new Vector();
            for (int a = 0; a < mainTable2.getColumnCount(); a++) {

                row.addElement(StringUtil.scrub((String) mainTable2.getValueAt(i, a)));
            }
            Data.addElement((Vector) row.clone());
        }
        String StuName = StringUtil.scrub(mainTable2.getValueAt(0, 2).toString());
        JTable printTable = new JTable();
        int printType = 1;
        // The subheader shows the single date from the student date field rather than the range
        // used by the main print.
        String subheader = "On: " + StuDateField.getText().trim();
        String topleft1 = "Year: " + YearS;
        String topleft2 = "Dist: " + schoolDistrictS;
        String topleft3 = "School: " + schoolNumberS;
        String topright2 = version;
        String topright3 = ProgramClass;
        String bottomleft1 = "";
        String bottomleft2 = "";
        String bottomright1 = "";

        printTable = new JTable(Data, TableHead);

        PrintSpacing(printTable);

        String title = ProgramName + " for " + StuName;

        miscPrintJasperReport jordPrint = new miscPrintJasperReport(printTable, printType, title, subheader, topleft1, topleft2, topleft3, topright2, topright3, bottomleft1, bottomleft2, bottomright1, 7, 7);

    }

    /**
     * Disposes the range dialog and then the frame. The other two dialogs are owned by this frame,
     * and Window.dispose releases owned windows along with their owner.
     */
    private void cmdQuit_actionPerformed(ActionEvent e) {
        setupBox.dispose();
        dispose();

    }
}
