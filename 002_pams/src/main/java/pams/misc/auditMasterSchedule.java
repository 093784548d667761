/*
 * Runs an audit window over master schedule rows in the resource table. For the chosen year,
 * districts, schools and grade range, it lists rows whose teacher has no matching object/function
 * position in the personnel tables. Code choices are shown beside those rows, and the user can
 * write a chosen code back to the schedule. auditTeaObjFunc drives the flow. It opens DataLink,
 * runs getResourceV to load rows not found in personnel, builds the frame, then builds both
 * tables. A click in the code table runs assigncodes, then getResourceV again, then rebuilds the
 * left table, so fixed rows drop out. Printing copies the visible rows into static arrays from a
 * worker thread and sends one single-page PrinterJob per 64 rows through print(Graphics,
 * PageFormat, int).
 */
package pams.misc;

import PamsCoreLib.misc.miscJPAMSUtils;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;
import java.util.Observable;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.ListSelectionModel;
import javax.swing.RepaintManager;
import javax.swing.ScrollPaneConstants;
import javax.swing.border.BevelBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;

import pams.Master;
import pams.sched.scUtility;
import pams.ui.UIButton;

/**
 * The frame is also its own Printable. The page callback draws only from the static column arrays
 * and print-run fields, so those must be filled before each print() call.
 */
public class auditMasterSchedule extends JFrame implements Printable {

    /**
     * Set in auditTeaObjFunc from the Master. Every prepared statement here comes from it, so
     * getResourceV, assignCodes and setObjFuncTableCellColors all need it set first.
     */
    DataLink dl = null;
    /**
     * Built on PAMSFrame.getConnection(). assignCodes calls its trimData before every update. If
     * construction failed, the field stays null and each update throws inside assignCodes, where
     * the exception is only logged.
     */
    miscJPAMSUtils mutil=null;
    /**
     * When true, prepared statements and lookup result sets are echoed to standard output. No
     * other behavior depends on it.
     */
    boolean debug = false;
    JPanel redboxPanel = new JPanel();
    JSplitPane splitPane;
    JPanel leftTablePanel = new JPanel();
    JPanel rightTablePanel = new JPanel(new GridLayout(1,1));
    JPanel mainPanel = new JPanel();
    JPanel topPanel = new JPanel();
    JPanel botPanel = new JPanel();
    JPanel mainbuttonPanel = new JPanel();
    JScrollPane resourceObjFuncErrorTableSP = new JScrollPane();
    JScrollPane objfuncTableSP = new JScrollPane();
    /**
     * Instruction text shown in the red box under the error table. The mouse handlers rewrite it
     * to tell the user the next step.
     */
    JTextArea redboxText = new JTextArea();
    JLabel topLabel = new JLabel("TEACHER OBJECT/FUNCTION CODE AUDIT MODULE");
    UIButton printB = new UIButton("PRINT", "Print the selection table");
    UIButton quitB = new UIButton("QUIT", "Quit this program");
    /**
     * Teal background used for the title, button bar, split pane and print cancel dialog.
     */
    Color panelbg = new Color(102, 153, 153);
    Color greenColor = new Color(204, 255, 204);
    Color yellowColor = new Color(250, 251, 206);
    Color redColor = new Color(255, 104, 104);
    /**
     * Header names of the error table, filled in createScreen. Every lookup by name goes through
     * these strings, and their order must match the eight-element row vectors built in
     * getResourceV.
     */
    Vector myTblHeadersV = new Vector(1, 1);
    /**
     * Headers of the code table, supplied by the caller. Sizing and both click paths look for the
     * names OBJFUN and DESC among them.
     */
    Vector myobjfuncTblHeadersV = new Vector(1, 1);
    /**
     * Rows of the code table, each a Vector. Column 0 of the view is what MultiRenderer compares
     * with the teacher's held codes.
     */
    Vector objfuncV = new Vector(1, 1);
    resourceObjFuncErrorModel resourceObjFuncErrorM;
    objfuncFLoadSelModel objfuncloadM;
    JTable resourceObjFuncErrorTable = new JTable();
    JTable objfuncTable = new JTable();
    /**
     * Wraps the error-table model. Its editing flag is set by the checkbox listener and cleared by
     * a header press.
     */
    TableSorter resourceObjFuncErrorTableSorter;
    TableSorter fastobjtableSorter;
    /**
     * Handed to TableSorter.addMouseListenerToHeaderInTable. Selecting it sets the sorter's
     * editing flag to true.
     */
    JCheckBox checkChangeToErrorTable = new JCheckBox();
    JCheckBox checkChangeObjfunction = new JCheckBox();
    /**
     * Also serves as the cancel flag. The worker checks this field before every row and column and
     * returns once it is null.
     */
    CancellingThread cancelThread;
    JDialog cancelDialog = null;
    /**
     * Result of the main resource query. It is left null when the query cannot be prepared or run,
     * for example when a grade bound is not numeric.
     */
    ResultSet resourceRS = null;
    /**
     * Rows of the error table. Each is a Vector of a Boolean select flag, then grade, course,
     * teacher, period, code, district and school, in that order.
     */
    Vector resourceV = new Vector(1, 1);
    /**
     * One entry per error-table row in current view order, filled by CancellingThread and read by
     * drawShapes. These arrays are static, so every instance of this class shares them.
     */
    static String gd[];
    static String course[];
    static String teacher[];
    static String cp[];
    static String codes[];
    static String dists[];
    static String schs[];
    /**
     * The value "x1" means no district has been seen yet in this print run. The print button
     * resets it before each run.
     */
    String lastdistS = "x1";
    String lastschS = "x1";
    /**
     * District and school printed in each page header. After a page is sent, they take the last
     * values seen.
     */
    String prtdistS = "";
    String prtschS = "";
    Master master = null;
    String indistlistS = null;
    String inschlistS = null;
    String userYrS = null;
    String gradeFrom = null;
    String gradeTo = null;
    /**
     * Rows per printed page. Rows start at baseline 92 and step by 10, so row 64 sits at 92 + 63 ×
     * 10 = 722, just above the first footer line at 737.
     */
    int maxRowPrintI = 64;
    /**
     * Page number drawn in the header. The worker increments it before each print() call, so the
     * first page shows 1.
     */
    int PageCount = 0;
    /**
     * Index of the first array row drawn on the next page. It is -1 before the first page of a run
     * and is raised to 0 when that page is sent.
     */
    int lastRowPrintedI = -1;
    /**
     * Observers registered through observable() are notified once after each assigncodes call.
     */
    MyObservable observable_ = new MyObservable();
    JProgressBar pbar;
    JDialog processDialog = null;
    JPanel processPanel;
    JPanel processPanel2;
    JLabel processLabel;
    int screenHeight = 0;
    int screenWidth = 0;
    /**
     * First and last name tokens of the current resource row's teacher. getResourceV sets them and
     * uses them only for the by-name count.
     */
    String lname = null;
    String fname = null;
    /**
     * Holds obj and func joined into one string for each position of the selected row's teacher.
     * MultiRenderer paints code rows found here yellow.
     */
    private Vector teacherObjFuncV = new Vector(1, 1);
    /**
     * Prepared at the end of getResourceV and bound in setObjFuncTableCellColors. Highlighting
     * therefore works only after at least one audit pass.
     */
    private PreparedStatement teaVPS = null;
    /**
     * A single renderer instance is set on every code-table column whenever the highlight is
     * refreshed.
     */
    private MultiRenderer objfuncRenderer = new MultiRenderer();
    /**
     * True once the current resource row matches a personnel position, either by staff number or
     * by name. Only rows where it stays false are listed.
     */
    boolean hrRecFound = false;

    /**
     * Entry point. It stores the filters, runs the audit, builds the frame, then fills both
     * tables. When a list is null or empty, it still shows a one-row blank table and a warning, so
     * both panes keep their columns.
     */
    public void auditTeaObjFunc(Master m, String indistlists, String inschlists, String userYrs, String gradefrom, String gradeto, Vector objFuncV, Vector myObjFuncTblHeadersV) {
        master = m;
        try {
            // A failure here leaves dl null. It is only traced, and every later query then throws
            // inside its own try block.
            dl = new DataLink(master);
        } catch (Exception setdl) {
            setdl.printStackTrace();
        }
        try{
        	mutil=new miscJPAMSUtils(PAMSFrame.getConnection());
        }catch(Exception setmutil){
        	setmutil.printStackTrace();
        }
        indistlistS = indistlists;
        inschlistS = inschlists;
        userYrS = userYrs;
        gradeFrom = gradefrom;
        gradeTo = gradeto;
        objfuncV = objFuncV;
        myobjfuncTblHeadersV = myObjFuncTblHeadersV;
        // Needs dl and the filter fields stored just above, so it has to follow them.
        getResourceV();
        // createScreen fills myTblHeadersV. createBlankObjFunErrorScreen sizes its blank row from
        // that vector, so the frame is built before either table.
        createScreen();
        if (resourceV != null) {
            if (resourceV.size() > 0) {
                createObjFunErrorScreen();
            } else {
                createBlankObjFunErrorScreen();
                JOptionPane.showMessageDialog(this, "No resource records found in error.", "Warning", JOptionPane.ERROR_MESSAGE);
            }
        } else {
            createBlankObjFunErrorScreen();
            JOptionPane.showMessageDialog(this, "No resource records found in error.", "Warning", JOptionPane.ERROR_MESSAGE);
        }
        // objfuncV comes from the caller and is not queried here. An empty list only blocks
        // picking a code, not the audit.
        if (objfuncV != null) {
            if (objfuncV.size() > 0) {
                createObjFunScreen();
            } else {
                createBlankObjFunScreen();
                JOptionPane.showMessageDialog(this, "No object function codes found for selection table.", "Warning", JOptionPane.ERROR_MESSAGE);
            }
        } else {
            createBlankObjFunScreen();
            JOptionPane.showMessageDialog(this, "No object function codes found for selection table.", "Warning", JOptionPane.ERROR_MESSAGE);
        }
    }

