package pams.sched;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.print.Printable;
import java.util.StringTokenizer;
import java.util.Vector;
import javax.swing.DefaultCellEditor;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.border.BevelBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;
import pams.Master;
import pams.misc.MiscFunctions;
import pams.misc.PAMSButton;
import pams.misc.PAMSLabel;
import pams.misc.TableSorter;
import pams.misc.VOV2MDObjectArray;

public class scBlockSched extends JFrame implements Runnable, Printable {

    private String schoolYearS;
    private String schoolNumberS;
    private String schoolDistrictS;
    private boolean stopautoschedBool;
    private static String EMPTY_STRING = "";
    private boolean debug;
    private Master master;
    private Color lightBlueColor;
    public Color panelbg;
    private Color yellowColor;
    private Color lightGreenColor;
    private Color peachColor;
    private JCheckBox alphaBlockC;
    private JCheckBox gradeNumC;
    private JCheckBox gradeHomeC;
    private VOV2MDObjectArray objArray;
    private JScrollPane AutoScroll;
    String OrderS;
    public static String grade = scBlockSched.EMPTY_STRING;
    public static String district = scBlockSched.EMPTY_STRING;
    private Vector teaVector;
    private Vector stuAlphaVector;
    private Vector alphaSidnosVector;
    private String AutoGrade;
    private String AutoYear;
    private String AutoSchool;
    private String FullAutoSchool;
    private String AutoDistrict;
    private String FormerTitle;
    private JDialog schedStatsDial2;
    private int AutoTeacherCount;
    private int StuPerBlock;
    private boolean caps;
    private Vector headCapVector;
    private Vector BFstus;
    private Vector BFAstus;
    private Vector BMstus;
    private Vector BMAstus;
    private Vector WFstus;
    private Vector WFAstus;
    private Vector WMstus;
    private Vector WMAstus;
    private Vector OFstus;
    private Vector OFAstus;
    private Vector OMstus;
    private Vector OMAstus;
    private Vector Astus;
    private Vector Fstus;
    private Vector Mstus;
    private Vector W0stus;
    private Vector B1stus;
    private Vector O3stus;
    private JScrollPane CapTableScroll;
    private JScrollPane MainCapScroll;
    private boolean gradesValid;
    private autoCapThread capThread;
    private JCheckBox actionBox;
    scHomeroomFind newFind;
    private int tableTotal;
    private Vector totalBlockers;
    private PAMSLabel messageLabel;
    JTable capTable;

    public class autoCapThread extends Thread {

        /**
         * Runs the capability scheduling off the event thread. Any exception is printed and
         * swallowed, so the success message below is shown even after a failure.
         */
        public void run() {
            try {
                scheduleStudentsByCaps();
            } catch (Exception aioobe) {
                System.out.println("in autocapthread, exception aioobe is:  " + aioobe);
            }

            messageLabel.setText("Scheduling By Capability Was Completed Successfully");
            // Clears the outer reference so that a finished run is not treated as active.
            capThread = null;
            // Selecting changeBox2 signals completion to whatever listens on that box.
            changeBox2.setSelected(true);
        }

    }