    /**
     * Rebuilds resourceV with every complete resource row whose teacher lacks the row's
     * object/function code in personnel. It first tries the staff number, then falls back to a
     * count by first and last name. It shows a wait message during the scan and prepares teaVPS at
     * the end for later highlighting.
     */
    void getResourceV() {
        PreparedStatement selectResource = null;
        String sql = null;
        try {
            // Grades are converted with to_number before the range test, so a stored "09" falls
            // inside a range of 9 to 12. The district and school lists are spliced into the IN
            // clauses as given, so they must already be valid SQL list text. The ORDER BY sets the
            // table's initial row order.
            sql = "select regrade, recourse, restaffnum, reteacher, redistrict, reschool, reobjfunct, reperiod from resource "
                    + "where reyear = ? and redistrict in (" + indistlistS + ") and reschool in (" + inschlistS + ") "
                    + "and (to_number(regrade,'00') >= ? and to_number(regrade,'00') <= ?) "
                    + "order by regrade, recourse, reteacher, reperiod";
            selectResource = dl.prepareStatement(sql, false);
            selectResource.setString(1, userYrS);
            // Integer.parseInt throws for a blank or non-numeric bound. The catch below then
            // leaves resourceRS null and shows an error.
            selectResource.setInt(2, Integer.parseInt(gradeFrom));
            selectResource.setInt(3, Integer.parseInt(gradeTo));
            if (debug) {
                System.out.println("selection of master schedule records is:  " + selectResource.toString());
            }
        	resourceRS = selectResource.executeQuery();
        } catch (Exception getResourceQuery) {
            System.out.println("in 'auditMasterSchedule(getResourceV)', exception is:  " + getResourceQuery);
            JOptionPane.showMessageDialog(this, "Unable to access resource table", "ERROR", JOptionPane.ERROR_MESSAGE);
            resourceRS = null;
        }
        // Stays up while every resource row is checked. It is hidden after the loop, whether or
        // not the loop failed.
        DisplayMessage dm = new DisplayMessage("Auditing master schedule records, please wait...");
        dm.setVisible(true);

        ResultSet personnelRS = null;
        PreparedStatement selectPersonnel = null;
        sql = null;
        try {
            // A row counts as matched when the teacher's staff number has a position with exactly
            // the row's obj and func in one of the selected districts.
            sql = "select pesid, personalinfo.recnum, ref, obj, func from personalinfo, pesitpos where pesid = ? and pesitpos.ref = personalinfo.recnum and obj = ? and func = ? and pedistrict in (" + indistlistS + ") ";
            selectPersonnel = dl.prepareStatement(sql, true);
        } catch (Exception getPersonnelQuery) {
            System.out.println("in 'auditMasterSchedule(auditTeaObjFunc)', exception is:  " + getPersonnelQuery);
            JOptionPane.showMessageDialog(this, "Unable to access personalinfo table", "ERROR", JOptionPane.ERROR_MESSAGE);
            personnelRS = null;
        }

        PreparedStatement selectPersonnelbyName = null;
        sql = null;
        try {
            sql = "select pesid, personalinfo.recnum, ref, obj, func from personalinfo, pesitpos where pefirstname = ? and pelastname = ? and personalinfo.recnum = pesitpos.ref and obj = ? and func = ? and pedistrict in (" + indistlistS + ") ";
            selectPersonnelbyName = dl.prepareStatement(sql, true);
        } catch (Exception getPersonnelbyNameQuery) {
            System.out.println("in 'auditMasterSchedule(auditTeaObjFunc)', exception is:  " + getPersonnelbyNameQuery);
            JOptionPane.showMessageDialog(this, "Unable to access personalinfo table by name", "ERROR", JOptionPane.ERROR_MESSAGE);
            personnelRS = null;
        }
        int countPersonnelbyName = 0;
        PreparedStatement psCountPersonnelbyName = null;
        sql = null;
        try {
            // Only the count is read. Any positive count for the same first name, last name, obj
            // and func marks the row as matched.
            sql = "select count(pesid) from personalinfo, pesitpos where pefirstname = ? and pelastname = ? and personalinfo.recnum = pesitpos.ref and obj = ? and func = ? and pedistrict in (" + indistlistS + ") ";
            psCountPersonnelbyName = dl.prepareStatement(sql, true);
        } catch (Exception getPersonnelbyNameQuery) {
            System.out.println("in 'auditMasterSchedule(auditTeaObjFunc)', exception is:  " + getPersonnelbyNameQuery);
            JOptionPane.showMessageDialog(this, "Unable to count personalinfo table records by name", "ERROR", JOptionPane.ERROR_MESSAGE);
            personnelRS = null;
            ResultSet rsCountPersonnelbyName = null;
            countPersonnelbyName = 0;
        }

        // A fresh vector on each call means a rerun after an update drops rows that now match.
        // Rows from the earlier run do not linger.
        resourceV = new Vector(1, 1);
        try {
            try {
                if (resourceRS == null) {
                    System.out.println("in getResourceV, returning b/c resourceRS is null");
                }
                if (!resourceRS.first()) {
                    System.out.println("in getResourceV, returning b/c no first record found in resourceRS");
                }
                String gradeS = "";
                String courseS = "";
                String teacherS = "";
                String objfunctS = "";
                String cpS = "";
                String schS = "";
                String distS = "";
                String lastgradeS = "x1";
                String lastcourseS = "x1";
                String lastteacherS = "x1";
                String staffnumS = "";
                String objS = "";
                String funcS = "";
                // One pass per resource row. Every column is trimmed and null becomes an empty
                // string, so the checks below compare plain text.
                do {
                    gradeS = resourceRS.getString("regrade");
                    if (gradeS == null) {
                        gradeS = "";
                    }
                    gradeS = gradeS.trim();
                    courseS = resourceRS.getString("recourse");
                    if (courseS == null) {
                        courseS = "";
                    }
                    courseS = courseS.trim();
                    teacherS = resourceRS.getString("reteacher");
                    if (teacherS == null) {
                        teacherS = "";
                    }
                    teacherS = teacherS.trim();
                    // Teacher names are stored as "last first"
                    if (teacherS == "") {
                        lname="";
                        fname="";
                    }else{
                        // Token 0 of the teacher column becomes lname and token 1 becomes fname. A
                        // null or blank token becomes an empty string, which then takes part in
                        // the name count.
                        lname = scUtility.getToken(teacherS, " ",0);
                        if((lname==null)||(lname.trim().length()==0)){
                            lname="";
                        }
                        fname = scUtility.getToken(teacherS, " ",1);
                        if((fname==null)||(fname.trim().length()==0)){
                            fname="";
                        }
                    }

                    cpS = resourceRS.getString("reperiod");
                    if (cpS == null) {
                        cpS = "";
                    }
                    cpS = cpS.trim();
                    objfunctS = resourceRS.getString("reobjfunct");
                    if (objfunctS == null) {
                        objfunctS = "";
                        objfunctS = objfunctS.trim();
                        objS = "";
                        funcS = "";
                    }else{
                        // The code is split at fixed positions: up to 3 characters for obj and up
                        // to the next 4 for func. For example, "ABCDEFG" gives obj "ABC" and func
                        // "DEFG", while "AB" gives obj "AB" and func "". A null code searches with
                        // both parts empty.
                        objS=objfunctS.substring(0,Math.min(3,objfunctS.length()));
                        funcS=objfunctS.substring(Math.min(3,objfunctS.length()),Math.min(7,objfunctS.length()));
                    }
                    distS = resourceRS.getString("redistrict");
                    if (distS == null) {
                        distS = "";
                    }
                    distS = distS.trim();
                    schS = resourceRS.getString("reschool");
                    if (schS == null) {
                        schS = "";
                    }
                    schS = schS.trim();
                    staffnumS = resourceRS.getString("restaffnum");
                    if (staffnumS == null) {
                        staffnumS = "";
                    }
                    staffnumS = staffnumS.trim();

                    // Only rows with grade, course, teacher, district, school and period all
                    // present are checked. A blank code does not skip the row, so a row with no
                    // code is checked and normally listed.
                    if (!gradeS.equals("") && !courseS.equals("") && !teacherS.equals("") && !distS.equals("") && !schS.equals("") && !cpS.equals("")) {
                        hrRecFound = false;
                        try {
                            // The staff number comes from restaffnum, with obj and func bound in
                            // the same order as the SQL placeholders.
                            selectPersonnel.setString(1, staffnumS);
                            selectPersonnel.setString(2, objS);
                            selectPersonnel.setString(3, funcS);
                            personnelRS = selectPersonnel.executeQuery();
                            if (debug) System.out.println("in getResourceV, select on staff number, personnelRS = " + personnelRS);
                            // Any first row counts as a match. The position's values are not read.
                            if (personnelRS.first()) {
                                hrRecFound = true;
                            }
                        } catch (Exception selectPersonnelExc) {
                        }
                        if (!hrRecFound) {
                            // Fall back to matching the teacher by name
                            try {
                                // Bind order is first name, then last name, to match pefirstname
                                // and pelastname in the count query.
                                psCountPersonnelbyName.setString(1, fname);
                                psCountPersonnelbyName.setString(2, lname);
                                psCountPersonnelbyName.setString(3, objS);
                                psCountPersonnelbyName.setString(4, funcS);
                                ResultSet rsCountPersonnelbyName = psCountPersonnelbyName.executeQuery();
                                if (rsCountPersonnelbyName.first()) {
                                    countPersonnelbyName = rsCountPersonnelbyName.getInt(1);
                                    if (countPersonnelbyName > 0) {
                                        hrRecFound = true;
                                    } else {
                                        // A count row that exists but reads zero leaves the row
                                        // unmatched.
                                        personnelRS = null;
                                        hrRecFound = false;
                                    }
                                } else {
                                    personnelRS = null;
                                    hrRecFound = false;
                                }
                                if (debug) System.out.println("in getResourceV, select on staff name, personnelRS = " + personnelRS);
                            } catch (Exception countPersonnelExc) {
                                // A failed count is treated as no match, so the row is listed
                                // rather than hidden.
                                System.out.println("in getResourceV, setting personnelRS to null");
                                personnelRS = null;
                                hrRecFound = false;
                            }
                        }
                        // Only unmatched rows reach the table. The select flag starts false so
                        // nothing is checked after a reload.
                        if (!hrRecFound) {
                            try {
                                // Element order must match myTblHeadersV and the fixed indices 1,
                                // 2, 3, 6 and 7 used in setObjFuncTableCellColors.
                                Vector colsV = new Vector(1, 1);
                                colsV.addElement(new Boolean(false));
                                colsV.addElement(gradeS);
                                colsV.addElement(courseS);
                                colsV.addElement(teacherS);
                                colsV.addElement(cpS);
                                colsV.addElement(objfunctS);
                                colsV.addElement(distS);
                                colsV.addElement(schS);
                                resourceV.addElement(colsV);
                            } catch (Exception createvecEx) {
                                System.out.println("in getResourceV, exception createvecEx is:  " + createvecEx);
                                System.out.println("in getResourceV, was unable to get info for tea:  " + teacherS);
                            }
                        }
                    }

                } while (resourceRS.next());
            } catch (Exception createVectEx) {
                System.out.println("in getResourceV, exception createVectEx is:  " + createVectEx);
                System.out.println("in getResourceV, unable to create a vector from resourceRS");
                JOptionPane.showMessageDialog(this, "Unable to store teachers to audit", "ERROR", JOptionPane.ERROR_MESSAGE);
            }
        } catch (Exception getResourceExc) {
        }

        // Hidden even when the loop above threw, because both try blocks swallow their exceptions.
        dm.setVisible(false);

        try {
            // Lists every obj and func held by the staff number on resource rows matching grade,
            // course, teacher, district and school, limited to positions in that same district.
            // setObjFuncTableCellColors binds the five values in this order.
            sql = "select obj, func from pesitpos, personalinfo, resource where pesitpos.ref = personalinfo.recnum and pesid = restaffnum  "
                    + " and regrade = ? and recourse = ? and reteacher = ?  "
                    + " and redistrict = ? and reschool = ? "
                    + " and pedistrict=redistrict ";
            teaVPS = dl.prepareStatement(sql, true);
        } catch (Exception teaVPSexc) {
            new showDialog(this, "Problem preparing statement for teachers' object/function codes.\n\nERROR:\n\n" + teaVPSexc, true);
        }

    }