    private void showCaps(String title) {

        // Resets the stop flag so a schedule run started from this dialog is not cancelled at once
        // by an earlier close.
        stopautoschedBool = false;
        int AutoStuAlphaCount = 0;
        AutoStuAlphaCount = alphaSidnosVector.size();
        try {
            if (AutoTeacherCount > 0 && AutoStuAlphaCount > 0) {
                // Rounds the average block size: the integer quotient plus .5f, truncated. Because
                // the quotient is already truncated, the .5f never rounds up, so 95 students over
                // 10 blocks gives 9, not 10.
                StuPerBlock = (int) (AutoStuAlphaCount / AutoTeacherCount + .5f);
            } else if (AutoTeacherCount < 1) {
                JOptionPane.showMessageDialog(this, "No Blocks In Table For Parameters Specified. Please Enter NEWBLK or OK to Continue.", "AUTO SCHEDULE DATA CHECKS: No Blocks Found Matching Criteria", JOptionPane.INFORMATION_MESSAGE);

                // Reopens the setup dialog with the previous factors so the user can correct them,
                // and returns before this dialog is built.
                autoSchedStudents(FormerTitle, AutoGrade, AutoYear, AutoSchool, AutoDistrict);
                return;
            } else {
                JOptionPane.showMessageDialog(this, "Please Enter New Students (in the Student Master) or Change Previous Factors (Grade, Year, School or District)", "AUTO SCHEDULE DATA CHECKS: No Students Found", JOptionPane.INFORMATION_MESSAGE);

                autoSchedStudents(FormerTitle, AutoGrade, AutoYear, AutoSchool, AutoDistrict);
                return;
            }
        } catch (NullPointerException npe) {

            return;
        }
        schedStatsDial2 = new JDialog(this, false);

        // Closing the window only sets the stop and caps flags; unlike the cancel button, it does
        // not reopen the block list.
        schedStatsDial2.addWindowListener(new WindowAdapter() {

            public void windowClosing(WindowEvent we) {
                stopautoschedBool = true;
                caps = false;

            }
        });

        schedStatsDial2.setTitle(title + "    " + schoolYearS + "    " + getVersion());
        Container tempCon = schedStatsDial2.getContentPane();
        tempCon.setLayout(new BorderLayout());

        JPanel northPanel = new JPanel(new GridLayout(4, 1));
        JPanel centerPanel = new JPanel(new GridLayout(1, 2));
        JPanel southPanel = new JPanel(new GridLayout(2, 1));

        northPanel.setBackground(panelbg);
        centerPanel.setBackground(panelbg);
        centerPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
        String shortBlockHeaders = "BLKNO, CNT, HMRM, MAXLD, BLOCK NAME, HRM, BLOCK NOTES, TEAID";

        String shortGradeHeaders = "ETHGEN, A, B, C, D, NG/F, Tot";

        // Each table is built in its own try so that a missing vector or scroll pane drops only
        // that half of the centre panel.
        try {
            JPanel tablePanel1 = new JPanel(new FlowLayout(FlowLayout.LEFT));
            tablePanel1.setBackground(panelbg);
            // The narrower SetCapTable form shown here takes one Vector, so this call goes to a
            // different overload that fills MainCapScroll from headCapVector.
            SetCapTable(headCapVector, shortGradeHeaders, 10, 10, 300, 150);
            MainCapScroll.setPreferredSize(new Dimension(270, 270));
            tablePanel1.add(MainCapScroll);

            centerPanel.add(tablePanel1);
        } catch (NullPointerException npe) {
            if (debug) {
                System.out.println("Ran into null pointer at 2535 shortGradeHeaders");
            }
        }
        try {
            JPanel tablePanel2 = new JPanel(new FlowLayout(FlowLayout.RIGHT));
            tablePanel2.setBackground(panelbg);
            SetAutoTable(teaVector, shortBlockHeaders, 10, 10, 300, 150);
            AutoScroll.setPreferredSize(new Dimension(330, 270));
            tablePanel2.add(AutoScroll);

            centerPanel.add(tablePanel2);
        } catch (NullPointerException npe) {
            if (debug) {
                System.out.println("Ran into null pointer same spot");
            }
        }

        JPanel divPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
        JPanel divPanel2 = new JPanel(new FlowLayout(FlowLayout.LEFT));
        JPanel divPanel3 = new JPanel(new FlowLayout(FlowLayout.LEFT));
        JPanel divPanel4 = new JPanel(new FlowLayout(FlowLayout.LEFT));

        PAMSLabel headLabel = new PAMSLabel(FullAutoSchool + "  District: " + AutoDistrict + "   Grade: " + AutoGrade + "     Year: " + AutoYear + "  " + getLDate(),
                "These Are the Factors upon Which The Data Gathered Below was Based", true, false);

        PAMSLabel totalsLabel = new PAMSLabel("Total Student Count: " + AutoStuAlphaCount + "         Total Block Count: " + AutoTeacherCount + "             Students Per Block: " + StuPerBlock,
                "Total Number of Blocks, Students and Students Per Block Average to Be Scheduled", true, false);

        PAMSLabel genderLabel = new PAMSLabel("GENDERS:",
                "Gender Counts: Click on F to list females or W to list males", true, false);

        // Fstus, Mstus and the ethnic vectors must already be filled, or building these labels
        // throws outside any catch.
        PAMSLabel femaleLabel = new PAMSLabel("  F:" + Fstus.size(), "Click to List Females", true, false);

        PAMSLabel maleLabel = new PAMSLabel(" M:" + Mstus.size(), "Click to List Males", true, false);

        PAMSLabel ethnicLabel = new PAMSLabel(" ETHNIC  ",
                "Click on each subcategory to list students of each ethnic", true, false);

        PAMSLabel blackLabel = new PAMSLabel("B:" + B1stus.size(), "Click to List Black Students", true, false);

        PAMSLabel whiteLabel = new PAMSLabel("W:" + W0stus.size(), "Click to List White Students", true, false);

        PAMSLabel otherLabel = new PAMSLabel("O:" + O3stus.size(), "Click to List Ethnic Students Other Than Blacks or Whites", true, false);
        // Warns in the shared message label when grades were not found; capability counts may then
        // be incomplete.
        if (!gradesValid) {
            messageLabel.setText("RUNTIME MESSAGE AREA:  Transcript Table doesn't contain current grades.");
        }
        PAMSLabel clickLabel = new PAMSLabel("CLICK STUDENT CAPABILITY TABLE CELL TO OBTAIN LIST", 14, "Cell Click Contains Detailed Students Information", true, false, peachColor, panelbg);
        divPanel.setBackground(panelbg);
        divPanel2.setBackground(panelbg);
        divPanel3.setBackground(panelbg);
        divPanel4.setBackground(panelbg);

        divPanel.add(headLabel);
        divPanel2.add(totalsLabel);
        divPanel3.add(genderLabel);
        divPanel3.add(femaleLabel);
        divPanel3.add(maleLabel);
        divPanel3.add(ethnicLabel);
        divPanel3.add(blackLabel);
        divPanel3.add(whiteLabel);
        divPanel3.add(otherLabel);
        // messageLabel is a shared field. The scheduling thread later writes its completion text
        // into this same label.
        divPanel4.add(messageLabel);

        northPanel.add(divPanel);
        northPanel.add(divPanel2);
        northPanel.add(divPanel3);
        northPanel.add(divPanel4);

        JLabel blankLabel = new JLabel("     ");
        blankLabel.setBackground(panelbg);
        blankLabel.setForeground(panelbg);

        JLabel blankLabel2 = new JLabel("     ");
        blankLabel2.setBackground(panelbg);
        blankLabel2.setForeground(panelbg);

        JLabel blankLabel3 = new JLabel("     ");
        blankLabel3.setBackground(panelbg);
        blankLabel3.setForeground(panelbg);

        PAMSButton scheduleB = new PAMSButton("AUTO SCHEDULE", "Automatically Schedule Listed Students By Grade");

        PAMSButton changeStatsB = new PAMSButton("CHANGE SETUP", "Return to Previous Dialog to Change Data These Statistics Are Based On");

        PAMSButton cancelB = new PAMSButton("CANCEL/CLOSE AUTO SCHED", "Cancel Automatic Scheduling and Close This Dialog");
        PAMSButton homeroomPrintB = new PAMSButton("HOMEROOM", "View Homeroom Teacher Lists");

        cancelB.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent ae) {
                stopautoschedBool = true;
                schedStatsDial2.dispose();
                caps = false;
                // Sets the default order first; the checked sort box then overrides it before the
                // block list is shown again.
                OrderS = "ORDER by blhrgrade,blhrtea";
                if (gradeHomeC.isSelected()) {
                    OrderS = "ORDER BY blhrgrade, blhrtea";
                } else if (alphaBlockC.isSelected()) {
                    OrderS = "ORDER BY blname, blno";
                } else if (gradeNumC.isSelected()) {
                    OrderS = "ORDER BY blhrgrade, blno";
                }
                showMasterBlockList();

            }
        });

        changeStatsB.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent ae) {
                schedStatsDial2.dispose();
                autoSchedStudents(FormerTitle, AutoGrade, AutoYear, AutoSchool, AutoDistrict);

            }
        });

        scheduleB.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent ae) {
                // Clears the running totals before every run, so pressing AUTO SCHEDULE again
                // starts the counts fresh.
                totalBlockers = new Vector(1, 1);
                tableTotal = 0;
                messageLabel.setText("Starting Capability Scheduling");
                try {
                    // Only drops the reference. A previous thread that is still running is not
                    // stopped, because it checks stopautoschedBool, which is reset two lines
                    // below.
                    capThread = null;
                } catch (Exception closethreadex) {
                    ;
                }
                stopautoschedBool = false;
                // Scheduling runs on its own thread so the dialog stays responsive. The stop flag
                // set by cancel or close is how it is asked to end.
                capThread = new autoCapThread();
                try {
                    capThread.start();
                } catch (Exception exc) {
                    System.out.println("in scheduleB action, exception exc is:  " + exc);
                }
            }
        });

        homeroomPrintB.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent ae) {

                // The hand-off checkbox is created and wired only once. Each press builds a new
                // scHomeroomFind that shares it, and selecting it requests the roster.
                if (actionBox == null) {
                    actionBox = new JCheckBox();
                    actionBox.setSelected(false);
                    actionBox.addChangeListener(new ChangeListener() {

                        public void stateChanged(ChangeEvent e) {
                            if (actionBox.isSelected()) {
                                // Reads the choice from the most recent find box. newFind is
                                // reassigned on every button press.
                                String teacher = newFind.currentTeacher;
                                String grade = newFind.currentGrade;
                                String tschool = newFind.currentSchool;
                                String tyear = newFind.currentYear;
                                String district = newFind.currentDistrict;

                                showStuCapHroomRoster("", "",
                                        true, tyear, district, tschool, grade, teacher, true);
                                // Unchecks the box after use so that the next selection fires the
                                // listener again. The nested change event this causes is ignored
                                // because the box is then not selected.
                                actionBox.setSelected(false);
                            }
                        }
                    });

                }

                newFind = new scHomeroomFind(master, "HOMEROOM TEACHER FIND BOX", actionBox,
                        AutoYear, schoolNumberS, schoolDistrictS);
                // Any failure while listing homeroom teachers is discarded without a message.
                try {
                    newFind.getList();
                } catch (NullPointerException npe) {
                } catch (Exception exc) {
                }
            }
        });
        JPanel southPanel1 = new JPanel(new FlowLayout(FlowLayout.LEFT));
        JPanel southPanel2 = new JPanel(new FlowLayout(FlowLayout.CENTER));
        southPanel2.add(scheduleB);
        southPanel2.add(blankLabel);

        southPanel2.add(changeStatsB);
        southPanel2.add(blankLabel2);

        southPanel2.add(cancelB);
        southPanel2.add(blankLabel3);

        southPanel2.add(homeroomPrintB);

        southPanel2.setBackground(panelbg);
        southPanel1.add(clickLabel);
        southPanel1.setBackground(panelbg);
        southPanel.add(southPanel1);
        southPanel.add(southPanel2);

        tempCon.add(northPanel, BorderLayout.NORTH);
        tempCon.add(centerPanel, BorderLayout.CENTER);
        tempCon.add(southPanel, BorderLayout.SOUTH);

        schedStatsDial2.setBounds(90, 50, 700, 490);
        schedStatsDial2.setVisible(true);

    }

    /**
     * Splits a comma-separated header list into trimmed entries and appends them to the given
     * vector. Empty tokens become the empty string. Because StringTokenizer skips empty fields,
     * "A,,B" yields only A and B.
     */
    public void createTableHeaders(Vector headers, String HeadersArrayS) {
        StringTokenizer str = new StringTokenizer(HeadersArrayS, ",");
        String s;
        int len = str.countTokens();
        for (int ii = 0; ii < len; ii++) {
            s = str.nextToken();
            if (MiscFunctions.isEmptyOrNull(s)) {
                s = EMPTY_STRING;
            } else {
                s = s.trim();
            }
            headers.addElement(s);
        }

    }

    /**
     * Builds the student list table for one capability cell: seven fixed columns, sortable by
     * clicking a header, with one row selectable at a time.
     */
    private void SetCapTable(Vector listVector) {
        defTableModel capModel;
        try {
            // createTableHeaders() creates the headers
            Vector capHeaders = new Vector(1, 1);
            // set the position and size of this table on the screen
            int TableStartLeft = 10;
            int TableStartTop = 10;
            int TableWidth = 600;
            int TableHeight = 150;
            String heads = "STUDENTS NAME, SIDNO, GD, HMRM TEA, CAP, ETH, GEN";

            createTableHeaders(capHeaders, heads);

            // Converts the row vector to a grid sized to the header count, so every row has
            // exactly seven cells.
            Object[][] obj = objArray.fixVector(listVector, listVector.size(), capHeaders.size());

            capModel = new defTableModel(obj, capHeaders);
            // The table views the sorter rather than the model directly, so the rows on screen are
            // in sorted order.
            TableSorter capSorter = new TableSorter(capModel);
            capTable = new JTable(capSorter);
            // Column reordering is disabled because setCapColumns2 styles columns by position
            // index.
            capTable.getTableHeader().setReorderingAllowed(false);
            // setup this new dialog table with listener
            capSorter.addMouseListenerToHeaderInTable(capTable);
            capTable.setSelectionBackground(lightBlueColor);

            capTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

            CapTableScroll = new JScrollPane(capTable, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
            CapTableScroll.setBounds(TableStartLeft, TableStartTop, TableWidth, TableHeight);
            capTable.setPreferredScrollableViewportSize(new Dimension(TableWidth, TableHeight));
            // Auto-resize is off so the preferred widths set per column are kept and the
            // horizontal scrollbar is used.
            capTable.setAutoResizeMode(capTable.AUTO_RESIZE_OFF);
            capTable.setFont(new Font("Times", Font.PLAIN, 10));

            setCapColumns2(capTable);


        } // This will be the end of the setup for the dialog table.
        catch (ArrayIndexOutOfBoundsException aioobe) {
        }
    }

    /**
     * Styles columns by position to match the SIDNO table headers. Every column gets one shared
     * non-editable text field as its editor, so cells cannot be changed. Any column past index 6
     * falls to the default style.
     */
    public void setCapColumns2(JTable tempTable) {

        TableColumn column = null;
        tempTable.setRowHeight(17);
        JTextField UneditableTextField = new JTextField();
        UneditableTextField.setEditable(false);
        // Whole rows are selected rather than single cells, matching the single-selection setup.
        tempTable.setCellSelectionEnabled(false);
        tempTable.setRowSelectionAllowed(true);

        int lastSize = tempTable.getColumnCount();
        int thin = 30;
        int small = 43;
        int normal = 60;
        int wide = 65;
        int extrawide = 120;
        DefaultTableCellRenderer renderer;

        for (int i = 0; i < lastSize; i++) {
            column = tempTable.getColumnModel().getColumn(i);
            renderer = new DefaultTableCellRenderer();

            switch (i) {
                case 0:
                    column.setPreferredWidth(extrawide);
                    column.setCellEditor(new DefaultCellEditor(UneditableTextField));
                    renderer.setToolTipText("Students Full Name (stlname, stfname stmidname)");
                    renderer.setBackground(yellowColor);
                    column.setCellRenderer(renderer);
                    break;
                case 1:
                    column.setPreferredWidth(normal);
                    column.setCellEditor(new DefaultCellEditor(UneditableTextField));
                    renderer.setToolTipText(assignToolTip("stsidno"));
                    renderer.setBackground(lightBlueColor);
                    column.setCellRenderer(renderer);
                    break;
                case 2:
                    column.setPreferredWidth(thin);
                    column.setCellEditor(new DefaultCellEditor(UneditableTextField));
                    renderer.setToolTipText(assignToolTip("stgrade"));
                    renderer.setBackground(lightGreenColor);
                    column.setCellRenderer(renderer);
                    break;
                case 3:
                    column.setPreferredWidth(extrawide);
                    column.setCellEditor(new DefaultCellEditor(UneditableTextField));
                    renderer.setToolTipText(assignToolTip("sthomeroom"));
                    renderer.setBackground(lightGreenColor);
                    column.setCellRenderer(renderer);
                    break;
                case 4:
                    column.setPreferredWidth(normal);
                    column.setCellEditor(new DefaultCellEditor(UneditableTextField));
                    renderer.setToolTipText("Students Capability Level");
                    renderer.setBackground(lightBlueColor);
                    column.setCellRenderer(renderer);
                    break;
                case 5:
                    column.setPreferredWidth(normal);
                    column.setCellEditor(new DefaultCellEditor(UneditableTextField));
                    renderer.setToolTipText("Students Ethnic Group");
                    renderer.setBackground(lightBlueColor);
                    column.setCellRenderer(renderer);
                    break;
                case 6:
                    column.setPreferredWidth(thin);
                    column.setCellEditor(new DefaultCellEditor(UneditableTextField));
                    renderer.setToolTipText("Students Gender");
                    renderer.setBackground(lightBlueColor);
                    column.setCellRenderer(renderer);
                    break;

                default:
                    column.setPreferredWidth(thin);
                    column.setCellEditor(new DefaultCellEditor(UneditableTextField));
                    renderer.setToolTipText("UNDECIDED");
                    renderer.setBackground(lightGreenColor);
                    column.setCellRenderer(renderer);

            }
        }

    }

    /**
     * Maps a clicked cell in the capability summary table to its student list. Columns follow the
     * headers ETHGEN, A, B, C, D, NG/F, Tot. The ETHGEN and Tot columns both show the totals for
     * the row.
     */
    private void showCapKids(int row, int col) {
        switch (col) {
            case 0:
                showTotals(row);
                break;
            case 1:
                showAlphas(row);
                break;
            case 2:
                // showBravos, showCharlies, showDeltas and showFoxtrots are assumed to follow the
                // same row mapping as showAlphas.
                showBravos(row);
                break;
            case 3:
                showCharlies(row);
                break;
            case 4:
                showDeltas(row);
                break;
            case 5:
                showFoxtrots(row);
                break;
            case 6:
                showTotals(row);
                break;
            default:
        }

    }

    /**
     * Rows follow the summary table order: 0 for all students, then black female, black male,
     * white female, white male, other female and other male. Any other row does nothing.
     */
    private void showTotals(int row) {
        switch (row) {
            case 0:
                showCapDialog(stuAlphaVector, "All Students To Schedule");
                break;
            case 1:
                showCapDialog(BFstus, "Black Female Students To Schedule");
                break;
            case 2:
                showCapDialog(BMstus, "Black Male Students To Schedule");
                break;
            case 3:
                showCapDialog(WFstus, "White Female Students To Schedule");
                break;
            case 4:
                showCapDialog(WMstus, "White Male Students To Schedule");
                break;
            case 5:
                showCapDialog(OFstus, "Other Ethnic - Female Students To Schedule");
                break;
            case 6:
                showCapDialog(OMstus, "Other Ethnic - Male Students To Schedule");
                break;
            default:
        }

    }

    /**
     * Same row order as showTotals, but limited to students with capability A.
     */
    private void showAlphas(int row) {

        switch (row) {
            case 0:
                showCapDialog(Astus, "All A Students To Schedule");
                break;
            case 1:
                showCapDialog(BFAstus, "All Black Female A Students To Schedule");
                break;
            case 2:
                showCapDialog(BMAstus, "Black Male A Students To Schedule");
                break;
            case 3:
                showCapDialog(WFAstus, "White Female A Students To Schedule");
                break;
            case 4:
                showCapDialog(WMAstus, "White Male A Students To Schedule");
                break;
            case 5:
                showCapDialog(OFAstus, "Other Ethnic - Female A Students To Schedule");
                break;
            case 6:
                showCapDialog(OMAstus, "Other Ethnic - Male A Students To Schedule");
                break;
            default:
        }

    }
}