    /**
     * Lays out the frame once: a title bar on top, a split pane in the middle with the error table
     * and red instruction box on the left and the code table on the right, and the button bar at
     * the bottom. It sizes the frame to the screen, shows it, and wires the Print and Quit
     * buttons.
     */
    void createScreen() {

        // Every container is emptied and invalidated first, so the layout is added onto clean
        // panels without duplicate children.
        try {
            if (resourceObjFuncErrorTableSP != null) {
                resourceObjFuncErrorTableSP.invalidate();
            }
            if (objfuncTableSP != null) {
                objfuncTableSP.invalidate();
            }
            if (checkChangeToErrorTable != null) {
                checkChangeToErrorTable.removeAll();
                checkChangeToErrorTable.invalidate();
            }
            if (checkChangeObjfunction != null) {
                checkChangeObjfunction.removeAll();
                checkChangeObjfunction.invalidate();
            }
            topLabel.setVisible(true);
            if (topPanel != null) {
                topPanel.removeAll();
                topPanel.invalidate();
            }
            if (splitPane != null) {
                splitPane.removeAll();
                splitPane.invalidate();
            }
            if (leftTablePanel != null) {
                leftTablePanel.removeAll();
                leftTablePanel.invalidate();
            }

            if (redboxPanel != null) {
                redboxPanel.removeAll();
                redboxPanel.invalidate();
            }
            if (rightTablePanel != null) {
                rightTablePanel.removeAll();
                rightTablePanel.invalidate();
            }
            if (mainbuttonPanel != null) {
                mainbuttonPanel.removeAll();
                mainbuttonPanel.invalidate();
            }

            if (botPanel != null) {
                botPanel.removeAll();
                botPanel.invalidate();
            }

            if (mainPanel != null) {
                mainPanel.removeAll();
                mainPanel.invalidate();
            }

            // This order sets the error-table column indices used everywhere else: SEL 0, GD 1,
            // COURSE 2, TEACHER 3, CP 4, CODES 5, DIST 6, SCH 7.
            myTblHeadersV = new Vector(1, 1);
            myTblHeadersV.addElement("SEL");
            myTblHeadersV.addElement("GD");
            myTblHeadersV.addElement("COURSE");
            myTblHeadersV.addElement("TEACHER");
            myTblHeadersV.addElement("CP");
            myTblHeadersV.addElement("CODES");
            myTblHeadersV.addElement("DIST");
            myTblHeadersV.addElement("SCH");

            mainPanel.setLayout(new BorderLayout());

            topLabel.setFont(new Font(null, Font.PLAIN, 18));
            topPanel.setBackground(panelbg);
            topPanel.add(topLabel, null);

            leftTablePanel.setBackground(greenColor);
            rightTablePanel.setBackground(greenColor);
            leftTablePanel.setLayout(new BorderLayout());
            // This is the starting scroll pane. createObjFunErrorScreen replaces it with a new one
            // around a new table.
            leftTablePanel.add(resourceObjFuncErrorTableSP, BorderLayout.NORTH);
            resourceObjFuncErrorTableSP.getViewport().add(resourceObjFuncErrorTable, null);
            // Fixes the instruction box at 510 by 60, matching the 510-pixel preferred width of
            // the error table's viewport.
            redboxPanel.setPreferredSize(new Dimension(510, 60));
            redboxText.setBackground(Color.red);
            redboxText.setBorder(new EmptyBorder(5, 5, 5, 5));
            redboxText.setLineWrap(true);
            redboxText.setWrapStyleWord(true);
            redboxText.setSize(510, 60);
            redboxText.setEditable(false);
            redboxPanel.add(redboxText);
            leftTablePanel.add(redboxPanel, BorderLayout.SOUTH);

            rightTablePanel.add(objfuncTableSP, null);
            objfuncTableSP.getViewport().add(objfuncTable, null);

            // The divider starts 550 pixels from the left, wide enough for the 510-pixel error
            // table plus its scroll bar.
            splitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, leftTablePanel, rightTablePanel);
            splitPane.setDividerLocation(550);
            splitPane.setOneTouchExpandable(true);

            int splitWidth = 0;
            int splitHeight = 0;
            // getSize fills the Dimension passed in, not these locals. splitHeight therefore stays
            // 0, and the minimum sizes below limit only width, to 200 pixels per side.
            splitPane.getSize(new Dimension(splitWidth, splitHeight));

            leftTablePanel.setMinimumSize(new Dimension(200, splitHeight));
            rightTablePanel.setMinimumSize(new Dimension(200, splitHeight));

            printB.setBackground(panelbg);
            quitB.setBackground(panelbg);
            mainbuttonPanel.add(printB, null);
            mainbuttonPanel.add(quitB, null);
            mainbuttonPanel.setBackground(panelbg);

            mainPanel.add(topPanel, BorderLayout.NORTH);
            mainPanel.add(splitPane, BorderLayout.CENTER);
            mainPanel.add(botPanel, BorderLayout.SOUTH);
            botPanel.add(mainbuttonPanel);
            botPanel.setBackground(yellowColor);

            mainPanel.setBackground(panelbg);
            topPanel.setBackground(panelbg);
            redboxPanel.setBackground(Color.red);

            topPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
            splitPane.setBorder(new BevelBorder(BevelBorder.LOWERED));
            botPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));

            this.getContentPane().add(mainPanel);
            this.getContentPane().setBackground(panelbg);

            // The frame is later sized to the full screen width and 30 pixels less than the screen
            // height.
            screenHeight = (int) Toolkit.getDefaultToolkit().getScreenSize().getHeight();
            screenWidth = (int) Toolkit.getDefaultToolkit().getScreenSize().getWidth();
            this.resourceObjFuncErrorTableSP.setVisible(true);
            this.checkChangeToErrorTable.setVisible(true);
            this.objfuncTableSP.setVisible(true);
            this.checkChangeObjfunction.setVisible(true);
            this.topLabel.setVisible(true);
            this.topPanel.setVisible(true);
            this.splitPane.setVisible(true);
            this.leftTablePanel.setVisible(true);
            this.redboxPanel.setVisible(true);
            this.rightTablePanel.setVisible(true);
            this.mainbuttonPanel.setVisible(true);
            this.botPanel.setVisible(true);
            this.mainPanel.setVisible(true);
            this.resourceObjFuncErrorTableSP.revalidate();
            this.checkChangeToErrorTable.revalidate();
            this.objfuncTableSP.revalidate();
            this.checkChangeObjfunction.revalidate();
            this.topLabel.revalidate();
            this.topPanel.revalidate();
            this.splitPane.revalidate();
            this.leftTablePanel.revalidate();
            this.redboxPanel.revalidate();
            this.rightTablePanel.revalidate();
            this.mainbuttonPanel.revalidate();
            this.botPanel.revalidate();
            this.mainPanel.revalidate();
            this.resourceObjFuncErrorTableSP.repaint();
            this.checkChangeToErrorTable.repaint();
            this.objfuncTableSP.repaint();
            this.checkChangeObjfunction.repaint();
            this.topLabel.repaint();
            this.topPanel.repaint();
            this.splitPane.repaint();
            this.leftTablePanel.repaint();
            this.redboxPanel.repaint();
            this.rightTablePanel.repaint();
            this.mainbuttonPanel.repaint();
            this.botPanel.repaint();
            this.mainPanel.repaint();

            setSize(screenWidth,screenHeight - 30);
            setVisible(true);
            setTitle(
                    "Audit of Teachers' Object Function Codes  "
                    + "  auditMasterSchedule.java   " + getVersion());

            // A new print run restarts the page counter, first-row index and the "x1" district and
            // school markers. The worker and drawShapes read these fields, and stale values from a
            // previous run would skip rows or mislabel headers.
            printB.addActionListener(new ActionListener(){ 
        		public void actionPerformed(ActionEvent e){   
        		PageCount = 0;
        		lastRowPrintedI = -1;
        		lastschS = "x1";
        		lastdistS = "x1";
        		prtdistS = "";
        		prtschS = "";
			auditMasterSchedule.this.FullPrintJob();	
        		}
        		});
            // closeall clears the fields and hides the panels before the frame is disposed.
            quitB.addActionListener(new ActionListener() {

                public void actionPerformed(ActionEvent e) {
                    closeall();
                    auditMasterSchedule.this.setVisible(false);
                    auditMasterSchedule.this.dispose();
                }
            });

        } catch (Exception initEx) {
            System.out.println("in createScreen(), exception 'initEx' is:  " + initEx);
            JOptionPane.showMessageDialog(this, "Unable to display the screen", "ERROR", JOptionPane.ERROR_MESSAGE);
        }

    }

    /**
     * Shown in the window title and in each printed page header.
     */
    String getVersion() {
        return "v06.25.09.1 AMAC";
    }

    /**
     * Fills resourceV with one row of the header width: Boolean false in column 0 and empty
     * strings elsewhere, matching the model's Boolean column class. It then builds the table from
     * that row.
     */
    void createBlankObjFunErrorScreen() {
        try {
            Vector colsV = new Vector(1, 1);
            Vector blankTableV = new Vector(1, 1);
            colsV = new Vector(1, 1);
            for (int y = 0; y < myTblHeadersV.size(); y++) {
                if (y != 0) {
                    colsV.addElement("");
                } else {
                    colsV.addElement(new Boolean(false));
                }
            }
            blankTableV.addElement(colsV);
            //take blankTableV and put it in resourceV
            resourceV = blankTableV;
            createObjFunErrorScreen();
        } catch (Exception clearScnEx) {
            System.out.println("in 'createBlankObjFunErrorScreen', Exception clearScnEx is:  " + clearScnEx);
        }
    }

    /**
     * Builds a new model, sorter, JTable and scroll pane from the current resourceV and swaps them
     * into the left panel. It runs after every reload, so each call also adds fresh listeners to
     * the new table and another change listener to the shared checkbox.
     */
    void createObjFunErrorScreen() {

        try {
            try {
                // On the first call this removes the scroll pane placed by createScreen.
                // Afterwards it removes the one from the previous rebuild.
                leftTablePanel.remove(resourceObjFuncErrorTableSP);
            } catch (Exception scrollRmEx) {
            }

            if (resourceObjFuncErrorTable != null) {
                resourceObjFuncErrorTable.removeAll();
            }
            leftTablePanel.revalidate();
            leftTablePanel.repaint();
            // Row and column counts are fixed when the model is built. A later change to
            // resourceV's size is not seen until this method runs again.
            resourceObjFuncErrorM = new resourceObjFuncErrorModel(resourceV, myTblHeadersV, resourceV.size(), myTblHeadersV.size());
            resourceObjFuncErrorTableSorter = new TableSorter(resourceObjFuncErrorM);
            resourceObjFuncErrorTable = new JTable(resourceObjFuncErrorTableSorter);
            new ExcelAdapter(resourceObjFuncErrorTable);

            // The checkbox outlives the tables, so its listeners pile up across rebuilds. Each one
            // reads the current sorter field, so all of them set the same flag.
            checkChangeToErrorTable.addChangeListener(new ChangeListener() {

                public void stateChanged(ChangeEvent e) {
                    if (checkChangeToErrorTable.isSelected()) {
                        resourceObjFuncErrorTableSorter.editing = true;
                    }
                }
            });

            resourceObjFuncErrorTableSorter.addMouseListenerToHeaderInTable(resourceObjFuncErrorTable, checkChangeToErrorTable);
            resourceObjFuncErrorTable.getTableHeader().setReorderingAllowed(false);
            // One row and, with cell selection on, one cell at a time. The selected column tells
            // the code table which assign path to take.
            resourceObjFuncErrorTable.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
            resourceObjFuncErrorTable.setCellSelectionEnabled(true);
            resourceObjFuncErrorTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
            // The viewport is 510 by 375 pixels. Columns keep their set widths because auto-resize
            // is off, and a horizontal scroll bar appears as needed.
            resourceObjFuncErrorTableSP = new JScrollPane(resourceObjFuncErrorTable, ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
            resourceObjFuncErrorTable.setPreferredScrollableViewportSize(new Dimension(510, 375));
            JTableHeader aHeader = resourceObjFuncErrorTable.getTableHeader();
            aHeader.setReorderingAllowed(false);
            // A header press clears the sorter's editing flag.
            aHeader.addMouseListener(new MouseAdapter() {

                public void mousePressed(MouseEvent me) {
                    resourceObjFuncErrorTableSorter.editing = false;
                }
            });

            // The two ways to assign a code: check rows, then pick a code for all of them, or
            // click one row's CODES cell, then pick a code for that teacher alone.
            redboxText.setText("Select each of the records to be updated with the"
                    + " same object function code OR select the CODES cell of the "
                    + "single record you want to update.");
            // The clicked column decides the mode. SEL toggles a check mark. CODES clears every
            // check mark and highlights the codes the row's teacher already has. Any other column
            // drops the row selection but leaves column 0 selected, which keeps the next code pick
            // on the checked-rows path.
            resourceObjFuncErrorTable.addMouseListener(new MouseAdapter() {

                public void mousePressed(MouseEvent e) {
                    try {
                        int selectedRowI = resourceObjFuncErrorTable.getSelectedRow();
                        int colClickedI = resourceObjFuncErrorTable.getSelectedColumn();
                        // A value whose text is "false" becomes true. Any other non-null value
                        // becomes false, so repeated clicks toggle the box.
                        if ((selectedRowI > -1) && (colClickedI == getColNumByHeadName("SEL"))) {
                            // Toggle the row's select box
                            Object tmpObj = null;
                            tmpObj = resourceObjFuncErrorTable.getModel().getValueAt(selectedRowI, 0);
                            String tmpS = "";
                            if (tmpObj != null) {
                                tmpS = tmpObj.toString();
                                if (tmpS.trim().equals("false")) {
                                    resourceObjFuncErrorTable.getModel().setValueAt(new Boolean(true), selectedRowI, 0);
                                } else {
                                    resourceObjFuncErrorTable.getModel().setValueAt(new Boolean(false), selectedRowI, 0);
                                }
                            } else {
                                System.out.println("tmpObj was null when selected in resourceObjFuncErrorTable mouse listener");
                            }
                            redboxText.setText("You may now either select the object function"
                                    + " code from the table on the right or select"
                                    + " additional rows to be updated. All records "
                                    + "for the selected grade/course combinations "
                                    + "will be updated when the object function is selected.");
                        } else if ((selectedRowI > -1) && 
                        		(colClickedI == getColNumByHeadName("CODES"))) {
                            // Check marks are cleared so that a code picked next goes to this one
                            // row only, not to rows checked earlier.
                            try {
                                for (int ntI = 0; ntI < resourceObjFuncErrorTable.getModel().getRowCount(); ntI++) {
                                    resourceObjFuncErrorTable.setValueAt(new Boolean(false), ntI, getColNumByHeadName("SEL"));
                                }
                                resourceObjFuncErrorTable.repaint();
                                resourceObjFuncErrorTable.revalidate();
                                // Needs a selected row. It reads that row's grade, course,
                                // teacher, district and school to build the highlight list.
                                setObjFuncTableCellColors();
                            } catch (Exception remochkmarks) {
                                System.out.println("exception remochkmarks is:  " + remochkmarks);
                            }

                            redboxText.setText("Select the object function code from the table"
                                    + " on the right to assign to all records "
                                    + "for this grade, course, and teacher.");
                        } else {
                            // After clearSelection, setColumnSelectionInterval(0, 0) leaves column
                            // 0 as the selected column.
                            resourceObjFuncErrorTable.getSelectionModel().clearSelection();
                            resourceObjFuncErrorTable.setColumnSelectionInterval(0,0);
                        }
                    } catch (Exception valChEx) {
                        System.out.println("in 'mouseListener' for resourceObjFuncErrorTable, Exception valChEx is:  " + valChEx);
                    }

                }
            });

            // Sizes and tooltips must be set on each new table, since the old column settings
            // leave with the old table.
            setResObjFuncErrColumnSizes();
            setResObjFuncErrColumnTips();

            leftTablePanel.add(resourceObjFuncErrorTableSP);
            leftTablePanel.revalidate();
            leftTablePanel.repaint();
        } catch (Exception allEx) {
            System.out.println("in 'createObjFunErrorScreen', exception allEx is: " + allEx);
            JOptionPane.showMessageDialog(this, "Unable to show the errors found.", "ERROR", JOptionPane.ERROR_MESSAGE);
        }

    }

    /**
     * Sets fixed widths for each error-table column, found by header name. Any column without a
     * name match gets 30 pixels. A null column model entry stops sizing early.
     */
    public void setResObjFuncErrColumnSizes() {
        try {
            TableColumn column = null;
            Component comp = null;
            int headerWidth = 0;
            int cellWidth = 0;
            int numCols = resourceObjFuncErrorTable.getModel().getColumnCount();
            // With auto-resize off, the widths set below are kept instead of being spread across
            // the viewport.
            resourceObjFuncErrorTable.sizeColumnsToFit(JTable.AUTO_RESIZE_OFF);
            for (int ii = 0; ii < numCols; ii++) {
                column = resourceObjFuncErrorTable.getColumnModel().getColumn(ii);
                if (column == null) {
                    return;
                }
               // Matching on the model index, not the view position, keeps each width on the right
               // column even if the view order differs.
               if (column.getModelIndex() == getColNumByHeadName("SEL")) {
                    column.setMinWidth(0);
                    column.setMaxWidth(300);
                    column.setPreferredWidth(30);
                    column.setWidth(30);
                } else if (column.getModelIndex() == getColNumByHeadName("GD")) {
                    column.setMinWidth(0);
                    column.setMaxWidth(300);
                    column.setPreferredWidth(30);
                    column.setWidth(30);
                } else if (column.getModelIndex() == getColNumByHeadName("COURSE")) {
                    column.setMinWidth(0);
                    column.setMaxWidth(300);
                    column.setPreferredWidth(135);
                    column.setWidth(100);
                } else if (column.getModelIndex() == getColNumByHeadName("TEACHER")) {
                    column.setMinWidth(0);
                    column.setMaxWidth(300);
                    column.setPreferredWidth(160);
                    column.setWidth(125);
                } else if (column.getModelIndex() == getColNumByHeadName("CP")) {
                    column.setMinWidth(0);
                    column.setMaxWidth(300);
                    column.setPreferredWidth(25);
                    column.setWidth(20);
                } else if (column.getModelIndex() == getColNumByHeadName("CODES")) {
                    column.setMinWidth(0);
                    column.setMaxWidth(300);
                    column.setPreferredWidth(70);
                    column.setWidth(70);
                } else if (column.getModelIndex() == getColNumByHeadName("DIST")) {
                    column.setMinWidth(0);
                    column.setMaxWidth(300);
                    column.setPreferredWidth(40);
                    column.setWidth(65);
                } else if (column.getModelIndex() == getColNumByHeadName("SCH")) {
                    column.setMinWidth(0);
                    column.setMaxWidth(300);
                    column.setPreferredWidth(40);
                    column.setWidth(60);
                } else {
                    column.setMinWidth(0);
                    column.setMaxWidth(300);
                    column.setPreferredWidth(30);
                    column.setWidth(30);
                }
            }
        } catch (Exception e) {
            System.out.println("In 'setResObjFuncErrColumnSizes' Exception e is:'" + e);
            System.out.println("Table's columns will NOT be sized");
        }
    }

    /**
     * Starts at column 1 so SEL keeps JTable's default Boolean renderer, which draws the checkbox.
     * Every other named column gets its own DefaultTableCellRenderer that carries only a tooltip.
     */
    public void setResObjFuncErrColumnTips() {
        TableColumn column = null;
        String tip = null;
        for (int i = 1; i < myTblHeadersV.size(); i++) {
            column = resourceObjFuncErrorTable.getColumnModel().getColumn(i);
            DefaultTableCellRenderer renderer2 = new DefaultTableCellRenderer();
            if (i == getColNumByHeadName("GD")) {
                tip = "Grade of course";
                renderer2.setToolTipText(tip);
                column.setCellRenderer(renderer2);
            } else if (i == getColNumByHeadName("COURSE")) {
                tip = "Name of course";
                renderer2.setToolTipText(tip);
                column.setCellRenderer(renderer2);
            } else if (i == getColNumByHeadName("TEACHER")) {
                tip = "Teacher's name";
                renderer2.setToolTipText(tip);
                column.setCellRenderer(renderer2);
            } else if (i == getColNumByHeadName("CP")) {
                tip = "Class period";
                renderer2.setToolTipText(tip);
                column.setCellRenderer(renderer2);
            } else if (i == getColNumByHeadName("CODES")) {
                // The CODES tooltip explains the single-row path. A click in this column, then a
                // click in the code table, updates every row of that teacher, grade and course.
                tip = "<html><body>Object Function Code - CHANGE MODE<br><br> Either no Object/Function Code has been<br>assigned or the teacher does not have the<br>assigned Object/Function Code in their<br>Personnel record.<br><br>Click in a cell under this column, then<br>click an object/function code in the list<br>on the right to change the object/function<br>code for the records matching the row's<br>teacher name, grade, and course.<br></body></html>";
                renderer2.setToolTipText(tip);
                column.setCellRenderer(renderer2);
            } else if (i == getColNumByHeadName("DIST")) {
                tip = "District number";
                renderer2.setToolTipText(tip);
                column.setCellRenderer(renderer2);
            } else if (i == getColNumByHeadName("SCH")) {
                tip = "School number";
                renderer2.setToolTipText(tip);
                column.setCellRenderer(renderer2);
            }
        }
    }

    /**
     * Linear search over the error-table model for the first column whose trimmed name equals the
     * trimmed argument. For example, "CODES" returns 5. A null or blank name, a table with no
     * columns, no match, or any exception returns -1, so callers get -1 rather than an exception.
     */
    int getColNumByHeadName(String headerS) {
        try {
            if (headerS == null) {
                headerS = "";
            }
            headerS = headerS.trim();
            int nextCol = 0;
            if (headerS.equals("")) {
                return -1;
            } else {
                try {
                    if (resourceObjFuncErrorTable.getModel().getColumnCount() > 0) {
                        for (nextCol = 0; nextCol < resourceObjFuncErrorTable.getModel().getColumnCount(); nextCol++) {
                            String nextHeaderS = resourceObjFuncErrorTable.getModel().getColumnName(nextCol);
                            if (nextHeaderS == null) {
                                nextHeaderS = "";
                            }
                            nextHeaderS = nextHeaderS.trim();
                            if (nextHeaderS.equals(headerS)) {
                                return nextCol;
                            }
                        }

                    } else {
                        return -1;
                    }
                    System.out.println("No matching column was found in method 'getColNumByHeadName' of 'stMilitaryInfoReport', returning -1:");
                    return -1;
                } catch (Exception ee1) {
                    System.out.println("Unable to process the HeaderTable in method 'getColNumByHeadName' of 'stMilitaryInfoReport', returning -1:\n exception is: \n" + ee1);
                    return -1;
                }
            }
        } catch (Exception ee) {
            System.out.println("Unable to get the column number in method 'getColNumByHeadName' of 'stMilitaryInfoReport', returning -1:\n exception is: \n" + ee);
            return -1;
        }
    }

    /**
     * Same search as getColNumByHeadName, run over the code table's model. Both code-assign paths
     * use it to find the OBJFUN column.
     */
    int getobjfuncColNumByHeadName(String headerS) {
        try {
            if (headerS == null) {
                headerS = "";
            }
            headerS = headerS.trim();
            int nextCol = 0;
            if (headerS.equals("")) {
                return -1;
            } else {
                try {
                    if (objfuncTable.getModel().getColumnCount() > 0) {
                        for (nextCol = 0; nextCol < objfuncTable.getModel().getColumnCount(); nextCol++) {
                            String nextHeaderS = objfuncTable.getModel().getColumnName(nextCol);
                            if (nextHeaderS == null) {
                                nextHeaderS = "";
                            }
                            nextHeaderS = nextHeaderS.trim();
                            if (nextHeaderS.equals(headerS)) {
                                return nextCol;
                            }
                        }

                    } else {
                        return -1;
                    }
                    System.out.println("No matching column was found in method 'getobjfuncColNumByHeadName' of 'stMilitaryInfoReport', returning -1:");
                    return -1;
                } catch (Exception ee1) {
                    System.out.println("Unable to process the HeaderTable in method 'getobjfuncColNumByHeadName' of 'stMilitaryInfoReport', returning -1:\n exception is: \n" + ee1);
                    return -1;
                }
            }
        } catch (Exception ee) {
            System.out.println("Unable to get the column number in method 'getobjfuncColNumByHeadName' of 'stMilitaryInfoReport', returning -1:\n exception is: \n" + ee);
            return -1;
        }
    }

    /**
     * Builds one row of empty strings as wide as the caller's headers, since every code-table
     * column is a String, and shows it so the right pane keeps its layout.
     */
    void createBlankObjFunScreen() {
        try {
            Vector colsV = new Vector(1, 1);
            Vector blankTableV = new Vector(1, 1);
            colsV = new Vector(1, 1);
            for (int y = 0; y < myobjfuncTblHeadersV.size(); y++) {
                colsV.addElement("");
            }
            blankTableV.addElement(colsV);
            //take blankTableV and put it in objfuncV
            objfuncV = blankTableV;
            createObjFunScreen();
        } catch (Exception clearScnEx) {
            System.out.println("in 'createBlankobjfuncTable', Exception clearScnEx is:  " + clearScnEx);
        }
    }

    /**
     * Builds a new model, sorter, table and scroll pane for the code table and places them in the
     * right panel. Its click handler carries out the assignment, using whichever column is
     * selected in the error table to choose between checked rows and a single row.
     */
    void createObjFunScreen() {

        try {
            try {
                rightTablePanel.remove(objfuncTableSP);
            } catch (Exception scrollRmEx) {
            }

            if (objfuncTable != null) {
                objfuncTable.removeAll();
            }
            rightTablePanel.revalidate();
            rightTablePanel.repaint();
            // Row and column counts are fixed from objfuncV and the caller's headers at this
            // point.
            objfuncloadM = new objfuncFLoadSelModel(objfuncV, myobjfuncTblHeadersV, objfuncV.size(), myobjfuncTblHeadersV.size());
            fastobjtableSorter = new TableSorter(objfuncloadM);
            objfuncTable = new JTable(fastobjtableSorter);
            new ExcelAdapter(objfuncTable);
            checkChangeObjfunction.addChangeListener(new ChangeListener() {

                public void stateChanged(ChangeEvent e) {
                    if (checkChangeObjfunction.isSelected()) {
                        fastobjtableSorter.editing = true;
                    }
                }
            });

            fastobjtableSorter.addMouseListenerToHeaderInTable(objfuncTable, checkChangeObjfunction);
            objfuncTable.getTableHeader().setReorderingAllowed(false);
            // Clicking any cell of a code row picks that row's OBJFUN value. The selected column
            // in this table does not matter.
            objfuncTable.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
            objfuncTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
            objfuncTableSP = new JScrollPane(objfuncTable, ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
            objfuncTable.setPreferredScrollableViewportSize(new Dimension(420, 375));
            JTableHeader aHeader = objfuncTable.getTableHeader();
            aHeader.setReorderingAllowed(false);
            aHeader.addMouseListener(new MouseAdapter() {

                public void mousePressed(MouseEvent me) {
                    fastobjtableSorter.editing = false;
                }
            });

            // Each click here can write to the database. Both paths end by running getResourceV
            // and rebuilding the left table, so rows that now match drop out.
            objfuncTable.addMouseListener(new MouseAdapter() {

                public void mousePressed(MouseEvent e) {
                    try {
                        int selectedRowI = objfuncTable.getSelectedRow();
                        int colClickedI = objfuncTable.getSelectedColumn();
                        int resourceObjFuncErrorTableRowI = -1;
                        int resourceObjFuncErrorTableColI = -1;
                        // Nothing happens until a code-table cell is selected.
                        if ((selectedRowI > -1) && (colClickedI > -1)) {
                            resourceObjFuncErrorTableRowI = resourceObjFuncErrorTable.getSelectedRow();
                            resourceObjFuncErrorTableColI = resourceObjFuncErrorTable.getSelectedColumn();
                            // Column 0, SEL, is selected after a SEL click or after a click on an
                            // unhandled column. Either way the checked rows are processed.
                            if (resourceObjFuncErrorTableColI == 0) {
                                // Assign the code to every checked row
                                int ntI = 0;
                                int keycolI = -1;
                                keycolI = getColNumByHeadName("SEL");
                                int numrowsprocI = 0;
                                String mmsgS = "";
                                int n = 0;
                                // If OBJFUN is missing, ddColI is -1, getValueAt throws, and the
                                // outer catch logs the error without assigning anything.
                                int ddColI = getobjfuncColNumByHeadName("OBJFUN");
                                String assigncodeS = objfuncTable.getModel().getValueAt(selectedRowI, ddColI).toString();
                                if (assigncodeS == null) {
                                    assigncodeS = "";
                                }
                                assigncodeS = assigncodeS.trim();
                                // The bulk path asks for confirmation. Cancel ends the handler
                                // after a warning, and nothing is written.
                                mmsgS = "Are you sure you want to extrapolate\nobject function code:  " + assigncodeS + "\n" + "to all records for selected rows?\n\n";
                                n = JOptionPane.showConfirmDialog(auditMasterSchedule.this, mmsgS, "Assign Code Verification", JOptionPane.OK_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE);
                                if (n == JOptionPane.OK_OPTION) {
                                    String tgdS = "";
                                    String tcrsS = "";
                                    String tdistS = "";
                                    String tschS = "";
                                    String selS = "";

                                    // Walks the model rows in model order. The row's own district
                                    // and school are checked for blanks, but assignCodes then
                                    // updates using the session's full district and school lists.
                                    while (ntI < resourceObjFuncErrorTable.getModel().getRowCount()) {
                                        tgdS = "";
                                        tcrsS = "";
                                        selS = "";
                                        selS = resourceObjFuncErrorTable.getModel().getValueAt(ntI, keycolI).toString();
                                        if (selS == null) {
                                            selS = "";
                                        }
                                        selS = selS.trim();
                                        // A model value of Boolean true prints as "true", so only
                                        // checked rows are processed.
                                        if (selS.equals("true")) {
                                            numrowsprocI = numrowsprocI + 1;
                                            tgdS = resourceObjFuncErrorTable.getModel().getValueAt(ntI, getColNumByHeadName("GD")).toString();
                                            tcrsS = resourceObjFuncErrorTable.getModel().getValueAt(ntI, getColNumByHeadName("COURSE")).toString();
                                            tdistS = resourceObjFuncErrorTable.getModel().getValueAt(ntI, getColNumByHeadName("DIST")).toString();
                                            tschS = resourceObjFuncErrorTable.getModel().getValueAt(ntI, getColNumByHeadName("SCH")).toString();
                                            if (tgdS == null) {
                                                tgdS = "";
                                            }
                                            tgdS = tgdS.trim();
                                            if (tcrsS == null) {
                                                tcrsS = "";
                                            }
                                            tcrsS = tcrsS.trim();
                                            if (tdistS == null) {
                                                tdistS = "";
                                            }
                                            tdistS = tdistS.trim();
                                            if (tschS == null) {
                                                tschS = "";
                                            }
                                            tschS = tschS.trim();
                                            // A checked row with a blank key field stops the loop
                                            // with a warning. Rows processed before it stay
                                            // updated, and the table is not reloaded.
                                            if (tgdS.equals("") || tcrsS.equals("") || tdistS.equals("") || tschS.equals("")) {
                                                mmsgS = "You must select a row with a valid grade,\n" + "course and teacher";
                                                JOptionPane.showMessageDialog(auditMasterSchedule.this, mmsgS, "Warning", JOptionPane.WARNING_MESSAGE);
                                                return;
                                            }
                                            // Extrapolate mode passes blank teacher and period.
                                            // The update then covers every teacher's rows for this
                                            // grade and course in all selected districts and
                                            // schools.
                                            assigncodes(assigncodeS, tgdS, tcrsS, "", "", true, tdistS, tschS);
                                            // Empties the highlight list before it is rebuilt for
                                            // the current selection.
                                            teacherObjFuncV = new Vector(1, 1);
                                            setObjFuncTableCellColors();
                                        }
                                        ntI++;
                                    }
                                    // Reached with zero when the user confirmed but no rows were
                                    // checked.
                                    if (numrowsprocI < 1) {
                                        mmsgS = "No rows were selected for processing";
                                        JOptionPane.showMessageDialog(auditMasterSchedule.this, mmsgS, "Warning", JOptionPane.WARNING_MESSAGE);
                                    }
                                    // Reload and rebuild happen once, after all checked rows are
                                    // written.
                                    getResourceV();
                                    if (resourceV != null) {
                                        if (resourceV.size() > 0) {
                                            createObjFunErrorScreen();
                                        } else {
                                            createBlankObjFunErrorScreen();
                                            mmsgS = "No master schedule records found to refresh the screen";
                                            JOptionPane.showMessageDialog(auditMasterSchedule.this, mmsgS, "Warning", JOptionPane.WARNING_MESSAGE);
                                            return;
                                        }
                                    } else {
                                        createBlankObjFunErrorScreen();
                                        mmsgS = "No master schedule records found to refresh the screen";
                                        JOptionPane.showMessageDialog(auditMasterSchedule.this, mmsgS, "Warning", JOptionPane.WARNING_MESSAGE);
                                        return;
                                    }
                                } else {
                                    mmsgS = "No codes were assigned.";
                                    JOptionPane.showMessageDialog(auditMasterSchedule.this, mmsgS, "Warning", JOptionPane.WARNING_MESSAGE);
                                    return;
                                }
                            } else if (resourceObjFuncErrorTableColI == getColNumByHeadName("CODES")) {
                                // Assign the code to the single selected row
                                int ddColI = getobjfuncColNumByHeadName("OBJFUN");
                                // The single-cell path needs a code that is not blank, since a
                                // blank would clear the schedule code.
                                String assigncodeS = objfuncTable.getModel().getValueAt(selectedRowI, ddColI).toString();
                                if (assigncodeS == null) {
                                    assigncodeS = "";
                                }
                                assigncodeS = assigncodeS.trim();
                                String mmsgS = "";
                                if (assigncodeS.equals("")) {
                                    mmsgS = "You selected a blank or invalid object function code.\n\nNo code will be assigned to the master schedule.\n\n";
                                    JOptionPane.showMessageDialog(auditMasterSchedule.this, mmsgS, "Warning", JOptionPane.WARNING_MESSAGE);
                                    return;
                                }
                                // Values are read through the table view at the selected row, so
                                // the sorted order on screen is respected.
                                String cellvalS = resourceObjFuncErrorTable.getValueAt(resourceObjFuncErrorTableRowI, resourceObjFuncErrorTableColI).toString();
                                if (cellvalS == null) {
                                    cellvalS = "";
                                }
                                cellvalS = cellvalS.trim();
                                String cellgdS = resourceObjFuncErrorTable.getValueAt(resourceObjFuncErrorTableRowI, getColNumByHeadName("GD")).toString();
                                if (cellgdS == null) {
                                    cellgdS = "";
                                }
                                cellgdS = cellgdS.trim();
                                String cellcourseS = resourceObjFuncErrorTable.getValueAt(resourceObjFuncErrorTableRowI, getColNumByHeadName("COURSE")).toString();
                                if (cellcourseS == null) {
                                    cellcourseS = "";
                                }
                                cellcourseS = cellcourseS.trim();
                                String cellteaS = resourceObjFuncErrorTable.getValueAt(resourceObjFuncErrorTableRowI, getColNumByHeadName("TEACHER")).toString();
                                if (cellteaS == null) {
                                    cellteaS = "";
                                }
                                cellteaS = cellteaS.trim();
                                String cellcpS = resourceObjFuncErrorTable.getValueAt(resourceObjFuncErrorTableRowI, getColNumByHeadName("CP")).toString();
                                if (cellcpS == null) {
                                    cellcpS = "";
                                }
                                cellcpS = cellcpS.trim();
                                String celldistS =
                                        resourceObjFuncErrorTable.getValueAt(resourceObjFuncErrorTableRowI, getColNumByHeadName("DIST")).toString();
                                if (celldistS == null) {
                                    celldistS = "";
                                }
                                celldistS = celldistS.trim();
                                String cellschS = resourceObjFuncErrorTable.getValueAt(resourceObjFuncErrorTableRowI, getColNumByHeadName("SCH")).toString();
                                if (cellschS == null) {
                                    cellschS = "";
                                }
                                cellschS = cellschS.trim();
                                // Every key field, period included, must be present before
                                // anything is written.
                                if (cellgdS.equals("") || cellcourseS.equals("") || cellteaS.equals("") || cellcpS.equals("") || celldistS.equals("") || cellschS.equals("")) {
                                    mmsgS = "You must select a row with empty information in it.\n\nNo codes were assigned to the master schedule.\n\n";
                                    JOptionPane.showMessageDialog(auditMasterSchedule.this, mmsgS, "Warning", JOptionPane.WARNING_MESSAGE);
                                    return;
                                }
                                // Non-extrapolated mode matches course, grade, district, school
                                // and teacher. The period passed here is not bound in the update,
                                // so every period of that teacher's course and grade gets the
                                // code.
                                assigncodes(assigncodeS, cellgdS, cellcourseS, cellteaS, cellcpS, false, celldistS, cellschS);
                                teacherObjFuncV = new Vector(1, 1);
                                setObjFuncTableCellColors();

                                // After the reload, the fixed row is gone and later rows move up
                                // one place.
                                getResourceV();
                                if (resourceV != null) {
                                    if (resourceV.size() > 0) {
                                        createObjFunErrorScreen();
                                        // The condition reduces to row <= 22. Rows 0 to 22 are
                                        // left alone, while a row such as 30 is scrolled to the
                                        // same index in the rebuilt table.
                                        if ((resourceObjFuncErrorTableRowI <= 22) && ((resourceObjFuncErrorTableRowI >= ((resourceObjFuncErrorTable.getModel().getRowCount() - 22))) || (resourceObjFuncErrorTableRowI <= 22))) {
                                        } else {
                                            makeRowVisible(resourceObjFuncErrorTable, resourceObjFuncErrorTableRowI, 0);
                                        }
                                    } else {
                                        createBlankObjFunErrorScreen();
                                        mmsgS = "No master schedule records found to refresh the screen.";
                                        JOptionPane.showMessageDialog(auditMasterSchedule.this, mmsgS, "Warning", JOptionPane.WARNING_MESSAGE);
                                        return;
                                    }
                                } else {
                                    createBlankObjFunErrorScreen();
                                    mmsgS = "No master schedule records found to refresh the screen.";
                                    JOptionPane.showMessageDialog(auditMasterSchedule.this, mmsgS, "Warning", JOptionPane.WARNING_MESSAGE);
                                    return;
                                }
                            } else {
                                // Any other selected error-table column, or no selection (-1),
                                // stops here without writing.
                                String mmsgS = "Please select a row or a 'code cell'\nin the master schedule table before\n"
                                        + "attempting to assign an object\nfunction code.\n\n";
                                JOptionPane.showMessageDialog(auditMasterSchedule.this, mmsgS, "Warning", JOptionPane.WARNING_MESSAGE);
                                return;
                            }
                        }
                    } catch (Exception valChEx) {
                        System.out.println("in 'mouseListener' for objfuncTable, Exception valChEx is:  " + valChEx);
                    }

                }
            });

            // Like the error table, the new code table needs its widths and tooltips set again
            // after every rebuild.
            setobjfuncColumnSizes();
            setobjfuncColumnTips();

            rightTablePanel.add(objfuncTableSP);
            rightTablePanel.revalidate();
            rightTablePanel.repaint();

        } catch (Exception allEx) {
            System.out.println("in 'createObjFunScreen', exception allEx is: " + allEx);
            JOptionPane.showMessageDialog(this, "Unable to show the object function table.", "ERROR", JOptionPane.ERROR_MESSAGE);
        }

    }

    /**
     * Scrolls the table's enclosing viewport until the given cell's rectangle, including spacing,
     * is in view. Errors are logged rather than thrown.
     */
    void makeRowVisible(JTable table, int row, int col) {
        try {
            Rectangle cellRect = table.getCellRect(row, col, true);
            if (cellRect != null) {
                table.scrollRectToVisible(cellRect);
            }
        } catch (Exception scrollrow) {
            System.out.println("in method 'makeRowVisible', exception scrollrow is:  " + scrollrow);
        }

    }

    /**
     * OBJFUN gets 70 pixels and DESC gets 350, capped at 400. Any other column gets 30.
     */
    public void setobjfuncColumnSizes() {
        try {
            TableColumn column = null;
            Component comp = null;
            int headerWidth = 0;
            int cellWidth = 0;
            int numCols = objfuncTable.getModel().getColumnCount();
            objfuncTable.sizeColumnsToFit(JTable.AUTO_RESIZE_OFF);
            for (int ii = 0; ii < numCols; ii++) {
                column = objfuncTable.getColumnModel().getColumn(ii);
                if (column == null) {
                    return;
                }
                if (column.getModelIndex() == getobjfuncColNumByHeadName("OBJFUN")) {
                    column.setMinWidth(0);
                    column.setMaxWidth(300);
                    column.setPreferredWidth(70);
                    column.setWidth(70);
                } else if (column.getModelIndex() == getobjfuncColNumByHeadName("DESC")) {
                    column.setMinWidth(0);
                    column.setMaxWidth(400);
                    column.setPreferredWidth(350);
                    column.setWidth(200);
                } else {
                    column.setMinWidth(0);
                    column.setMaxWidth(300);
                    column.setPreferredWidth(30);
                    column.setWidth(30);
                }
            }
        } catch (Exception e) {
            System.out.println("In 'setobjfuncColumnSizes' Exception e is:'" + e);
            System.out.println("Table's columns will NOT be sized");
        }
    }

    /**
     * Tooltips here go by column position, not name. Position 0 describes the code, position 1 the
     * description, and any more columns get a generic tip. setObjFuncTableCellColors later
     * replaces these renderers with objfuncRenderer, which has no tooltip.
     */
    public void setobjfuncColumnTips() {
        TableColumn column = null;
        String tip = null;
        for (int i = 0; i < myobjfuncTblHeadersV.size(); i++) {
            column = objfuncTable.getColumnModel().getColumn(i);
            DefaultTableCellRenderer renderer2 = new DefaultTableCellRenderer();
            switch (i) {
                case 0:
                    tip = "Object function code to assign";
                    renderer2.setToolTipText(tip);
                    column.setCellRenderer(renderer2);
                    break;
                case 1:
                    tip = "Description of object function code";
                    renderer2.setToolTipText(tip);
                    column.setCellRenderer(renderer2);
                    break;
                default:
                    tip = "unknown column tip";
                    renderer2.setToolTipText(tip);
                    column.setCellRenderer(renderer2);
                    break;
            }

        }
    }

    /**
     * Applies a code for one grade, expanding grades 9 to 12 into four separate updates. It then
     * notifies observers once. A non-numeric grade makes parseInt throw out of this method into
     * the click handler's catch.
     */
    void assigncodes(String incodeS, String gradeS, String courseS, String teaS, String classpdS, boolean extrapBool, String indistS, String inschS) {
        int gradeS_ = Integer.parseInt(gradeS);
        boolean gradeS9_12 = false;
        // Grades 9 through 12 are updated together
        if (gradeS_ >= 9 && gradeS_ <= 12) {
            // Any high-school grade restarts from 9. For example, grade "11" leads to updates for
            // "09", "10", "11" and "12", in that order.
            gradeS_ = 9;
            gradeS = "09";
            gradeS9_12 = true;
        }

        // Each pass writes one grade, then moves to the next. The loop ends after grade 12, so it
        // always runs four times from 9.
        if (gradeS_ == 9) {
            do {
                assignCodes(incodeS, gradeS, courseS, teaS, classpdS, extrapBool, indistS, inschS);
                gradeS_ = gradeS_ + 1;
                gradeS = Integer.toString(gradeS_);
                if (gradeS.equals("9")) {
                    gradeS = "09";
                }
            } while (gradeS_ <= 12);
        } else {
            // Grades outside 9 to 12 get a single update for the grade as given.
            assignCodes(incodeS, gradeS, courseS, teaS, classpdS, extrapBool, indistS, inschS);
        }

        // Notify observers
        observable_.setChanged();
        // MyObservable makes setChanged public so this class can mark the change. Without it,
        // notifyObservers would not call any observer.
        observable_.notifyObservers();
        observable_.clearChanged();
    }

    /**
     * Runs one UPDATE of reobjfunct for the stored year, course and grade. When extrapBool is
     * true, it also limits to the session district and school lists. When false, it limits to one
     * district, school and teacher. Any failure is only logged, so callers cannot tell whether
     * rows changed.
     */
    void assignCodes(String incodeS, String gradeS, String courseS, String teaS, String classpdS, boolean extrapBool, String indistS, String inschS) {
        try {
            PreparedStatement ps = null;
            // The code is passed through mutil.trimData with a length of 8 before binding.
            incodeS=mutil.trimData(incodeS,8);
            
            String upS="update resource set reobjfunct = ? "
                + "where reyear = ? ";
                
            //update master schedule record statement
            if (extrapBool == true) {
                // The IN lists come from the session filters, not the clicked row, so every
                // selected district and school is updated.
                upS = upS + "and recourse = ? and regrade = ? "
                        + "and redistrict in (" + indistlistS + ") and reschool in (" + inschlistS + ") ";
            } else {
                upS = upS + "and recourse = ? and regrade = ? and redistrict = ? "
                		+ "and reschool = ? and reteacher = ? ";
            }
            ps = dl.prepareStatement(upS, false);
            ps.setString(1, incodeS);
            ps.setString(2, userYrS);

            // The two modes bind grade differently: as an int from parseInt in single-teacher
            // mode, as the text itself when extrapolating. For example, "09" binds as 9 in the
            // first case and as "09" in the second.
            if (extrapBool != true) {
                ps.setString(3, courseS);
                ps.setInt(4, Integer.parseInt(gradeS));
                ps.setString(5, indistS);
                ps.setString(6, inschS);
                ps.setString(7, teaS);
            } else {
                //extrapolate to all selected districts and schools
                ps.setString(3, courseS);
                ps.setString(4, gradeS);
            }
            if (debug) {
                System.out.println("query to update master schedule record(s)");
            }
            if (debug) {
                System.out.println("extrapolating is:  " + extrapBool);
            }
            if (debug) {
                System.out.println("prepared stmt is:  " + ps.toString());
            }
            // The number of rows changed is not checked, so an update that changes nothing looks
            // the same as one that succeeds.
            ps.executeUpdate();
        } catch (Exception assigncodesall) {
            System.out.println("in method 'assigncodes', exception assigncodesall is:  " + assigncodesall);
        }
    }

    /**
     * Hides every panel and drops the tables, models, filters and print state before the frame is
     * disposed.
     */
    void closeall() {
        try {
            resourceObjFuncErrorM = null;
            resourceObjFuncErrorTableSP.setVisible(false);
            resourceObjFuncErrorTable.setVisible(false);
            resourceObjFuncErrorTable = null;
            resourceObjFuncErrorTableSorter = null;
            checkChangeToErrorTable.setVisible(false);
            objfuncloadM = null;
            objfuncTableSP.setVisible(false);
            objfuncTable.setVisible(false);
            objfuncTable = null;
            fastobjtableSorter = null;
            checkChangeObjfunction.setVisible(false);
            topLabel.setVisible(false);
            topPanel.setVisible(false);
            splitPane.setVisible(false);
            leftTablePanel.setVisible(false);
            redboxPanel.setVisible(false);
            rightTablePanel.setVisible(false);
            mainbuttonPanel.setVisible(false);
            botPanel.setVisible(false);
            mainPanel.setVisible(false);
            resourceRS = null;
            resourceV = new Vector(1, 1);
            objfuncV = new Vector(1, 1);
            gradeFrom = null;
            gradeTo = null;
            userYrS = null;
            indistlistS = null;
            inschlistS = null;
            lastdistS = null;
            lastschS = null;
            prtdistS = null;
            prtschS = null;
            // These arrays are static, so nulling them also clears them for any other open
            // instance of this class.
            schs = null;
            dists = null;
            codes = null;
            cp = null;
            teacher = null;
            course = null;
            gd = null;
            master = null;
            myTblHeadersV = null;
            myobjfuncTblHeadersV = null;
            maxRowPrintI = 0;
            PageCount = 0;
            lastRowPrintedI = 0;
            cancelDialog = null;
        } catch (Exception closeall) {
            System.out.println("in method 'closeall()', exception closeall is:  " + closeall);
        }
    }

    // Display cells with colors based on matching list
    public void setObjFuncTableCellColors() {
    	// Uses the error table's selected row to find the teacher, loads that teacher's held codes
    	// into teacherObjFuncV, then gives every code-table column the highlighting renderer. A
    	// selected row of -1 makes getValueAt throw, and the exception goes to the caller.
    	int selectedRowI = resourceObjFuncErrorTable.getSelectedRow();
        int colClickedI = resourceObjFuncErrorTable.getSelectedColumn();
        Object tmpObj = null;
        String regrade="";
        String recourse="";
        String reteacher="";
        String redistrict="";
        String reschool="";

        // Fixed model indices 1, 2, 3, 6 and 7 hold grade, course, teacher, district and school,
        // matching the order built in getResourceV.
        tmpObj = resourceObjFuncErrorTable.getModel().getValueAt(selectedRowI, 1);
        if (tmpObj != null) {
        	regrade = tmpObj.toString();
        }

        tmpObj = null;
        tmpObj = resourceObjFuncErrorTable.getModel().getValueAt(selectedRowI, 2);
        if (tmpObj != null) {
        	recourse = tmpObj.toString();
        }
        
        tmpObj = null;
        tmpObj = resourceObjFuncErrorTable.getModel().getValueAt(selectedRowI, 3);
        if (tmpObj != null) {
        	reteacher = tmpObj.toString();
        }
        tmpObj = null;
        tmpObj = resourceObjFuncErrorTable.getModel().getValueAt(selectedRowI, 6);
        if (tmpObj != null) {
        	redistrict = tmpObj.toString();
        }
        tmpObj = null;
        tmpObj = resourceObjFuncErrorTable.getModel().getValueAt(selectedRowI, 7);
        if (tmpObj != null) {
        	reschool = tmpObj.toString();
        }
        //Build a vector of the object/function codes for the current row's teacher
        ResultSet teaVRS = null;
        try {
       		// regrade is bound as an int, so a grade such as "09" becomes 9. A blank grade throws
       		// and is reported in a dialog instead.
       		teaVPS.setInt(1, Integer.parseInt(regrade));
    		teaVPS.setString(2, recourse);
    	    teaVPS.setString(3, reteacher);
    	    teaVPS.setString(4, redistrict);
    	    teaVPS.setString(5, reschool);

            teaVRS = teaVPS.executeQuery();
            // The list is rebuilt from scratch, so codes from the previous teacher are dropped.
            teacherObjFuncV = new Vector(1, 1);
            while (teaVRS.next()) {
                teacherObjFuncV.add(teaVRS.getString("obj") + teaVRS.getString("func"));
            }
        } catch (Exception teaVRSexc) {
            new showDialog(this, "Problem building vector of teacher's object/function codes.\n\nERROR:\n\n" + teaVRSexc, true);
        }
    	int i, columns;
    	columns = objfuncTable.getColumnCount();
    	
    	// Setting the renderer again on every column is what makes the new teacherObjFuncV take
    	// effect.
    	for(i = 0; i < columns; i++)   // Apply the highlighting renderer
    	{
    		  TableColumn column = objfuncTable.getColumnModel().getColumn(i);
    		  column.setCellRenderer(objfuncRenderer);
    	}       		
        rightTablePanel.repaint();
    }               

    /**
     * Paints a whole code-table row yellow when its first-column code is one the teacher holds,
     * and white otherwise. setBackground also sets the renderer's unselected background, so the
     * color shows on rows that are not selected.
     */
    public class MultiRenderer extends DefaultTableCellRenderer {
        
        public Component getTableCellRendererComponent(JTable table, Object value,
                boolean isSelected, boolean hasFocus, int row, int column) {
        	String str;
        	
        	// teacherObjFuncV holds obj and func joined together, so the code in column 0 must be
        	// in that same joined form to match. The lookup uses the view row and column 0 of
        	// objfuncTable.
        	if(!teacherObjFuncV.contains(objfuncTable.getValueAt(row, 0).toString().trim())){
                setBackground(Color.white);
            }else{ 
                setBackground(Color.yellow);
            }
        	
        	// A null cell is drawn as an empty string instead of "null".
        	str = (value == null) ? "" : value.toString();
            return super.getTableCellRendererComponent(table, str, isSelected, hasFocus, row, column);
        }
    }

    /**
     * Starts the worker that fills the print arrays and sends the pages, then shows a modal cancel
     * dialog. show() blocks this handler until the dialog goes away, and the worker disposes it
     * after the last page.
     */
    void FullPrintJob() {
                try {
                    try {
                        // The old thread is not stopped here. Nulling the field makes any older
                        // worker that still checks cancelThread return.
                        cancelThread = null;
                    } catch (Exception stopoldthex) {
                    }
                    // The worker starts before the dialog is built, so the dialog must already
                    // exist when the worker finishes and calls dispose().
                    cancelThread = new CancellingThread();
                    cancelThread.start();
                } catch (Exception exc) {
                    System.out.println("inside of 'FullPrintJob', exception exc is:  " + exc);
                    System.out.println("was printing main screen");
                }
                cancelDialog = new JDialog();
                cancelDialog.setTitle("Currently Processing Printing... Please Wait");
                JLabel waitLabel = new JLabel("Please Wait While Print Job Prints");
                UIButton cancelButton = new UIButton("Cancel Print Job");
                cancelButton.setToolTipText("Click to cancel printing");
                Container tempPane = cancelDialog.getContentPane();
                tempPane.setLayout(new GridLayout(2, 1));
                tempPane.setBackground(panelbg);
                tempPane.add(waitLabel);
                JPanel buttonPnl = new JPanel(new FlowLayout(FlowLayout.CENTER));
                buttonPnl.setBackground(panelbg);
                buttonPnl.add(cancelButton);
                tempPane.add(buttonPnl);

                // Closing the window and pressing Cancel both null the field the worker polls.
                // Printing stops before the next row or column, and pages already sent stay sent.
                cancelDialog.addWindowListener(new WindowAdapter() {

                    public void windowClosing(WindowEvent e) {
                        try {
                            cancelThread = null;
                        } catch (Exception stopprintex) {
                            System.out.println("exception stopprintex is:  " + stopprintex);
                        }

                    }
                });

                cancelButton.addActionListener(new ActionListener() {

                    public void actionPerformed(ActionEvent ae) {
                        try {
                            cancelThread = null;
                        } catch (Exception stopprintex2) {
                            System.out.println("exception stopprintex2 is:  " + stopprintex2);
                        }
                    }
                });

                // Modal so the user cannot change the tables while the worker is reading them.
                cancelDialog.setModal(true);
                cancelDialog.setBounds(1, 260, 350, 100);
                cancelDialog.show();
                
                cancelDialog.toFront();

    }
    //Print methods

    public void print() {
        // Sends one print job per call, using a default portrait PageFormat and no print dialog.
        // Each call produces a single page, because the callback reports no page beyond index 0.
        PrinterJob printJob = PrinterJob.getPrinterJob();
        PageFormat format = new PageFormat();
        format.setOrientation(PageFormat.PORTRAIT);
        printJob.setPrintable(this, format);
        try {
            printJob.print();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Draws only page index 0. Each later index returns NO_SUCH_PAGE, so which rows appear depends
     * on lastRowPrintedI at the time print() was called, not on the page index.
     */
    public int print(Graphics g, PageFormat pf, int pi)
            throws PrinterException {
        if (pi >= 1) {
            return Printable.NO_SUCH_PAGE;
        }
        // Set the clip so we don't print on the hard margins.
        g.setClip(42, 36, 588, 754);
        // Swing double buffering is turned off while drawing to the printer Graphics and turned
        // back on afterwards.
        disableDoubleBuffering(this);
        drawShapes((Graphics2D) g);
        enableDoubleBuffering(this);
        return Printable.PAGE_EXISTS;
    }

    /**
     * Affects the RepaintManager of the component's thread group, not just this frame.
     */
    public static void disableDoubleBuffering(Component c) {
        RepaintManager currentManager = RepaintManager.currentManager(c);
        currentManager.setDoubleBufferingEnabled(false);
    }

    public static void enableDoubleBuffering(Component c) {
        RepaintManager currentManager = RepaintManager.currentManager(c);
        currentManager.setDoubleBufferingEnabled(true);
    }

    /**
     * Draws one page. It prints a header with district, school, title, date and time, page number
     * and program name, then column heads and a rule. Next come up to maxRowPrintI rows from the
     * static arrays, starting at lastRowPrintedI and shading every other row. Three footer lines
     * close the page. Column x offsets 0, 20, 90, 160, 180, 250 and 290 fit the padded widths set
     * in CancellingThread.
     */
    public void drawShapes(Graphics2D g2) {
        int x = 42;
        int widthI = 588;
        int heightI = 754;
        int y = 52;
        if (prtdistS == null) {
            prtdistS = "";
        }
        prtdistS = prtdistS.trim();
        if (prtschS == null) {
            prtschS = "";
        }
        prtschS = prtschS.trim();
        // Fonts are 5 to 8 point Courier, so each padded field lines up in fixed-width columns.
        g2.setFont(new Font("Courier", Font.BOLD, 7));
        g2.drawString("Dist: " + prtdistS + "  Site: " + prtschS, x, y);


        Font h1f = new Font("Courier", Font.BOLD, 8);
        FontMetrics h1fm = g2.getFontMetrics(h1f);
        g2.setFont(h1f);
        String titleS = "FAST LOAD OBJECT FUNCTION LISTING FOR YEAR: " + userYrS;
        int headwidthI = h1fm.stringWidth(titleS);
        // Centers the title within the page's left margin and width.
        int pos = getCenter(headwidthI, x, widthI);
        g2.drawString(titleS, pos, y);

        String repdate = null;
        SimpleDateFormat dateform, timeform;
        dateform = new SimpleDateFormat();
        timeform = new SimpleDateFormat();
        String dateformat = "MM/dd/yyyy";
        String timeformat = " hh:mm ";
        String currtime = null;
        String currdate = null;
        GregorianCalendar realDate = new GregorianCalendar();
        // The time shown is three seconds after the page is drawn.
        realDate.add(GregorianCalendar.SECOND, 3);
        dateform.applyPattern(dateformat);
        currdate = dateform.format(realDate.getTime());
        timeform.applyPattern(timeformat);
        currtime = timeform.format(realDate.getTime());
        if (currdate == null) {
            currdate = "";
        }
        currdate = currdate.trim();
        if (currtime == null) {
            currtime = "";
        }
        currtime = currtime.trim();
        repdate = currdate + " " + currtime;
        Font time1f = new Font("Courier", Font.BOLD, 7);
        FontMetrics time1fm = g2.getFontMetrics(time1f);
        g2.setFont(time1f);
        int timwidthI = h1fm.stringWidth(repdate);
        // Right-aligns the date against the 588-point width: x = 588 - text width + 10.
        g2.drawString(repdate, widthI - timwidthI + 10, y);

        y += 10;
        g2.setFont(new Font("Courier", Font.BOLD, 7));
        String Page = "Page:  " + PageCount;
        Color fg3D = Color.lightGray;
        g2.setPaint(Color.black);
        g2.drawString(Page, x, y);

        g2.setFont(new Font("Courier", Font.BOLD, 6));
        String progS = "auditMasterSchedule " + getVersion();
        // The x position subtracts the string's character count, not its pixel width, from 588 -
        // 92.
        g2.drawString(progS, widthI - progS.length() - 92, y);

        String Space = " ";
        String gdheadS = "GD";
        String courseheadS = "COURSE";
        String Teacher = "TEACHER";
        String cpheadS = "CP";
        String codeheadS = "CODES";
        String distheadS = "DIS";
        String schheadS = "SCH";
        // Header layout: first line at y 52, page number at y 62, column heads at y 77, rule at y
        // 82, first row at y 92.
        y += 15;
        g2.setFont(new Font("Courier", Font.BOLD, 7));
        try {
            g2.drawString(gdheadS, x, y);
        } catch (Exception aioobe) {
        }
        try {
            g2.drawString(courseheadS, x + 20, y);
        } catch (Exception aioobe) {
        }
        try {
            g2.drawString(Teacher, x + 90, y);
        } catch (Exception aioobe) {
        }
        try {
            g2.drawString(cpheadS, x + 160, y);
        } catch (Exception aioobe) {
        }
        try {
            g2.drawString(codeheadS, x + 180, y);
        } catch (Exception aioobe) {
        }
        try {
            g2.drawString(distheadS, x + 250, y);
        } catch (Exception aioobe) {
        }
        try {
            g2.drawString(schheadS, x + 290, y);
        } catch (Exception aioobe) {
        }

        y += 5;
        g2.drawLine(x, y, widthI + 5, y);
        y += 10;
        Color greenboxCol = scUtility.lightGreen2;

        //draw the rows and columns, shading every other row
        int colcntrI = 0;
        // Draws 64 index slots from lastRowPrintedI. For example, with 130 rows the pages cover
        // 0–63, 64–127 and 128–191. Indexes past the arrays throw ArrayIndexOutOfBoundsException,
        // which is caught, so those slots print blank while y still advances.
        for (int currentSectIndexI = lastRowPrintedI;
                (currentSectIndexI < (lastRowPrintedI + maxRowPrintI));
                currentSectIndexI++) {
            try {
                // colcntrI alternates between 0 and 1, so the first row and every second row after
                // it get a 308-by-6 shaded box behind the text.
                if (colcntrI == 0) {
                    colcntrI += 1;
                    if (!gd[currentSectIndexI].equals("do not print")) {
                        g2.setColor(greenboxCol);
                        g2.fillRect(x, y - 5, 308, 6);
                    }
                } else {
                    colcntrI = 0;
                }

                g2.setPaint(Color.black);

                // Rows marked "do not print" get neither shading nor text but still use a 10-point
                // slot.
                if (!gd[currentSectIndexI].equals("do not print")) {
                    try {
                        g2.drawString(gd[currentSectIndexI], x, y);
                    } catch (ArrayIndexOutOfBoundsException aioobe) {
                    } catch (NullPointerException npe) {
                    }
                    try {
                        g2.drawString(course[currentSectIndexI], x + 20, y);
                    } catch (ArrayIndexOutOfBoundsException aioobe) {
                    } catch (NullPointerException npe) {
                    }
                    try {
                        g2.drawString(teacher[currentSectIndexI], x + 90, y);
                    } catch (ArrayIndexOutOfBoundsException aioobe) {
                    } catch (NullPointerException npe) {
                    }
                    try {
                        g2.drawString(cp[currentSectIndexI], x + 160, y);
                    } catch (ArrayIndexOutOfBoundsException aioobe) {
                    } catch (NullPointerException npe) {
                    }
                    try {
                        g2.drawString(codes[currentSectIndexI], x + 180, y);
                    } catch (ArrayIndexOutOfBoundsException aioobe) {
                    } catch (NullPointerException npe) {
                    }
                    try {
                        g2.drawString(dists[currentSectIndexI], x + 250, y);
                    } catch (ArrayIndexOutOfBoundsException aioobe) {
                    } catch (NullPointerException npe) {
                    }
                    try {
                        //draw the school number
                        g2.drawString(schs[currentSectIndexI], x + 290, y);
                    } catch (ArrayIndexOutOfBoundsException aioobe) {
                    } catch (NullPointerException npe) {
                    }
                }
            } catch (ArrayIndexOutOfBoundsException aioobe) {
            } catch (NullPointerException npe) {
            }

            y += 10;
        }

        // Footer lines at fixed baselines 737, 745 and 753 repeat the year, grade range, school
        // list and district list of the run.
        g2.setFont(new Font("Courier", Font.BOLD, 5));
        String botln1S = "Report by Vendorco - Software that Empowers Educators  Setup:  Year: " + userYrS + "  Grade Range:  " + gradeFrom + " to " + gradeTo;
        String botln2S = "Schools:  " + inschlistS;
        String botln3S = "Districts:  " + indistlistS;
        g2.drawString(botln1S, x, 737);
        g2.drawString(botln2S, x, 745);
        g2.drawString(botln3S, x, 753);
    }

    /**
     * Returns the x that centers text in the margin plus width. For example, a width of 588, a
     * margin of 42 and text 200 points wide give (630 − 200) / 2 = 215.
     */
    int getCenter(int textWidth, int lMargin, int width) {
        return ((width + lMargin) - textWidth) / 2;
    }

    /**
     * Read-only table model over resourceV. Column 0 is a Boolean select flag and the rest are
     * Strings. The row and column counts are fixed when the model is built.
     */
    class resourceObjFuncErrorModel extends AbstractTableModel {

        public resourceObjFuncErrorModel(Vector dataSource, Vector headers, int numTableRows, int numTableCols) {
            obj = dataSource;
            h = headers;
            numRowsI = numTableRows;
            numColsI = numTableCols;
        }

        /**
         * No cell can be edited in place. The select flag changes only through setValueAt calls
         * from the mouse handler.
         */
        public boolean isCellEditable(int row, int col) {
            return false;
        }

        public int getRowCount() {
            return numRowsI;
        }

        public int getColumnCount() {
            return numColsI;
        }

        /**
         * Index errors are not caught here. They reach JTable or the caller.
         */
        public Object getValueAt(int row, int col) {
            return ((Vector) obj.elementAt(row)).elementAt(col);
        }

        /**
         * Writes one cell back into the row Vector shared with resourceV and fires a cell update.
         * Column 0 stores a Boolean and every other column stores trimmed text.
         */
        public void setValueAt(Object tblObj, int myRowI, int myColI) {
            try {
                Object tmpObj = null;
                String tmpS = "";
                tmpObj = tblObj;
                if (tmpObj != null) {
                    tmpS = tmpObj.toString();
                } else {
                    tmpS = "";
                }
                if (tmpS == null) {
                    tmpS = "";
                }
                tmpS = tmpS.trim();
                // The select column holds Booleans, the rest Strings
                if (myColI == 0) {
                    // Only the exact text "true" gives true. For example, "TRUE", "" or null all
                    // store Boolean false.
                    if (!(tmpS.equals("true"))) {
                        tmpS = "false";
                    }
                    if (tmpS.equals("false")) {
                        tmpObj = new Boolean(false);
                    } else {
                        tmpObj = new Boolean(true);
                    }
                } else {
                    tmpObj = tmpS;
                }
                // The row Vector is changed in place, so the change also shows in resourceV.
                Vector tmpV = new Vector(1, 1);
                tmpV = (Vector) obj.elementAt(myRowI);
                tmpV.setElementAt(tmpObj, myColI);
                obj.setElementAt(tmpV, myRowI);
                try {
                    fireTableCellUpdated(myRowI, myColI);
                } catch (Exception e) {
                    System.out.println(e);
                    System.out.println("TO TABLE:  Exception in 'setValueAt' of 'miscPrintSelSchedules'. Unable to change table");
                    return;
                }
            } catch (Exception setValueEx) {
                System.out.println("TO TABLE:  in method 'setValueAt' of model for table, exception setValueEx is:  " + setValueEx);
            }
        }

        /**
         * Returning Boolean for column 0 is what makes JTable draw a checkbox in SEL.
         */
        public Class getColumnClass(int col) {
            Class returnClass = String.class;
            if (col == 0) {
                returnClass = Boolean.class;
            }
            return returnClass;
        }

        /**
         * Header entries must be Strings, since they are cast directly.
         */
        public String getColumnName(int col) {
            String s = (String) h.get(col);
            if (s == null) {
                s = "";
            }
            s = s.trim();
            return s;
        }
        Vector obj = new Vector(1, 1);
        Vector h = new Vector(1, 1);
        int numRowsI;
        int numColsI;
    }

    /**
     * Copies the visible error-table rows into the static print arrays, padded to fixed widths. It
     * sends a page each time maxRowPrintI rows are collected, then sends the remainder as the last
     * page. It reads through the table view, so the printed order follows any sort on screen.
     */
    class CancellingThread extends Thread {

        public void run() {
            int currRowToPrintI = 0;
            int max = 0;
            int z = 0;
            int k = -1;
            int size = 0;
            //Builds the arrays of printable column values
            int rowCount = resourceObjFuncErrorTable.getRowCount();
            int columnCount = resourceObjFuncErrorTable.getColumnCount();
            int row = 0, col = 0;
            int resultlen = 0;
            // New arrays replace any from the previous run. drawShapes always reads the current
            // static fields.
            gd = new String[rowCount];
            course = new String[rowCount];
            teacher = new String[rowCount];
            cp = new String[rowCount];
            codes = new String[rowCount];
            dists = new String[rowCount];
            schs = new String[rowCount];
            String colName = "";
            String teaNameS = "";
            String lastteaS = "";
            String lastcpS = "";
            String lastcourseS = "";
            String lastgdS = "";
            String lastcodesS = "";
            boolean pgbreakBool = false;

            // For each row...
            for (int part = 0; part < rowCount; part++) {
                // Checked before each row and again before each column, so cancel takes effect
                // within one cell.
                if (cancelThread == null) {
                    return;
                }

                // For each column after the select column...
                for (col = 1; col < resourceObjFuncErrorTable.getColumnCount(); col++) {

                    if (cancelThread == null) {
                        return;
                    }
                    // Columns are found by header name, so moving a column does not change which
                    // array it fills. Column 0 is skipped because SEL holds Booleans, not text.
                    colName = resourceObjFuncErrorTable.getColumnName(col);
                    if (colName == null) {
                        colName = "";
                    }
                    colName = colName.trim();
                    if (colName.equals("GD")) {
                        String gradeS = "";
                        if (resourceObjFuncErrorTable.getValueAt(part, col) != null) {
                            gradeS = (String) resourceObjFuncErrorTable.getValueAt(part, col);
                            gradeS = gradeS.trim();
                        } else {
                            gradeS = "";
                        }
                        // Widths here (GD 2, COURSE 16, TEACHER 15, CP 2, CODES 7, DIST 4, SCH 3)
                        // fit the x offsets in drawShapes.
                        gradeS = fixFieldLen(gradeS, 2, true);
                        gd[part] = gradeS;
                        lastgdS = gradeS;

                    } else if (colName.equals("COURSE")) {
                        String courseS = "";
                        if (resourceObjFuncErrorTable.getValueAt(part, col) != null) {
                            courseS = (String) resourceObjFuncErrorTable.getValueAt(part, col);
                            courseS = courseS.trim();
                        } else {
                            courseS = "";
                        }
                        courseS = fixFieldLen(courseS, 16, true);
                        course[part] = courseS;
                        lastcourseS = courseS;
                    } else if (colName.equals("TEACHER")) {
                        if (resourceObjFuncErrorTable.getValueAt(part, col) != null) {
                            teaNameS = (String) resourceObjFuncErrorTable.getValueAt(part, col);
                            teaNameS = teaNameS.trim();
                        } else {
                            teaNameS = "";
                        }
                        teaNameS = fixFieldLen(teaNameS, 15, true);
                        teacher[part] = teaNameS;
                        lastteaS = teaNameS;

                    } else if (colName.equals("CP")) {
                        String cpS = "";
                        if (resourceObjFuncErrorTable.getValueAt(part, col) != null) {
                            cpS = (String) resourceObjFuncErrorTable.getValueAt(part, col);
                            cpS = cpS.trim();
                        } else {
                            cpS = "";
                        }
                        cpS = fixFieldLen(cpS, 2, true);
                        cp[part] = cpS;
                        lastcpS = cpS;

                    } else if (colName.equals("CODES")) {
                        String codesS = "";
                        if (resourceObjFuncErrorTable.getValueAt(part, col) != null) {
                            codesS = (String) resourceObjFuncErrorTable.getValueAt(part, col);
                            codesS = codesS.trim();
                        } else {
                            codesS = "";
                        }
                        codesS = fixFieldLen(codesS, 7, true);
                        codes[part] = codesS;
                        lastcodesS = codesS;

                    } else if (colName.equals("DIST") || colName.equals("SCH")) {
                        String dsS = "";
                        if (resourceObjFuncErrorTable.getValueAt(part, col) != null) {
                            dsS = (String) resourceObjFuncErrorTable.getValueAt(part, col);
                            dsS = dsS.trim();
                        } else {
                            dsS = "";
                        }
                        if (colName.equals("DIST")) {

                            // When the district changes, the header value becomes the previous
                            // district, or the new one on the first row of a run. For example,
                            // rows from district "01" then "02" set prtdistS to "01" at the
                            // change, and lastdistS becomes "02".
                            if (!(dsS.trim().equals(lastdistS))) {
                                if (!(lastdistS.equals("x1"))) {
                                    prtdistS = lastdistS;
                                } else {
                                    prtdistS = dsS;
                                }
                                lastdistS = dsS.trim();
                            }
                            dsS = fixFieldLen(dsS, 4, true);
                            dists[part] = dsS;
                        } else {
                            if (!(dsS.trim().equals(lastschS))) {
                                if (!(lastschS.equals("x1"))) {
                                    prtschS = lastschS;
                                } else {
                                    prtschS = dsS;
                                }
                                lastschS = dsS.trim();
                            }
                            dsS = fixFieldLen(dsS, 3, true);
                            schs[part] = dsS;
                        }
                    }
                }
                // currRowToPrintI counts rows collected for the current page. At 64 it triggers a
                // page.
                currRowToPrintI++;
                // Print a page once it is full
                if ((currRowToPrintI > (maxRowPrintI - 1)) || (pgbreakBool == true)) {
                    if (pgbreakBool == true) {
                        try {
                            gd[part] = "do not print";
                            course[part] = "";
                            teacher[part] = "";
                            cp[part] = "";
                            codes[part] = "";
                            dists[part] = "";
                            schs[part] = "";
                        } catch (Exception removelastex) {
                            System.out.println("exception removelastex is:  " + removelastex);
                        }
                    }
                    // At this point rows lastRowPrintedI through part are filled. The page is
                    // drawn from those, then the start moves to part + 1. For example, part 63
                    // sends rows 0–63, and the next page starts at 64.
                    currRowToPrintI = 0;
                    PageCount = PageCount + 1;
                    if (lastRowPrintedI < 0) {
                        lastRowPrintedI = 0;
                    }
                    print();
                    prtdistS = lastdistS;
                    prtschS = lastschS;
                    lastRowPrintedI = part + 1;
                    if (pgbreakBool == true) {
                        PageCount = 0;
                        pgbreakBool = false;

                        gd[part] = lastgdS;
                        course[part] = lastcourseS;
                        teacher[part] = lastteaS;
                        cp[part] = lastcpS;
                        codes[part] = lastcodesS;
                        dists[part] = lastdistS;
                        schs[part] = lastschS;
                        lastRowPrintedI = part;
                    }
                }
            }

            // Sends the last partial page, even if it is empty, from lastRowPrintedI onward. With
            // exactly 64 rows, a second page with only headers and footer is sent.
            try {
                PageCount = PageCount + 1;
                prtdistS = lastdistS;
                prtschS = lastschS;
                if (lastRowPrintedI < 0) {
                    lastRowPrintedI = lastRowPrintedI + 1;
                }
                print();
            } catch (Exception printLastEx) {
                System.out.println("exception printLastEx is:  " + printLastEx);
                System.out.println("was unable to print remaining sections");
            }

            // Closing the modal dialog lets FullPrintJob return. A cancelled run returns earlier
            // and leaves the dialog open.
            cancelDialog.dispose();
        }
    }

    /**
     * Trims the value, then pads or truncates it to exactly lenI characters. Spaces go on the
     * right when rightappendBool is true, otherwise on the left. For example, "Smith" with 15
     * becomes "Smith" followed by ten spaces. A 20-character course name with 16 keeps its first
     * 16 characters. Null is treated as an empty string.
     */
    String fixFieldLen(String valS, int lenI, boolean rightappendBool) {
        String returnStrS = "";
        if (valS == null) {
            valS = "";
        }
        valS = valS.trim();
        try {
            returnStrS = valS;
            // Pad or truncate to the requested length
            if (returnStrS.length() != lenI) {
                if (returnStrS.length() < lenI) {
                    if (rightappendBool) {
                        do {
                            returnStrS = returnStrS + " ";
                        } while (returnStrS.length() < lenI);
                    } else {
                        do {
                            returnStrS = " " + returnStrS;
                        } while (returnStrS.length() < lenI);
                    }

                } else {
                    // This substring runs only when the value is longer than lenI. If it fails,
                    // the result falls back to lenI spaces.
                    try {
                        returnStrS = returnStrS.substring(0, lenI);
                    } catch (Exception extValEx) {
                        System.out.println("in 'fixFieldLen', exception extValEx is:  " + extValEx);
                        System.out.println("valS was:  " + valS + ", lenI was:  " + lenI);
                        returnStrS = "";
                        do {
                            returnStrS = returnStrS + " ";
                        } while (returnStrS.length() < lenI);
                    }
                }

            }
        } catch (Exception fixLenEx) {
            System.out.println("in 'fixFieldLen', exception fixLenEx is:  " + fixLenEx);
            do {
                returnStrS = returnStrS + " ";
            } while (returnStrS.length() < lenI);
        }
        return returnStrS;
    }

    /**
     * Read-only model over the caller's code rows, with every column typed as String. The row and
     * column counts are fixed when the model is built.
     */
    class objfuncFLoadSelModel extends AbstractTableModel {

        public objfuncFLoadSelModel(Vector dataSource, Vector headers, int numTableRows, int numTableCols) {
            obj = dataSource;
            h = headers;
            numRowsI = numTableRows;
            numColsI = numTableCols;
        }

        public boolean isCellEditable(int row, int col) {
            return false;
        }

        public int getRowCount() {
            return numRowsI;
        }

        public int getColumnCount() {
            return numColsI;
        }

        public Object getValueAt(int row, int col) {
            return ((Vector) obj.elementAt(row)).elementAt(col);
        }

        /**
         * Replaces a whole row. The value must be a Vector, and the column index is ignored. Any
         * other type throws ClassCastException, which is only logged.
         */
        public void setValueAt(Object myRowVectorV, int myRowI, int myColI) {
            try {
                Vector myRowV = new Vector(1, 1);
                myRowV = (Vector) myRowVectorV;
                obj.setElementAt(myRowV, myRowI);
                try {
                    fireTableRowsUpdated(myRowI, myRowI);
                } catch (Exception e) {
                    System.out.println(e);
                    System.out.println("Exception in 'setValueAt' of 'auditMasterSchedule'. Unable to change table");
                    return;
                }
            } catch (Exception setValueEx) {
                System.out.println("in method 'setValueAt' of model for tea table, exception setValueEx is:  " + setValueEx);
            }
        }

        public Class getColumnClass(int col) {
            Class returnClass = String.class;
            return returnClass;
        }

        /**
         * The header entry is returned as is, except when MiscFunctions.isEmptyOrNull reports it
         * empty, in which case "" is returned. Header entries must be Strings for the cast.
         */
        public String getColumnName(int col) {
            String s = (String) h.get(col);
            if (MiscFunctions.isEmptyOrNull(s)) {
                s = "";
            }
            return s;
        }
        Vector obj = new Vector(1, 1);
        Vector h = new Vector(1, 1);
        int numRowsI;
        int numColsI;
    }

    /**
     * Gives callers the Observable that assigncodes notifies after each assignment, so they can
     * register observers.
     */
    public Observable observable() {
        return observable_;
    }

    /**
     * In Observable, setChanged and clearChanged are protected. Overriding them as public lets
     * assigncodes mark and clear changes from the enclosing class.
     */
    public class MyObservable extends Observable {

        public void clearChanged() {
            super.clearChanged();
        }

        public void setChanged() {
            super.setChanged();
        }

        public void notifyObservers() {
            super.notifyObservers();
        }
    }
}
