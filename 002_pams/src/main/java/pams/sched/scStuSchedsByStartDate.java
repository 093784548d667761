package pams.sched;

import PamsCoreLib.misc.miscCreateYearVector;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.misc.DataLink;
import pams.misc.DisplayMessage;
import pams.misc.ExcelAdapter;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.GetCurrYear;
import pams.misc.MiscFunctions;
import pams.misc.TableSorter;
import pams.misc.miscDoTerms;
import pams.misc.miscPrintJasperReport;
import pams.misc.secadd;
import pams.misc.showDialog;

/**
 * 
 * This class is the gui for
 * 'Student Schedules by Start Date' report
 * 
 */

public class scStuSchedsByStartDate extends JFrame {

    /**
     * Permission code for this program: secadd's passType when master's pk is "Y", otherwise "RW".
     * The value "NA" ends the constructor early; the shown code only writes this field after that.
     */
    String PermitS = "";

    /**
     * District being reported. It starts as master's district, may be replaced by secadd, and is
     * then overwritten by the district combo handler and by OK. getStudents binds it in the query
     * and uses it in the calsdatesHM lookup key.
     */
    String schoolDistrictS = ""; // to process
    /**
     * School the program was launched for. "700" means the whole district: every sponsor district
     * is offered and every school of the district is listed. Any other value limits both lists to
     * the launch district and school.
     */
    String schoolNumberS = "";
    /**
     * schoolYearS follows the year combo and OK. saveYrS keeps the year found at start, which
     * seeds the year list and the first start-date lookup.
     */
    String schoolYearS = "";
    String saveYrS = "";
    /**
     * District found at start. readSponsorDistrictNumbers filters on it, and
     * createSchoolSelectionTable falls back to it when schoolDistrictS is empty.
     */
    String origDistrictS = "";

    /**
     * Defaults to today's date as MM/dd/yyyy. OK empties it when Active Only is off, and an empty
     * value drops the withdrawal clause from the query and prints as "NOT USED".
     */
    String asofdateS = ""; // if student withdrawn before this date then don't process

    /**
     * Kept as strings but passed through Integer.parseInt in getStudents, so they must hold
     * integers such as "-1" or "12". OK replaces both with the grade combo selections before any
     * query runs.
     */
    String stugdFromS = "-1"; // use these grades when getting the students to report
    String stugdToS = "12";

    /**
     * Slashed month/day/year text. It is bound to to_date with the mask MM/DD/YYYY, and
     * getStudents also splits datefromS by character position.
     */
    String datefromS = ""; // date range for the schedule records' start dates
    String datetoS = "";

    /**
     * Cached result of the type 10 calendar query for one year, and the statement that produced
     * it. getCalendarDateType10 reuses calRS while it has rows; setting it to null forces a new
     * query.
     */
    ResultSet calRS;
    PreparedStatement calPS;

    // required program variables
    Master master;
    /**
     * Database link created in the constructor. Every query in this class is prepared through it.
     */
    DataLink dlink = null;

    /**
     * True while the constructor builds the window and again after closeall. The year and district
     * combo handlers do nothing while it is true.
     */
    boolean firstSetBool = true; // true during processing of a method called from the constructor

    /**
     * panelbg colours the permission-denied dialog. The other three colours are only cleared by
     * closeall in the shown code.
     */
    Color panelbg = new Color(102, 153, 153);
    Color yellowColor = new Color(250, 251, 206);
    Color greenColor = new Color(204, 255, 204);
    Color ltBlueC = new Color(200, 250, 250);

    /**
     * Helper that shows and closes the "red box" help panel. getsetup replaces it with a fresh
     * instance each time it runs.
     */
    scUtility scu = new scUtility();

    /**
     * Defaults used until the constructor reads the real screen size. getsetup uses these values
     * to place the setup dialog and size the help box.
     */
    int screenHeight = 600;
    int screenWidth = 800;

    /**
     * Sorters wrapping the school selection model and the main results model. Each is replaced
     * whenever its table is rebuilt.
     */
    TableSorter schselTblSorter;
    TableSorter mainTblSorter;

    scstuschedsbydateSchSelTblModel schseltblModel;
    /**
     * Check boxes handed to each sorter's header listener. When one is selected, a change listener
     * sets that sorter's editing flag to true; a press on the table header sets the flag back to
     * false.
     */
    JCheckBox schselTblSelCBox = new JCheckBox();
    JCheckBox mainTblSelCBox = new JCheckBox();

    /**
     * Backing data for the district and year combos. initComponents builds the combos directly on
     * these vectors, so the constructor must fill them first.
     */
    Vector districtsV = new Vector(1, 1);
    Vector yearsV = new Vector(1, 1);

    /**
     * Maps a district string to a Vector of zero-padded school numbers checked on the setup
     * screen. OK rebuilds it, createSchoolSelectionTable reads it to re-check rows, and
     * getStudents builds its school list from it.
     */
    HashMap selschoolsHM = new HashMap(); // to contain vectors of selected schools
    /**
     * Key is the district followed by the padded school number; district "12" and school "034"
     * give "12034". Schools without a type 10 start date get no entry.
     */
    HashMap calsdatesHM = new HashMap(); // school start dates from type 10 calendar records,
    // keyed by district number and school number

    /**
     * Creates new form scStuSchedsByStartDate
     * 
     * @param m
     *            pams' master object
     */
    public scStuSchedsByStartDate(Master m) {
        // The steps run in a fixed order. Permission and district come first, then the database
        // link, the year, and the district and year vectors the combos need. initComponents
        // follows, then the start-date lookup, which needs dlink and the date fields, and finally
        // getsetup, whose modal dialog blocks. An exception at any step is printed, and the window
        // stays as far as it was built.
        try {
            master = m;

            schoolDistrictS = m.getDistrict();
            schoolNumberS = m.getSchool();

            // is the user permissioned for this program?
            if (m.pk.equalsIgnoreCase("Y")) {
                // get the user's permissions for application and district
                secadd thisAdd = new secadd(m, "Schedule",
                                "Student Schedules By Start Date");
                // secadd supplies the permission code and may also replace the district and school
                // taken from master.
                PermitS = thisAdd.passType;
                schoolDistrictS = thisAdd.schoolDistrictS;
                schoolNumberS = thisAdd.schoolNumberS;

                // show permission denied
                if (PermitS.equals("NA")) {
                    // For "NA", a small dialog shows the denial and the constructor returns before
                    // dlink, the components and the setup dialog exist. The frame is therefore
                    // never laid out or shown.
                    JDialog messWindow = new JDialog();
                    Container tempCon = messWindow.getContentPane();
                    tempCon.setLayout(new GridLayout(1, 1));
                    tempCon.setBackground(panelbg);
                    JLabel WarningMessage = new JLabel("Permission Denied.");
                    tempCon.add(WarningMessage);
                    messWindow.setBounds(150, 250, 500, 50);
                    messWindow.setVisible(true);
                    return;
                }
            } else {
                // When master's pk is anything other than "Y" (compared ignoring case), no
                // permission check is made and read/write is assumed.
                PermitS = "RW";
            }

            try {
                // If DataLink fails, dlink stays null. The sponsor and calendar reads then fail
                // inside their own try blocks and return empty values, leaving the combos and date
                // fields empty.
                dlink = new DataLink(master);
            } catch (Exception setdl) {
                setdl.printStackTrace();
            }

            try {
                // GetCurrYear supplies the current year string. A null result becomes "" so the
                // trim that follows cannot throw.
                GetCurrYear cy = new GetCurrYear();
                schoolYearS = cy.getDate();
                cy = null;
            } catch (Exception getyr) {
                getyr.printStackTrace();
                System.out.println("exception getyr is:  " + getyr.toString());
            }
            if (schoolYearS == null) {
                schoolYearS = "";
            }
            schoolYearS = schoolYearS.trim();
            // The year is saved before the year combo can change schoolYearS.
            saveYrS = schoolYearS;

            if (schoolDistrictS == null) {
                schoolDistrictS = "";
            }
            schoolDistrictS = schoolDistrictS.trim();
            // origDistrictS must be set before readSponsorDistrictNumbers runs, because that
            // method filters on it when the launch school is not "700".
            origDistrictS = schoolDistrictS;

            if (schoolNumberS == null) {
                schoolNumberS = "";
            }
            schoolNumberS = schoolNumberS.trim();

            // screen sizes
            
            screenHeight = (int) Toolkit.getDefaultToolkit().getScreenSize().getHeight();

            // The full screen size in pixels replaces the 800x600 defaults, so the setup dialog
            // can be pinned to the lower right corner.
            screenWidth = (int) Toolkit.getDefaultToolkit().getScreenSize().getWidth();
           
            try {
                // Reads district numbers from the sponsor file for the current year, ordered by
                // district. A failure leaves districtsV as it was or null, and null is replaced by
                // an empty vector.
                districtsV = readSponsorDistrictNumbers(schoolYearS, true);
            } catch (Exception getdists) {
                getdists.printStackTrace();
                System.out.println("exception getdists is:  " + getdists.toString());
            }
            if (districtsV == null) {
                districtsV = new Vector(1, 1);
            }

            // create vector of years for combo box
            miscCreateYearVector mcy = new miscCreateYearVector();
            // Builds the year choices for the combo from the saved year.
            yearsV = mcy.getYears(saveYrS, 5, 7);
            if (yearsV == null) {
                yearsV = new Vector(1, 1);
            }

            // set the as of date
            SimpleDateFormat dateform = new SimpleDateFormat();
            // Today's date in the same month/day/four-digit-year order that the to_date mask
            // MM/DD/YYYY expects later.
            String dateformat = "MM/dd/yyyy";
            dateform.applyPattern(dateformat);
            GregorianCalendar realDate = new GregorianCalendar();
            String currdate = dateform.format(realDate.getTime());
            asofdateS = currdate;
            if (asofdateS == null) {
                asofdateS = "";
            }
            asofdateS = asofdateS.trim();

            if (asofdateS == null) {
                asofdateS = "";
            }
            asofdateS = asofdateS.trim();

            // initComponents builds both the frame and the setup dialog. firstSetBool is cleared
            // only afterwards, so the combo handlers ignore anything raised while the combos are
            // created.
            initComponents();
            firstSetBool = false;

            // The frame's default close operation is DO_NOTHING_ON_CLOSE, so this listener is what
            // releases the fields and disposes the frame when it is closed from the title bar.
            addWindowListener(new WindowAdapter() {
                public void windowClosing(WindowEvent e) {
                    closeall();
                    setVisible(false);
                    dispose();
                }
            });

            setTitle("Student Schedules By Start Date      scStuSchedsByStartDate    "
                            + getVersion());

            // The main frame appears before getsetup opens the modal setup dialog over it.
            setVisible(true);

            // get the school's start date from the calendar
            datefromS = getCalendarDateType10(saveYrS, schoolDistrictS, schoolNumberS);
            // Start date of the launch school from its type 10 calendar row. The lookup returns ""
            // when no row matches or the read fails.
            if (datefromS == null) {
                datefromS = "";
            }
            datefromS = datefromS.trim();
            // When the school has no type 10 row, the district-wide row stored under school "700"
            // is used instead. A launch school of "700" has nothing further to fall back to.
            if (datefromS.equals("") && !schoolNumberS.equals("700")) {
                // get the beginning date from the 700 record for the district
                datefromS = getCalendarDateType10(saveYrS, schoolDistrictS, "700");
            }
            if (datefromS == null) {
                datefromS = "";
            }
            datefromS = datefromS.trim();

            // The end of the range defaults to today, the same value as the as-of date.
            datetoS = asofdateS;
            if (datetoS == null) {
                datetoS = "";
            }
            datetoS = datetoS.trim();

            dateFromTF.setText(datefromS);
            dateToTF.setText(datetoS);

            // With the setup dialog modal, getsetup does not return until that dialog is hidden.
            getsetup();
        } catch (Exception constructprog) {
            constructprog.printStackTrace();
            System.out.println("exception constructprog is:  " + constructprog.toString());
        }
    }

    /**
     * method to show the setup screen
     */
    void getsetup() {
        // Hides and releases any help box left by the previous scUtility. Any exception is ignored
        // so that a box that was never shown does not stop the setup screen.
        try {
            scu.redBoxDlg.setVisible(false);
            scu.redBoxDlg = null;
            scu.closeAll();
            scu = null;
        } catch (Exception closescu1) {
        }

        // A fresh helper for the help box shown beside the setup dialog.
        scu = new scUtility();

        setupDial.setSize(new Dimension(580, 600));

        // The school list is rebuilt on every call so it reflects the current year, district and
        // last selections.
        createSchoolSelectionTable(setupDial.getContentPane());

        try {
            // Closing the setup dialog from its title bar also closes the help box; the main frame
            // stays open.
            setupDial.addWindowListener(new WindowAdapter() {
                public void windowClosing(WindowEvent e) {
                    try {
                        scu.redBoxDlg.setVisible(false);
                        scu.redBoxDlg = null;
                        scu.closeAll();
                    } catch (Exception closesetupdia) {
                    }
                }
            });

            // Places the dialog at the lower right. On a 1280x1024 screen with the 580x600 dialog,
            // x is 1280-580 = 700 and y is 1024-600-30 = 394. On smaller screens both values are
            // clamped to 2, so the dialog never starts off the left or top edge.
            int xposI = screenWidth - setupDial.getWidth();
            int yposI = screenHeight - setupDial.getHeight() - 30;
            if (xposI < 2) {
                xposI = 2;
            }
            if (yposI < 2) {
                yposI = 2;
            }

            setupDial.setLocation(xposI, yposI);

            try {
                // Loads the help text stored under the bracketed key. Any failure in this block
                // shows a message and still lets the setup dialog open.
                String msg = scu.readFile("[helpscStuSchedsByStartDate]");
                scu.manualsetredBoxBool = true;
                // The help box takes 90 percent of the width left of the dialog, cut to whole
                // pixels by dropping everything from the decimal point of Double.toString. With
                // the dialog at x 700, the width is 630.0, which gives "630". The box is then
                // placed at x 700-630 = 70, with the same top and height as the dialog.
                double sizeDbl = (screenWidth - setupDial.getWidth()) * 0.9;
                String sizeS = Double.toString(sizeDbl);
                if (sizeS == null) {
                    sizeS = "";
                }
                sizeS = sizeS.trim();
                if (sizeS.equals("")) {
                    sizeS = "0";
                }
                if (sizeS.indexOf(".", 0) > -1) {
                    sizeS = sizeS.substring(0, sizeS.indexOf(".", 0));
                }
                int redwidthI = Integer.parseInt(sizeS);

                scu.xposI = setupDial.getX() - redwidthI;
                scu.yposI = setupDial.getY();
                scu.showRedBox(setupDial, msg,
                                "Student Schedules By Start Date Report 02/16/2009",
                                redwidthI, setupDial.getHeight(), false, true);
            } catch (Exception showsetupDial) {
                System.out.println("exception showsetupDial is:  "
                                + showsetupDial.toString());
                new showDialog(getContentPane(),
                                "Unable to show the 'red box' help screen.", true);
            }

            // Because setupDial is modal, setVisible(true) returns only after OK, CANCEL or the
            // title bar hides it. toFront and toBack therefore run after the dialog has closed.
            setupDial.setVisible(true);
            setupDial.toFront();
            toBack();
        } catch (Exception showsetup) {
            showsetup.printStackTrace();
            System.out.println("exception showsetup is:  " + showsetup.toString());
        }
    }

    /**
     * method to get the starting date for a district and school from a type 10 record
     * 
     * @param inyrS  - year
     * @param indistS  - district
     * @param inschS  - school
     * @return -
     * a string containing a date in string format
     */
    String getCalendarDateType10(String inyrS, String indistS, String inschS) {
        // Returns the type 10 start date for one district and school, passed through FormatDate
        // and MiscFunctions.makeDate. It returns "" when nothing matches or the read fails, and
        // any exception is printed and swallowed.
        String rdateS = "";

        try {
            // Null arguments become "" and all are trimmed, so they compare equal to the trimmed
            // database values.
            if (inyrS == null) {
                inyrS = "";
            }
            inyrS = inyrS.trim();
            if (indistS == null) {
                indistS = "";
            }
            indistS = indistS.trim();
            if (inschS == null) {
                inschS = "";
            }
            inschS = inschS.trim();
            
            // The query runs only when calRS is absent or holds no rows; otherwise the cached rows
            // are scanned again. The query filters on year alone, so a cached set belongs to the
            // year of the call that built it, which is why callers set calRS to null when the year
            // changes.
            if (calRS == null || !calRS.first()) {
                String cselS = "select distinct clstart,cldistrict,clschool from calendar "
                                + "where cltype='10' " + "and clyear=? ";

                calPS = dlink.prepareStatement(cselS, false);
                calPS.setString(1, inyrS);
                calRS = calPS.executeQuery();
            }
            // first() rewinds the cursor, so each call searches from the top. The scan compares
            // the trimmed district, then the trimmed school, and stops at the first match. If
            // several distinct start dates exist for one school, only the first row read is used.
            if (calRS != null && calRS.first()) {
                do {
                    String cdistS = calRS.getString("cldistrict");
                    String cschnumS = calRS.getString("clschool");
                    if (cdistS == null) {
                        cdistS = "";
                    }
                    cdistS = cdistS.trim();
                    if (cdistS.equals(indistS)) {
                        if (cschnumS == null) {
                            cschnumS = "";
                        }
                        cschnumS = cschnumS.trim();
                        if (cschnumS.equals(inschS)) {
                            rdateS = calRS.getString("clstart");
                            break;
                        }
                    }
                } while (calRS.next());
            }
        } catch (Exception gettype10date) {
            gettype10date.printStackTrace();
        }

        // Only a found date is reformatted. makeDate receives "/" and the values 11, 8 and 9
        // unchanged, and its output is what fills the date fields and the calsdatesHM entries.
        if (rdateS == null) {
            rdateS = "";
        }
        rdateS = rdateS.trim();
        if (!rdateS.equals("")) {
            FormatDate fd = new FormatDate(rdateS);
            String formDateStr = fd.returnFormattedDate;
            rdateS = MiscFunctions.makeDate(formDateStr, "/", 11, 8, 9);
        }
        if (rdateS == null) {
            rdateS = "";
        }
        rdateS = rdateS.trim();

        return rdateS;
    }

    /**
     * method to get a GetADate control date
     * 
     * @param datetxt  - the text control to use for the date
     * @param inpane  - container to use for the GetADate control
     */
    void showDate(JTextField datetxt, Container inpane) {
        // Takes the field's current text as the starting value of a GetADate picker and writes the
        // picked date back in the same format getCalendarDateType10 produces.
        String curDateStr = datetxt.getText();

        try {
            // if six characters are in the search field convert them to MM/DD/YY
            if (curDateStr.length() == 6) {
                String month = curDateStr.substring(0, 2);
                String day = curDateStr.substring(2, 4);
                String year = curDateStr.substring(4, 6);

                curDateStr = month + "/" + day + "/" + year;
            }
            // if eight digits are in the search field convert them to MM/DD/YYYY
            else if (curDateStr.length() == 8 && curDateStr.indexOf("/") < 0) {
                String month = curDateStr.substring(0, 2);
                String day = curDateStr.substring(2, 4);
                String year = curDateStr.substring(4, 8);

                curDateStr = month + "/" + day + "/" + year;
            }
            if (curDateStr != null) {
                curDateStr = curDateStr.trim();
            }

            // GetADate is seeded with the normalised text, and its UsersInputDate is read back. A
            // null value becomes "" before formatting.
            GetADate newDate = new GetADate(curDateStr);

            String newDateStr = newDate.UsersInputDate;
            if (newDateStr == null) {
                newDateStr = "";
            }

            FormatDate fd = new FormatDate(newDateStr);
            String formDateStr = fd.returnFormattedDate;

            String finDateStr = MiscFunctions.makeDate(formDateStr, "/", 11, 8, 9);

            // The field is overwritten with whatever the formatting chain returns.
            datetxt.setText(finDateStr);
        } catch (Exception showgetasofdateerr) {
            // On any failure the field keeps its old text. A message is shown over inpane when one
            // is given.
            System.out.println("exception showgetasofdateerr is:  " + showgetasofdateerr);

            if (inpane != null) {
                try {
                    new showDialog(inpane, "Unable to show the date dialog", true);
                } catch (Exception showasofdateerrdia) {
                }
            }
        }
    }

    // set up the gui
    private void initComponents() {// GEN-BEGIN:initComponents
        // Every component of both windows is created first, because the layouts and listeners
        // below refer to them. The year and district combos are built on yearsV and districtsV, so
        // those vectors must already be filled.
        setupDial = new JDialog();
        setupMainPanel = new JPanel();
        setupTopPanel = new JPanel();
        yearDistPanel = new JPanel();
        yearLabel = new JLabel();
        districtLabel = new JLabel();
        yearCombo = new JComboBox(yearsV);
        districtCombo = new JComboBox(districtsV);
        dateFromLabel = new JLabel();
        dateToLabel = new JLabel();
        dateFromTF = new JTextField();
        dateToTF = new JTextField();
        stuCriteriaPanel = new JPanel();
        gdfromLabel = new JLabel();
        gdtoLabel = new JLabel();
        gdFromCombo = new JComboBox();
        gdToCombo = new JComboBox();
        activeOnlyjRadioButton = new JRadioButton();
        asofdatejTextField = new JTextField();
        setupMiddlePanel = new JPanel();
        schSelScrollPane = new JScrollPane();
        schSelTable = new JTable();
        setupBottomPanel = new JPanel();
        setupButtonPanel = new JPanel();
        setupokButton = new JButton();
        setupcancelButton = new JButton();
        mainPanel = new JPanel();
        topPanel = new JPanel();
        topInfoLabel = new JLabel();
        midPanel = new JPanel();
        mainTblScroll = new JScrollPane();
        mainTbl = new JTable();
        botPanel = new JPanel();
        printB = new JButton();
        setupB = new JButton();
        helpB = new JButton();
        termsB = new JButton();
        quitB = new JButton();

        // The setup dialog is modal: setVisible(true) blocks its caller until the dialog is
        // hidden. Closing it from the title bar disposes it, and SETUP can show it again later.
        setupDial.setDefaultCloseOperation(
                        javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setupDial.setTitle("Student Schedules By Start Date  " + getVersion());
        setupDial.setBackground(new java.awt.Color(102, 153, 153));
        setupDial.setMinimumSize(new java.awt.Dimension(560, 600));
        setupDial.setModal(true);
        setupMainPanel.setBackground(new java.awt.Color(102, 153, 153));
        setupTopPanel.setBackground(new java.awt.Color(102, 153, 153));
        setupTopPanel.setPreferredSize(new java.awt.Dimension(100, 80));
        yearDistPanel.setBackground(new java.awt.Color(102, 153, 153));
        yearDistPanel.setBorder(BorderFactory.createTitledBorder(""));
        yearLabel.setText("Year");
        districtLabel.setText("District");
        // Both combos are preselected before their action listeners are attached, so these initial
        // selections do not reach the handlers.
        yearCombo.setSelectedItem(schoolYearS);
        yearCombo.setPreferredSize(new java.awt.Dimension(22, 24));
        yearCombo.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                yearComboActionPerformed(evt);
            }
        });

        districtCombo.setSelectedItem(schoolDistrictS);
        districtCombo.setMinimumSize(new java.awt.Dimension(20, 16));
        districtCombo.setPreferredSize(new java.awt.Dimension(20, 24));
        districtCombo.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                districtComboActionPerformed(evt);
            }
        });

        dateFromLabel.setText("Dates");
        dateToLabel.setText("To");
        dateFromTF.setToolTipText("Select/enter starting date for schedule records");
        // A press in either range field opens the date picker through showDate rather than relying
        // on typed text.
        dateFromTF.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mousePressed(java.awt.event.MouseEvent evt) {
                dateFromTFMousePressed(evt);
            }
        });

        dateToTF.setToolTipText("Select/enter ending date for schedule records");
        dateToTF.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mousePressed(java.awt.event.MouseEvent evt) {
                dateToTFMousePressed(evt);
            }
        });

        // Lays out the year and district row above the date range row. Widths are fixed pixel
        // sizes, with a stretchable gap on the right.
        final GroupLayout grouplayout = new GroupLayout(yearDistPanel);
        yearDistPanel.setLayout(grouplayout);
        grouplayout.setHorizontalGroup(grouplayout.createParallelGroup(
                        Alignment.LEADING).addGroup(
                        grouplayout.createSequentialGroup().addContainerGap()
                                        .addGroup(
                                                        grouplayout.createParallelGroup(
                                                                        Alignment.TRAILING)
                                                                        .addGroup(
                                                                                        grouplayout.createSequentialGroup()
                                                                                                        .addComponent(
                                                                                                                        yearLabel)
                                                                                                        .addGap(19,
                                                                                                                        19,
                                                                                                                        19))
                                                                        .addGroup(
                                                                                        grouplayout.createSequentialGroup()
                                                                                                        .addComponent(
                                                                                                                        dateFromLabel)
                                                                                                        .addGap(18,
                                                                                                                        18,
                                                                                                                        18))
                                        ).addGroup(
                                                        grouplayout.createParallelGroup(
                                                                        Alignment.LEADING)
                                                                        .addGroup(
                                                                                        grouplayout.createSequentialGroup()
                                                                                                        .addComponent(
                                                                                                                        dateFromTF,
                                                                                                                        GroupLayout.PREFERRED_SIZE,
                                                                                                                        85,
                                                                                                                        GroupLayout.PREFERRED_SIZE)
                                                                                                        .addPreferredGap(
                                                                                                                        ComponentPlacement.RELATED)
                                                                                                        .addComponent(
                                                                                                                        dateToLabel)
                                                                                                        .addGap(18,
                                                                                                                        18,
                                                                                                                        18)
                                                                                                        .addComponent(
                                                                                                                        dateToTF,
                                                                                                                        GroupLayout.PREFERRED_SIZE,
                                                                                                                        83,
                                                                                                                        GroupLayout.PREFERRED_SIZE)
                                                                        ).addGroup(
                                                                        grouplayout.createSequentialGroup()
                                                                                        .addComponent(
                                                                                                        yearCombo,
                                                                                                        GroupLayout.PREFERRED_SIZE,
                                                                                                        58,
                                                                                                        GroupLayout.PREFERRED_SIZE)
                                                                                        .addGap(18,
                                                                                                        18,
                                                                                                        18)
                                                                                        .addComponent(
                                                                                                        districtLabel)
                                                                                        .addPreferredGap(
                                                                                                        ComponentPlacement.RELATED)
                                                                                        .addComponent(
                                                                                                        districtCombo,
                                                                                                        GroupLayout.PREFERRED_SIZE,
                                                                                                        55,
                                                                                                        GroupLayout.PREFERRED_SIZE))
                                        ).addContainerGap(GroupLayout.DEFAULT_SIZE,
                                                        Short.MAX_VALUE)));
        grouplayout.setVerticalGroup(grouplayout.createParallelGroup(
                        Alignment.LEADING).addGroup(
                        Alignment.TRAILING,
                        grouplayout.createSequentialGroup().addContainerGap()
                                        .addGroup(
                                                        grouplayout.createParallelGroup(
                                                                        Alignment.BASELINE)
                                                                        .addComponent(
                                                                                        yearLabel)
                                                                        .addComponent(
                                                                                        yearCombo,
                                                                                        GroupLayout.PREFERRED_SIZE,
                                                                                        GroupLayout.DEFAULT_SIZE,
                                                                                        GroupLayout.PREFERRED_SIZE)
                                                                        .addComponent(
                                                                                        districtLabel)
                                                                        .addComponent(
                                                                                        districtCombo,
                                                                                        GroupLayout.PREFERRED_SIZE,
                                                                                        GroupLayout.DEFAULT_SIZE,
                                                                                        GroupLayout.PREFERRED_SIZE))
                                        .addPreferredGap(ComponentPlacement.RELATED,
                                                        13, Short.MAX_VALUE)
                                        .addGroup(
                                                        grouplayout.createParallelGroup(
                                                                        Alignment.BASELINE)
                                                                        .addComponent(
                                                                                        dateFromTF,
                                                                                        GroupLayout.PREFERRED_SIZE,
                                                                                        GroupLayout.DEFAULT_SIZE,
                                                                                        GroupLayout.PREFERRED_SIZE)
                                                                        .addComponent(
                                                                                        dateToLabel)
                                                                        .addComponent(
                                                                                        dateToTF,
                                                                                        GroupLayout.PREFERRED_SIZE,
                                                                                        GroupLayout.DEFAULT_SIZE,
                                                                                        GroupLayout.PREFERRED_SIZE)
                                                                        .addComponent(
                                                                                        dateFromLabel))
                                        .addContainerGap()));
        // The criteria panel holds the grade range, the Active Only switch and the as-of date.
        stuCriteriaPanel.setBackground(new java.awt.Color(102, 153, 153));
        stuCriteriaPanel.setBorder(BorderFactory.createTitledBorder(
                        "Student Criteria"));
        stuCriteriaPanel.setToolTipText("Select to include records scheduled before school started");
        stuCriteriaPanel.setAutoscrolls(true);
        gdfromLabel.setText("Gd From");
        gdtoLabel.setText("To");
        // Grade choices run "-1", "00" through "12", and "99". Each must parse as an integer
        // because getStudents binds them with Integer.parseInt. From starts at "-1" and To is set
        // to "99", so the default range takes every listed grade.
        gdFromCombo.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "-1",
                        "00", "01", "02", "03", "04", "05", "06", "07", "08", "09",
                        "10", "11", "12", "99" }));
        gdToCombo.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "-1",
                        "00", "01", "02", "03", "04", "05", "06", "07", "08", "09",
                        "10", "11", "12", "99" }));
        gdToCombo.setSelectedItem("99");
        // Active Only starts selected. It is a lone radio button outside any button group, so each
        // click toggles it. When it is off at OK, the as-of date is cleared and the withdrawal
        // filter is left out of the query.
        activeOnlyjRadioButton.setBackground(new java.awt.Color(102, 153, 153));
        activeOnlyjRadioButton.setSelected(true);
        activeOnlyjRadioButton.setText("Active Only");
        asofdatejTextField.setText(asofdateS);
        // A press in the as-of field opens the same date picker as the range fields.
        asofdatejTextField.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mousePressed(java.awt.event.MouseEvent evt) {
                asofdatejTextFieldMousePressed(evt);
            }
        });

        // Enter in the as-of field reaches a handler that does nothing.
        asofdatejTextField.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                asofdatejTextFieldActionPerformed(evt);
            }
        });

        // Puts the grade range on the first row and Active Only with its date on the second,
        // right-aligned inside the titled border.
        final GroupLayout grouplayout2 = new GroupLayout(stuCriteriaPanel);
        stuCriteriaPanel.setLayout(grouplayout2);
        grouplayout2.setHorizontalGroup(grouplayout2.createParallelGroup(
                        Alignment.LEADING).addGroup(
                        Alignment.TRAILING,
                        grouplayout2.createSequentialGroup().addContainerGap(21,
                                        Short.MAX_VALUE).addGroup(
                                        grouplayout2.createParallelGroup(Alignment.LEADING)
                                                        .addGroup(
                                                                        grouplayout2.createSequentialGroup()
                                                                                        .addComponent(
                                                                                                        gdfromLabel)
                                                                                        .addPreferredGap(
                                                                                                        ComponentPlacement.RELATED)
                                                                                        .addComponent(
                                                                                                        gdFromCombo,
                                                                                                        GroupLayout.PREFERRED_SIZE,
                                                                                                        52,
                                                                                                        GroupLayout.PREFERRED_SIZE))
                                                        .addComponent(
                                                                        activeOnlyjRadioButton))
                                        .addPreferredGap(ComponentPlacement.RELATED)
                                        .addGroup(
                                                        grouplayout2.createParallelGroup(
                                                                        Alignment.TRAILING)
                                                                        .addGroup(
                                                                                        grouplayout2.createSequentialGroup()
                                                                                                        .addComponent(
                                                                                                                        gdtoLabel)
                                                                                                        .addPreferredGap(
                                                                                                                        ComponentPlacement.RELATED)
                                                                                                        .addComponent(
                                                                                                                        gdToCombo,
                                                                                                                        GroupLayout.PREFERRED_SIZE,
                                                                                                                        52,
                                                                                                                        GroupLayout.PREFERRED_SIZE))
                                                                        .addComponent(
                                                                                        asofdatejTextField,
                                                                                        GroupLayout.PREFERRED_SIZE,
                                                                                        91,
                                                                                        GroupLayout.PREFERRED_SIZE))));
        grouplayout2.setVerticalGroup(grouplayout2.createParallelGroup(
                        Alignment.LEADING).addGroup(
                        grouplayout2.createSequentialGroup().addGroup(
                                        grouplayout2.createParallelGroup(Alignment.BASELINE)
                                                        .addComponent(gdfromLabel)
                                                        .addComponent(gdFromCombo,
                                                                        GroupLayout.PREFERRED_SIZE,
                                                                        GroupLayout.DEFAULT_SIZE,
                                                                        GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(gdtoLabel)
                                                        .addComponent(gdToCombo,
                                                                        GroupLayout.PREFERRED_SIZE,
                                                                        GroupLayout.DEFAULT_SIZE,
                                                                        GroupLayout.PREFERRED_SIZE))
                                        .addPreferredGap(
                                                        ComponentPlacement.UNRELATED)
                                        .addGroup(
                                                        grouplayout2.createParallelGroup(
                                                                        Alignment.BASELINE)
                                                                        .addComponent(
                                                                                        asofdatejTextField,
                                                                                        GroupLayout.PREFERRED_SIZE,
                                                                                        GroupLayout.DEFAULT_SIZE,
                                                                                        GroupLayout.PREFERRED_SIZE)
                                                                        .addComponent(
                                                                                        activeOnlyjRadioButton))
                                        .addContainerGap(GroupLayout.DEFAULT_SIZE,
                                                        Short.MAX_VALUE)));
        // The year/district box keeps its preferred width on the left, and the criteria box
        // stretches to fill the rest of the top band.
        final GroupLayout grouplayout3 = new GroupLayout(setupTopPanel);
        setupTopPanel.setLayout(grouplayout3);
        grouplayout3.setHorizontalGroup(grouplayout3.createParallelGroup(
                        Alignment.LEADING).addGroup(
                        grouplayout3.createSequentialGroup().addContainerGap()
                                        .addComponent(yearDistPanel,
                                                        GroupLayout.PREFERRED_SIZE,
                                                        GroupLayout.DEFAULT_SIZE,
                                                        GroupLayout.PREFERRED_SIZE)
                                        .addPreferredGap(ComponentPlacement.UNRELATED)
                                        .addComponent(stuCriteriaPanel,
                                                        GroupLayout.DEFAULT_SIZE,
                                                        GroupLayout.DEFAULT_SIZE,
                                                        Short.MAX_VALUE)));
        grouplayout3.setVerticalGroup(grouplayout3.createParallelGroup(
                        Alignment.LEADING).addGroup(
                        Alignment.TRAILING,
                        grouplayout3.createSequentialGroup().addContainerGap()
                                        .addGroup(
                                                        grouplayout3.createParallelGroup(
                                                                        Alignment.TRAILING)
                                                                        .addComponent(
                                                                                        stuCriteriaPanel,
                                                                                        Alignment.LEADING,
                                                                                        GroupLayout.DEFAULT_SIZE,
                                                                                        GroupLayout.DEFAULT_SIZE,
                                                                                        Short.MAX_VALUE)
                                                                        .addComponent(
                                                                                        yearDistPanel,
                                                                                        Alignment.LEADING,
                                                                                        GroupLayout.DEFAULT_SIZE,
                                                                                        GroupLayout.DEFAULT_SIZE,
                                                                                        Short.MAX_VALUE))
                                        .addContainerGap()));
        // The middle panel uses a one-cell grid so the school table's scroll pane fills it.
        // createSchoolSelectionTable removes and re-adds that scroll pane on every rebuild.
        setupMiddlePanel.setBackground(new java.awt.Color(102, 153, 153));
        setupMiddlePanel.setBorder(BorderFactory.createTitledBorder(
                        "SELECT SCHOOLS TO REPORT"));
        setupMiddlePanel.setLayout(new GridLayout(1, 1));
        schSelScrollPane.setMinimumSize(new java.awt.Dimension(0, 0));
        schSelScrollPane.setViewportView(schSelTable);
        setupMiddlePanel.add(schSelScrollPane);
        setupBottomPanel.setBackground(new java.awt.Color(102, 153, 153));
        setupBottomPanel.setMinimumSize(new java.awt.Dimension(0, 0));
        setupBottomPanel.setPreferredSize(new java.awt.Dimension(100, 40));
        // OK and CANCEL share a two-cell grid inside a bevel border.
        setupButtonPanel.setBorder(BorderFactory.createBevelBorder(1));
        setupButtonPanel.setMinimumSize(new java.awt.Dimension(0, 0));
        setupButtonPanel.setLayout(new GridLayout(1, 2));
        setupokButton.setText("OK");
        setupokButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                setupokButtonActionPerformed(evt);
            }
        });

        setupButtonPanel.add(setupokButton);
        setupcancelButton.setText("CANCEL");
        setupcancelButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                setupcancelButtonActionPerformed(evt);
            }
        });

        setupButtonPanel.add(setupcancelButton);
        setupBottomPanel.add(setupButtonPanel);
        // Stacks the top band at 121 pixels and the school list at 371 pixels, with the buttons
        // below at their preferred height.
        final GroupLayout grouplayout4 = new GroupLayout(setupMainPanel);
        setupMainPanel.setLayout(grouplayout4);
        grouplayout4.setHorizontalGroup(grouplayout4.createParallelGroup(
                        Alignment.LEADING).addGroup(
                        grouplayout4.createSequentialGroup()
                                        .addGroup(
                                                        grouplayout4.createParallelGroup(
                                                                        Alignment.LEADING)
                                                                        .addComponent(
                                                                                        setupBottomPanel,
                                                                                        GroupLayout.PREFERRED_SIZE,
                                                                                        515,
                                                                                        GroupLayout.PREFERRED_SIZE)
                                                                        .addComponent(
                                                                                        setupMiddlePanel,
                                                                                        GroupLayout.DEFAULT_SIZE,
                                                                                        570,
                                                                                        Short.MAX_VALUE)
                                                                        .addComponent(
                                                                                        setupTopPanel,
                                                                                        GroupLayout.PREFERRED_SIZE,
                                                                                        570,
                                                                                        GroupLayout.PREFERRED_SIZE))
                                        .addContainerGap()));
        grouplayout4.setVerticalGroup(grouplayout4.createParallelGroup(
                        Alignment.LEADING).addGroup(
                        grouplayout4.createSequentialGroup().addComponent(setupTopPanel,
                                        GroupLayout.PREFERRED_SIZE, 121,
                                        GroupLayout.PREFERRED_SIZE).addPreferredGap(
                                        ComponentPlacement.RELATED).addComponent(
                                        setupMiddlePanel,
                                        GroupLayout.PREFERRED_SIZE, 371,
                                        GroupLayout.PREFERRED_SIZE).addPreferredGap(
                                        ComponentPlacement.RELATED).addComponent(
                                        setupBottomPanel,
                                        GroupLayout.PREFERRED_SIZE,
                                        GroupLayout.DEFAULT_SIZE,
                                        GroupLayout.PREFERRED_SIZE)
                                        .addContainerGap(GroupLayout.DEFAULT_SIZE,
                                                        Short.MAX_VALUE)));
        // The setup main panel fills the whole dialog content pane in both directions.
        final GroupLayout grouplayout5 = new GroupLayout(setupDial.getContentPane());
        setupDial.getContentPane().setLayout(grouplayout5);
        grouplayout5.setHorizontalGroup(grouplayout5.createParallelGroup(
                        Alignment.LEADING).addComponent(setupMainPanel,
                        GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE,
                        Short.MAX_VALUE));
        grouplayout5.setVerticalGroup(grouplayout5.createParallelGroup(
                        Alignment.LEADING).addComponent(setupMainPanel,
                        GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE,
                        Short.MAX_VALUE));

        // The frame does nothing on its own when closed; the window listener added in the
        // constructor handles closing.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        setMinimumSize(new java.awt.Dimension(720, 580));
        getContentPane().setLayout(new GridLayout(1, 1));
        mainPanel.setBackground(new java.awt.Color(102, 153, 153));
        mainPanel.setMinimumSize(new java.awt.Dimension(343, 85));
        mainPanel.setPreferredSize(new java.awt.Dimension(720, 502));
        mainPanel.setLayout(new BorderLayout());
        topPanel.setBackground(new java.awt.Color(102, 153, 153));
        topPanel.setMinimumSize(new java.awt.Dimension(251, 24));
        topPanel.setPreferredSize(new java.awt.Dimension(720, 50));
        topInfoLabel.setText("Student Schedules By Start Date");
        topPanel.add(topInfoLabel);

        mainPanel.add(topPanel, BorderLayout.NORTH);

        midPanel.setBackground(new java.awt.Color(102, 153, 153));
        midPanel.setLayout(new GridLayout(1, 1));
        mainTblScroll.setPreferredSize(new java.awt.Dimension(452, 402));
        // Placeholder model with one empty row and fifteen headers. createScreensTable copies
        // these header names for every later model, so their order must match the fifteen values
        // per row built by getStudents.
        mainTbl.setModel(new DefaultTableModel(new Object[][] { { null, null, null,
                        null, null, null, null, null, null, null, null, null, null,
                        null, null } },
                        new String[] { "Sch", "Sidno", "Lastname", "Firstname",
                                        "Middlename", "Gd", "Eth", "G", "StartDate",
                                        "Section", "Teacher", "Course", "CGd", "Cp",
                                        "S" }) {
            // Every cell of the placeholder table is read-only.
            boolean[] canEdit = new boolean[] { false, false, false, false, false,
                            false, false, false, false, false, false, false, false,
                            false, false };

            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit[columnIndex];
            }
        });
        // Column and row selections both allow multiple intervals.
        mainTbl.setColumnSelectionAllowed(true);
        mainTbl.setMinimumSize(new java.awt.Dimension(165, 18));
        mainTbl.setPreferredSize(new java.awt.Dimension(1185, 18));
        mainTblScroll.setViewportView(mainTbl);
        mainTbl.getColumnModel().getSelectionModel().setSelectionMode(
                        ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        midPanel.add(mainTblScroll);

        mainPanel.add(midPanel, BorderLayout.CENTER);

        botPanel.setBackground(new java.awt.Color(102, 153, 153));
        botPanel.setMinimumSize(new java.awt.Dimension(343, 36));
        botPanel.setPreferredSize(new java.awt.Dimension(720, 50));
        // Each bottom button only forwards to its handler method.
        printB.setText("PRINT");
        printB.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                printBActionPerformed(evt);
            }
        });

        botPanel.add(printB);
        setupB.setText("SETUP");
        setupB.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                setupBActionPerformed(evt);
            }
        });

        botPanel.add(setupB);
        helpB.setText("HELP");
        helpB.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                helpBActionPerformed(evt);
            }
        });

        botPanel.add(helpB);
        termsB.setText("TERMS");
        termsB.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                termsBActionPerformed(evt);
            }
        });

        botPanel.add(termsB);
        quitB.setText("QUIT");
        quitB.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                quitBActionPerformed(evt);
            }
        });

        botPanel.add(quitB);

        mainPanel.add(botPanel, BorderLayout.SOUTH);

        getContentPane().add(mainPanel);

        // Centres the 730x616 frame; a 1280x1024 screen gives x (1280-730)/2 = 275 and y
        // (1024-616)/2 = 204.
        java.awt.Dimension screenSize = java.awt.Toolkit.getDefaultToolkit()
                        .getScreenSize();
        setBounds((screenSize.width - 730) / 2, (screenSize.height - 616) / 2, 730,
                        616);
    }// GEN-END:initComponents

    /**
     * method to print the contents of the main screen's table - on action event of
     * 'PRINT' button
     * 
     * @param evt
     *            an action event
     */
    private void printBActionPerformed(ActionEvent evt) {
        try {
            try {
                // Any help box still open is closed first, and any exception here is ignored.
                scu.redBoxDlg.setVisible(false);
                scu.redBoxDlg = null;
                scu.closeAll();
            } catch (Exception closeredbox) {
            }

            // An empty as-of date means Active Only was off at OK, and the heading shows "NOT
            // USED" instead of a blank.
            String outasofdateS = asofdateS;
            if (outasofdateS == null) {
                outasofdateS = "";
            }
            outasofdateS = outasofdateS.trim();
            if (outasofdateS.equals("")) {
                outasofdateS = "NOT USED";
            }

            // the report shows the dates selected by the user
            String headerS = "Student Schedules By Start Date";
            String subheaderS = "For Yr:  " + schoolYearS + "  District "
                            + schoolDistrictS;
            String left1S = "Grades:  " + stugdFromS + " To " + stugdToS;
            String left2S = "As Of Date:  " + outasofdateS;
            String left3S = "";
            String right1S = "";
            String right2S = "";
            String footleft1S = "Dates:  " + datefromS + " To " + datetoS;
            String footleft2S = "";
            String footright1S = "scStuSchedsByStartDate  " + getVersion();

            // The printed report is built from mainTbl together with these header and footer
            // strings; the remaining numbers are passed through unchanged.
            new miscPrintJasperReport(mainTbl, 1, headerS, subheaderS, left1S, left2S,
                            left3S, right1S, right2S, footleft1S, footleft2S,
                            footright1S, 7, 7);
        } catch (Exception printerr) {
            printerr.printStackTrace();
            new showDialog(getContentPane(),
                            "Problem printing the table.\n\nERROR:\n\n"
                                            + printerr.toString(), true);
        }
    }

    /**
     * method to make the setup screen visible - on action event of 'SETUP' button
     * 
     * @param evt
     *            an action event
     */
    private void setupBActionPerformed(ActionEvent evt) {
        try {
            // Shows the same dialog with its previous controls and school list. Because it is
            // modal, this handler blocks until the dialog is hidden again.
            setupDial.setVisible(true);
        } catch (Exception showsetup) {
            showsetup.printStackTrace();
            System.out.println("exception showsetup is:  " + showsetup.toString());
        }
    }

    /**
     * method to call help file - on action event of 'HELP' button
     * 
     * @param evt
     *            an action event
     */
    private void helpBActionPerformed(ActionEvent evt) {
        try {
            // A wait cursor is shown while the help screen for this program's key is created. The
            // instance is not kept.
            setCursor(new Cursor(Cursor.WAIT_CURSOR));
            ApplicationHelpScreen appHelp = new ApplicationHelpScreen(
                            "helpscStuSchedsByStartDate");
            setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
            appHelp = null;
        } catch (Exception helpEx) {
            System.out.println("in 'helpB_actionPerformed', Exception helpEx is:  "
                            + helpEx.toString());
            System.out.println("Unable to show the help program");
            new showDialog(getContentPane(), "Unable to process the help system", true);
        }
    }

    /**
     * method to show program's term use - on action event of 'TERMS' button
     * 
     * @param evt
     *            an action event
     */
    private void termsBActionPerformed(ActionEvent evt) {
        try {
            // A wait cursor is shown while miscDoTerms is created. The instance is not kept.
            setCursor(new Cursor(Cursor.WAIT_CURSOR));
            miscDoTerms terms = new miscDoTerms();
            setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
            terms = null;
        } catch (Exception termsEx) {
            System.out.println("in 'termsB_actionPerformed', Exception termsEx is:  "
                            + termsEx.toString());
            System.out.println("Unable to run program 'miscDoTerms'");
            new showDialog(getContentPane(), "Unable to process the terms", true);
        }
    }

    /**
     * method to quit this application - on action event of 'QUIT' button
     * 
     * @param evt
     *            an action event
     */
    private void quitBActionPerformed(ActionEvent evt) {
        try {
            try {
                // The teardown runs in this order: the help box, then the setup dialog (hidden and
                // disposed), then closeall clearing every field, then the frame itself. Each
                // step's exceptions are ignored so the frame is still disposed.
                scu.redBoxDlg.setVisible(false);
                scu.redBoxDlg = null;
                scu.closeAll();
            } catch (Exception closescu) {
            }

            try {
                setupDial.setVisible(false);
                setupDial.dispose();
                setupDial = null;
            } catch (Exception removesetup) {
            }
            closeall();
            setVisible(false);
            dispose();
        } catch (Exception quitaction) {
        }
    }

    /**
     * method to set the year from the year combo box and rebuild the school
     * selection table - on action event of 'YEAR' combo box
     * 
     * @param evt
     *            an action event
     */
    private void yearComboActionPerformed(ActionEvent evt) {

        try {
            // Acts only after construction. It reads the new year, rebuilds the school list for
            // it, then refreshes the start date for the current district and launch school. Unlike
            // the constructor, it does not fall back to the "700" record here.
            if (!firstSetBool) {
                schoolYearS = (String) yearCombo.getSelectedItem();
                if (schoolYearS == null) {
                    schoolYearS = "";
                }
                schoolYearS = schoolYearS.trim();

                createSchoolSelectionTable(setupDial.getContentPane());

                // Clearing calRS forces getCalendarDateType10 to query the new year. Without it,
                // the cached rows of the previous year would be scanned.
                calRS = null;

                datefromS = getCalendarDateType10(schoolYearS, schoolDistrictS,
                                schoolNumberS);
                if (datefromS.equals("")) {
                    datefromS = "";
                }
                datefromS = datefromS.trim();

                dateFromTF.setText(datefromS);
            }
        } catch (Exception yraction) {
            yraction.printStackTrace();
        }
    }

    /**
     * method to display the school selection table
     * 
     * @param inpane
     *            a container used for error dialogs
     */
    void createSchoolSelectionTable(Container inpane) {
        // Error dialogs go to inpane, or to the frame when inpane is null.
        Container inpane2 = inpane;
        if (inpane2 == null) {
            inpane2 = getContentPane();
        }

        try {
            // The column order is relied on elsewhere: OK reads column 0 as the check, 1 as the
            // district and 2 as the school.
            Vector schseltblHeadersV = new Vector(1, 1);
            schseltblHeadersV.addElement("Sel");
            schseltblHeadersV.addElement("Dst");
            schseltblHeadersV.addElement("Sch");
            schseltblHeadersV.addElement("Name");

            Vector tblrowsV = new Vector(1, 1);
            try {

                // get sponsor school numbers for district, year
                String rdistS = schoolDistrictS;
                if (rdistS == null) {
                    rdistS = "";
                }
                rdistS = rdistS.trim();
                if (rdistS.equals("")) {
                    rdistS = origDistrictS;
                }

                // Each returned element is a Vector of district, school and name from the sponsor
                // file for the year and district, ordered by school.
                Vector tmpschoolsV = readSponsorSchoolNumbers(schoolYearS, rdistS,
                                "order by spschool,spdistrict");
                if (tmpschoolsV == null) {
                    tmpschoolsV = new Vector(1, 1);
                }
                if (tmpschoolsV.size() > 0) {
                    for (int sI = 0; sI < tmpschoolsV.size(); sI++) {
                        Vector tV = (Vector) tmpschoolsV.elementAt(sI);

                        String distnumS = tV.elementAt(0).toString();
                        String schnumS = tV.elementAt(1).toString();
                        String schnameS = tV.elementAt(2).toString();

                        if (distnumS == null) {
                            distnumS = "";
                        }
                        distnumS = distnumS.trim();
                        // Keeps only rows of the current district. When the launch school is not
                        // "700", it also keeps only the launch school's row, so a building user
                        // sees just their own school.
                        if (distnumS.equals(schoolDistrictS)) {
                            if (schnumS == null) {
                                schnumS = "";
                            }
                            schnumS = schnumS.trim();
                            if (schoolNumberS.equals("700")
                                            || schnumS.equals(schoolNumberS)) {

                                // Pads the school number to three digits: "7" becomes "007" and
                                // "45" becomes "045". Longer and empty values are unchanged. This
                                // padded form is what OK stores in selschoolsHM, and getStudents
                                // uses it in the IN list and the calsdatesHM keys.
                                if (!schnumS.equals("") && schnumS.length() < 3) {
                                    do {
                                        schnumS = "0" + schnumS;
                                    } while (schnumS.length() < 3);
                                }

                                if (schnameS == null) {
                                    schnameS = "";
                                }
                                schnameS = schnameS.trim();

                                tV = new Vector(1, 1);

                                // selected boolean
                                boolean selitBool = false;

                                // A row comes back checked when its padded school number is in the
                                // vector stored for its district at the last OK.
                                if (selschoolsHM != null
                                                && selschoolsHM.containsKey(distnumS)) {
                                    Vector hschoolsV = (Vector) selschoolsHM.get(distnumS);
                                    if (hschoolsV.contains(schnumS)) {
                                        selitBool = true;
                                    }
                                }
                                // Row layout is Boolean check, district, school, name, in the
                                // header order above.
                                tV.addElement(new Boolean(selitBool));

                                // district number
                                tV.addElement(distnumS);

                                // school number
                                tV.addElement(schnumS);

                                // school name
                                tV.addElement(schnameS);

                                tblrowsV.addElement(tV);

                                tV = null;
                            }
                        }
                    }
                } else {
                    new showDialog(getContentPane(),
                                    "No sponsor records found for:\n\nYear:  "
                                                    + schoolYearS, true);
                }
            } catch (Exception getschools) {
                getschools.printStackTrace();
                System.out.println("exception getschools is:  " + getschools.toString());
            }

            try {
                if (tblrowsV == null) {
                    tblrowsV = new Vector(1, 1);
                }

                // With no rows, one placeholder row holding false and three empty strings is added
                // so the table is not empty. OK skips it because its district and school are
                // empty.
                if (tblrowsV.size() < 1) {
                    Vector colsV = new Vector(1, 1);
                    for (int hI = 0; hI < schseltblHeadersV.size(); hI++) {
                        if (hI > 0) {
                            colsV.addElement("");
                        } else {
                            colsV.addElement(new Boolean(false));
                        }
                    }

                    tblrowsV.addElement(colsV);

                    colsV = null;
                }
            } catch (Exception validaterows) {
                validaterows.printStackTrace();
                System.out.println("exception validaterows is:  "
                                + validaterows.toString());
            }

            try {
                // The old scroll pane is taken out before a new table and scroll pane replace it.
                setupMiddlePanel.remove(schSelScrollPane);
            } catch (Exception scrollRmEx) {
            }
            schSelTable.removeAll();
            setupMiddlePanel.revalidate();
            setupMiddlePanel.repaint();

            // The model's row count is fixed at tblrowsV's size now. The model holds tblrowsV
            // itself, so toggling a check writes into these row vectors.
            schseltblModel = new scstuschedsbydateSchSelTblModel(tblrowsV,
                            schseltblHeadersV, tblrowsV.size(), schseltblHeadersV.size());

            // The table displays the sorter, which wraps the model.
            schselTblSorter = new TableSorter(schseltblModel);

            schSelTable = new JTable(schselTblSorter);

            // Each rebuild registers another listener on the same check box; each listener
            // switches the current sorter into editing mode when the box is selected.
            schselTblSelCBox.addChangeListener(new ChangeListener() {
                public void stateChanged(ChangeEvent e) {
                    if (schselTblSelCBox.isSelected()) {
                        schselTblSorter.editing = true;
                    }
                }
            });

            // The sorter hooks the header so that clicks sort the rows.
            schselTblSorter.addMouseListenerToHeaderInTable(schSelTable,
                            schselTblSelCBox);

            // add excel capablity to table
            try {
                // Attaches ExcelAdapter to the table. If that fails, a message is shown but the
                // table is still built.
                new ExcelAdapter(schSelTable);
            } catch (Exception setexceladapter) {
                System.out.println("exception setexceladapter is:  " + setexceladapter);

                new showDialog(
                                inpane2,
                                "Unable to attach the Excel Adapter to the\nscreen's table.\n\nERROR:\n\n"
                                                + setexceladapter.toString(), true);
            }

            // disable column reordering
            JTableHeader aHeader = schSelTable.getTableHeader();
            // Reordering is off so that view column 0 stays the check column read by the mouse
            // handler below.
            aHeader.setReorderingAllowed(false);

            // Any press on the header ends the sorter's editing mode.
            aHeader.addMouseListener(new MouseAdapter() {
                public void mousePressed(MouseEvent me) {
                    schselTblSorter.editing = false;
                }
            });

            // toggle the 'Sel' column of the clicked row
            schSelTable.addMouseListener(new MouseAdapter() {
                // The model marks every cell uneditable, so this press handler is how checks
                // change. A press on any cell of a row flips its check: a value reading "false"
                // becomes true and anything else becomes false. The row selection is then cleared.
                public void mousePressed(MouseEvent e) {
                    try {
                        int selectedRowI = schSelTable.getSelectedRow();
                        if (selectedRowI > -1) {
                            try {
                                schSelTable.setRowSelectionInterval(selectedRowI,
                                                selectedRowI);
                            } catch (Exception selrowEx) {
                            }

                            String tmpS = schSelTable.getValueAt(selectedRowI, 0)
                                            .toString();
                            if (tmpS == null) {
                                tmpS = "";
                            }
                            tmpS = tmpS.trim();
                            if (tmpS.trim().equals("false")) {
                                // The write goes through getModel(), which is the sorter, using
                                // the view row index of the pressed row.
                                schSelTable.getModel().setValueAt(new Boolean(true),
                                                selectedRowI, 0);
                            } else {
                                schSelTable.getModel().setValueAt(
                                                new Boolean(false), selectedRowI, 0);
                            }
                            schSelTable.getSelectionModel().clearSelection();
                        }
                    } catch (Exception schselvalueChanged) {
                        System.out
                                        .println("in 'mousePressed' for schSelTable, Exception schselvalueChanged is:  "
                                                        + schselvalueChanged.toString());
                        System.out.println("unable to toggle the sel column");
                    }
                }
            });

            // Several rows may be selected at once.
            schSelTable.getSelectionModel().setSelectionMode(
                            ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
            // Automatic resizing is off so the fixed widths below hold and a horizontal scroll bar
            // appears when needed.
            schSelTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

            schSelScrollPane = new JScrollPane(schSelTable,
                            ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED,
                            ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);

            TableColumn column;
            DefaultTableCellRenderer renderer;

            // selected
            column = schSelTable.getColumnModel().getColumn(0);
            renderer = new DefaultTableCellRenderer();

            column.setMinWidth(0);
            column.setMaxWidth(35);
            column.setPreferredWidth(35);
            column.setWidth(35);

            // district number
            column = schSelTable.getColumnModel().getColumn(1);
            renderer = new DefaultTableCellRenderer();
            renderer.setToolTipText("District number from sponsor file");
            column.setCellRenderer(renderer);
            column.setMinWidth(0);
            column.setMaxWidth(70);
            column.setPreferredWidth(700);
            column.setWidth(70);

            // school number
            column = schSelTable.getColumnModel().getColumn(2);
            renderer = new DefaultTableCellRenderer();
            renderer.setToolTipText("School number from sponsor file");
            column.setCellRenderer(renderer);
            column.setMinWidth(0);
            column.setMaxWidth(70);
            column.setPreferredWidth(700);
            column.setWidth(70);

            // school name
            column = schSelTable.getColumnModel().getColumn(3);
            renderer = new DefaultTableCellRenderer();
            renderer.setToolTipText("School name from sponsor file");
            column.setCellRenderer(renderer);
            column.setMinWidth(0);
            column.setMaxWidth(350);
            column.setPreferredWidth(350);
            column.setWidth(350);

            // The new scroll pane goes back into the middle panel, and the panel is revalidated so
            // the new table is laid out and drawn.
            setupMiddlePanel.add(schSelScrollPane);

            setupMiddlePanel.revalidate();

            setupMiddlePanel.repaint();

            try {
                schSelTable.repaint();
                schSelTable.revalidate();
            } catch (Exception redisschtbl) {
            }
        } catch (Exception createrentblallerr) {
            System.out.println("in 'createSchoolSelectionTable', "
                            + "exception createrentblallerr is: "
                            + createrentblallerr.toString());
            createrentblallerr.printStackTrace();
            new showDialog(inpane2,
                            "Unable to show the school selection table.\n\nERROR:\n\n"
                                            + createrentblallerr.toString(), true);
        }
    }

    /**
     * Read-only table model over a Vector of row Vectors. Row and column counts are fixed when it
     * is constructed, and column 0 is reported as Boolean.
     */
    class scstuschedsbydateSchSelTblModel extends AbstractTableModel {
        public scstuschedsbydateSchSelTblModel(Vector dataSource, Vector headers,
                        int numTableRows, int numTableCols) {
            obj = dataSource;
            h = headers;
            numRowsI = numTableRows;
            numColsI = numTableCols;
        }

        /**
         * No cell ever starts an editor. Checks change only through setValueAt, which the school
         * table's press handler calls.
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
         * Values come straight from obj. A row at or beyond its size makes Vector.elementAt throw.
         */
        public Object getValueAt(int row, int col) {
            return ((Vector) obj.elementAt(row)).elementAt(col);
        }

        public void setValueAt(Object tblObj, int myRowI, int myColI) {
            // In column 0, only the trimmed text "true" becomes Boolean true; anything else,
            // including null and "TRUE", becomes false. Other columns store the trimmed text, with
            // null stored as "". The row vector is changed in place, and listeners are then told
            // that the cell changed.
            try {
                Object tmpObj = null;
                tmpObj = tblObj;
                String tmpS = "";

                if (tmpObj != null) {
                    tmpS = tmpObj.toString();
                } else {
                    tmpS = "";
                }

                if (tmpS == null) {
                    tmpS = "";
                }
                tmpS = tmpS.trim();

                if (myColI == 0) {
                    if (!tmpS.equals("true")) {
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

                Vector tmpV = new Vector(1, 1);
                tmpV = (Vector) obj.elementAt(myRowI);

                tmpV.setElementAt(tmpObj, myColI);
                obj.setElementAt(tmpV, myRowI);

                try {
                    // Notifies the model's listeners that the cell changed. A failure is printed
                    // and the value stays written.
                    fireTableCellUpdated(myRowI, myColI);
                } catch (Exception e) {
                    System.out.println(e);
                    System.out
                                    .println("TO TABLE:  Exception in 'setValueAt' of school "
                                                    + "selection table.  Unable to change table");
                    return;
                }
            } catch (Exception setValueEx) {
                setValueEx.toString();
                System.out
                                .println("TO TABLE:  in method 'setValueAt' of model for the school selection table, "
                                                + "exception setValueEx is:  "
                                                + setValueEx.toString());
            }
            return;
        }

        /**
         * Column 0 is reported as Boolean and the rest as String.
         */
        public Class getColumnClass(int col) {
            Class returnClass = String.class;
            if (col == 0) {
                returnClass = Boolean.class;
            }
            return returnClass;
        }

        public String getColumnName(int col) {
            return h.elementAt(col).toString();
        }

        /**
         * obj is the caller's row vector, shared rather than copied, and h holds the header names.
         */
        Vector obj = new Vector(1, 1);
        Vector h = new Vector(1, 1);
        int numRowsI;
        int numColsI;
    }

    /**
     * method to set the district from the district combo box and rebuild the school
     * selection table - on action event of 'DISTRICT' combo box
     * 
     * @param evt
     *            an action event
     */
    private void districtComboActionPerformed(ActionEvent evt) {
        try {
            // Acts only after construction. It reads the new district, rebuilds the school list
            // and refreshes the start date for the launch school. The type 10 query covers every
            // district of a year, so clearing calRS here just forces a fresh read of the same
            // year.
            if (!firstSetBool) {
                schoolDistrictS = (String) districtCombo.getSelectedItem();
                if (schoolDistrictS == null) {
                    schoolDistrictS = "";
                }
                schoolDistrictS = schoolDistrictS.trim();

                createSchoolSelectionTable(setupDial.getContentPane());

                calRS = null;

                datefromS = getCalendarDateType10(schoolYearS, schoolDistrictS,
                                schoolNumberS);
                if (datefromS.equals("")) {
                    datefromS = "";
                }
                datefromS = datefromS.trim();

                dateFromTF.setText(datefromS);
            }
        } catch (Exception distaction) {
            distaction.printStackTrace();
        }
    }

    /**
     * method to show date selection on mouse press event of 'AS OF DATE'
     * 
     * @param evt
     *            a mouse event
     */
    private void asofdatejTextFieldMousePressed(MouseEvent evt) {
        // Opens the date picker for the as-of field.
        showDate(asofdatejTextField, setupDial.getContentPane());
    }

    /**
     * action event of 'AS OF DATE' - no action taken
     * 
     * @param evt
     *            an action event
     */
    private void asofdatejTextFieldActionPerformed(ActionEvent evt) {
    }

    /**
     * method to start processing on action event of 'OK' button on setup screen
     * 
     * @param evt
     *            an action event
     */
    private void setupokButtonActionPerformed(ActionEvent evt) {
        try {
            // Clears the previous selections and start dates, and drops the cached calendar set,
            // since the chosen year may differ from the one it was read for.
            selschoolsHM = new HashMap();
            calsdatesHM = new HashMap();
            calRS = null;
            calPS = null;

            // test for schools selected
            boolean schselectedBool = false;
            try {
    // A missing school table stops OK with a message, and the setup dialog stays open.
    if (schSelTable==null){
    	new showDialog(setupDial.getContentPane(),
		"Problem with the school selection table.\n\nIt is undefined.  Contact JPAMS.",true);
         return;
    		
    	}
                // Visits every model row regardless of sort order, reading the check, district and
                // school by model column index.
                for (int tI = 0; tI < schSelTable.getModel().getRowCount(); tI++) {
                    String selS = schSelTable.getModel().getValueAt(tI, 0).toString();
                    String seldistS = schSelTable.getModel().getValueAt(tI, 1)
                                    .toString();
                    String selschS = schSelTable.getModel().getValueAt(tI, 2)
                                    .toString();

                    if (selS == null) {
                        selS = "";
                    }
                    selS = selS.trim();

                    if (seldistS == null) {
                        seldistS = "";
                    }
                    seldistS = seldistS.trim();

                    if (selschS == null) {
                        selschS = "";
                    }
                    selschS = selschS.trim();

                    // Only checked rows with a non-empty district and school count, which excludes
                    // the placeholder row. Each school is stored once per district.
                    if (selS.equals("true") && !seldistS.equals("")
                                    && !selschS.equals("")) {

                        // 1 school selected
                        schselectedBool = true;

                        if (selschoolsHM.containsKey(seldistS)) {
                            Vector schsV = (Vector) selschoolsHM.get(seldistS);
                            if (!schsV.contains(selschS)) {
                                schsV.addElement(selschS);
                            }
                            selschoolsHM.put(seldistS, schsV);
                            schsV = null;
                        } else {
                            Vector tmpV = new Vector(1, 1);
                            tmpV.addElement(selschS);
                            selschoolsHM.put(seldistS, tmpV);
                            tmpV = null;
                        }
                    }
                }
            } catch (Exception testschools) {
                System.out.println("setup ok button action, "
                                + "exception testschools is:  "
                                + testschools.toString());
                testschools.printStackTrace();
                new showDialog(
                                setupDial.getContentPane(),
                                "Unable to verify that a school to processes is selected."
                                                + "\n\nContact JPAMS.\n\nERROR:\n\n"
                                                + testschools.toString(), true);
                return;
            }

            String errmsgS = "";
            String tyrS = "";
            String tdistS = "";
            String gdfS = "";
            String gdtS = "";
            String asdateS = "";
            String udatefromS = "";
            String udatetoS = "";

            // Validation collects one "\n- ..." line per problem, so every problem is reported
            // together, and nothing is stored until all checks pass.
            tyrS = yearCombo.getSelectedItem().toString();
            if (tyrS == null) {
                tyrS = "";
            }
            tyrS = tyrS.trim();
            if (tyrS.equals("")) {
                errmsgS = errmsgS + "\n- Year not selected";
            }

            tdistS = districtCombo.getSelectedItem().toString();
            if (tdistS == null) {
                tdistS = "";
            }
            tdistS = tdistS.trim();
            if (tdistS.equals("")) {
                errmsgS = errmsgS + "\n- District not selected";
            }

            // grade from
            gdfS = gdFromCombo.getSelectedItem().toString();
            if (gdfS == null) {
                gdfS = "";
            }
            gdfS = gdfS.trim();
            if (gdfS.equals("")) {
                errmsgS = errmsgS + "\n- Grade from not selected";
            }

            // grade to
            gdtS = gdToCombo.getSelectedItem().toString();
            if (gdtS == null) {
                gdtS = "";
            }
            gdtS = gdtS.trim();
            if (gdtS.equals("")) {
                errmsgS = errmsgS + "\n- Grade to not selected";
            }


            // as of date
            asdateS = asofdatejTextField.getText();
            if (asdateS == null) {
                asdateS = "";
            }
            asdateS = asdateS.trim();
            // With Active Only off, the as-of date is ignored and cleared; with it on, an empty
            // date is an error.
            if (!activeOnlyjRadioButton.isSelected()) {
                asdateS = "";
            }
            if (activeOnlyjRadioButton.isSelected() && asdateS.equals("")) {
                errmsgS = errmsgS + "\n- As of date not selected";
            }

            // At least one checked school is required; getStudents relies on this to have a
            // non-empty school list.
            if (!schselectedBool || selschoolsHM == null || selschoolsHM.size() < 1) {
                errmsgS = errmsgS + "\n- No school(s) to process selected";
            }

            // starting date
            udatefromS = dateFromTF.getText();
            if (udatefromS == null) {
                udatefromS = "";
            }
            udatefromS = udatefromS.trim();
            if (udatefromS.equals("")) {
                errmsgS = errmsgS + "\n- Date 'from' is empty";
            }

            // ending date
            udatetoS = dateToTF.getText();
            if (udatetoS == null) {
                udatetoS = "";
            }
            udatetoS = udatetoS.trim();
            if (udatetoS.equals("")) {
                errmsgS = errmsgS + "\n- Date 'to' is empty";
            }

            // On any error, a dialog lists the problems and the setup dialog stays open with the
            // fields unchanged.
            if (!errmsgS.equals("")) {
                errmsgS = "INVALID INPUT ON SETUP SCREEN:\n" + errmsgS + "\n\n";
                new showDialog(setupDial.getContentPane(), errmsgS, true);
                return;
            }

            // store the setup values
            schoolYearS = tyrS;
            schoolDistrictS = tdistS;
            stugdFromS = gdfS;
            stugdToS = gdtS;
            asofdateS = asdateS;
            datefromS = udatefromS;
            datetoS = udatetoS;

            // ask if user wants to continue
            String actmsgS = "";
            if (!asofdateS.equals("")) {
                actmsgS = "\nActive only as of:  " + asofdateS;
            }
            String contmsgS = "";
            contmsgS = contmsgS + "Are you sure you want to create the data for:"
                            + "\n\nYear:  " + schoolYearS + "\nDistrict:  "
                            + schoolDistrictS + "\nDate range:  " + datefromS + " to "
                            + datetoS + "\nGrade range:  " + stugdFromS + " to "
                            + stugdToS;
            if (!actmsgS.equals("")) {
                contmsgS = contmsgS + actmsgS;
            }

            int n = JOptionPane.showConfirmDialog(setupDial, contmsgS,
                            "Continue Verification", JOptionPane.YES_NO_OPTION);
            // Any answer other than Yes, including closing the box, returns with the setup dialog
            // still open. The fields stored above keep their new values.
            if (n != JOptionPane.YES_OPTION) {
                return;
            }

            // collect the type 10 start dates of the selected schools
            if (selschoolsHM != null && selschoolsHM.size() > 0) {
                Iterator it = selschoolsHM.keySet().iterator();
                while (it.hasNext()) {
                    String distkeyS = (String) it.next();
                    if (distkeyS == null) {
                        distkeyS = "";
                    }
                    distkeyS = distkeyS.trim();
                    if (!distkeyS.equals("")) {
                        Vector mschoolsV = (Vector) selschoolsHM.get(distkeyS);
                        if (mschoolsV != null && mschoolsV.size() > 0) {
                            for (int mI = 0; mI < mschoolsV.size(); mI++) {
                                String mschS = mschoolsV.elementAt(mI).toString();
                                if (mschS == null) {
                                    mschS = "";
                                }
                                mschS = mschS.trim();
                                if (!mschS.equals("")) {
                                    String schsdateS = getCalendarDateType10(schoolYearS,
                                                    distkeyS, mschS);
                                    if (schsdateS == null) {
                                        schsdateS = "";
                                    }
                                    schsdateS = schsdateS.trim();
                                    if (!schsdateS.equals("")) {
                                        calsdatesHM.put(distkeyS + mschS, schsdateS);
                                    }
                                }
                            }
                        }
                    }
                }
            }

            try {
                // The main frame's heading shows the year and date range of this run.
                topInfoLabel.setText("Student Schedules By Start Date For Year:  "
                                + schoolYearS + "  Date Range:  " + datefromS + " TO "
                                + datetoS);
            } catch (Exception setyearlbl) {
            }

            try {
                // Hiding the modal dialog lets the blocked setVisible call in getsetup or in the
                // SETUP handler return.
                setupDial.setVisible(false);
            } catch (Exception removesetup) {
                removesetup.printStackTrace();
                System.out.println("exception removesetup is:  "
                                + removesetup.toString());
            }

            // get the students in a separate thread
            Runnable r = new Runnable() {
                public void run() {
                    DisplayMessage dm = new DisplayMessage(
                                    "Selecting students, please wait...");

                    Vector stusV = getStudents(selschoolsHM);

                    try {
                        dm.setVisible(false);
                        dm.dispose();
                        dm = null;
                    } catch (Exception resetdm2) {
                    }

                    try {
                        if (stusV == null) {
                            stusV = new Vector(1, 1);
                        }
                        // A null result becomes an empty vector, and createScreensTable then shows
                        // a single blank row.
                        createScreensTable(stusV, getContentPane());
                    } catch (Exception buildscreentbl) {
                        buildscreentbl.printStackTrace();
                        System.out.println("exception 'buildscreentbl' is:  "
                                        + buildscreentbl.toString());
                        new showDialog(setupDial.getContentPane(),
                                        "Problem building the table for display.\n\nERROR:\n\n"
                                                        + buildscreentbl.toString(), true);
                    }
                }
            };
            new Thread(r).start();
        } catch (Exception setupokactionerr) {
            setupokactionerr.printStackTrace();
            System.out.println("exception setupokactionerr is:  "
                            + setupokactionerr.toString());
            new showDialog(setupDial.getContentPane(),
                            "Problem starting the process.\n\nERROR:\n\n"
                                            + setupokactionerr.toString(), true);
            return;
        }
    }

    Vector getStudents(HashMap infoHM) {
        // Returns a Vector of 15-value rows in query order. It returns an empty vector when
        // nothing matches, and when the query fails it shows a message and returns the rows
        // collected so far.
        Vector returnV = new Vector(1, 1);

        try {
            // create list of school placeholders and their values
            String schlistS = "";
            Vector schparmsV = new Vector(1, 1);
            if (infoHM != null && infoHM.size() > 0) {
                Iterator it = infoHM.keySet().iterator();
                while (it.hasNext()) {
                    String distkeyS = (String) it.next();
                    if (distkeyS == null) {
                        distkeyS = "";
                    }
                    distkeyS = distkeyS.trim();
                    if (!distkeyS.equals("")) {
                        Vector mschoolsV = (Vector) infoHM.get(distkeyS);
                        if (mschoolsV != null && mschoolsV.size() > 0) {
                            for (int mI = 0; mI < mschoolsV.size(); mI++) {
                                String mschS = mschoolsV.elementAt(mI).toString();
                                if (mschS == null) {
                                    mschS = "";
                                }
                                mschS = mschS.trim();
                                if (!mschS.equals("")) {
                                    if (!schlistS.equals("")) {
                                        schlistS = schlistS + ",?";
                                    } else {
                                        schlistS = "?";
                                    }
                                    schparmsV.addElement(mschS);
                                }
                            }
                        }
                    }
                }
            }

            // get students
            String selS = "select distinct stschool,stsidno,stfname,stlname,"
                            + "stmidname,stgrade,stethnic,stgender, "
                            + "scsec,sctea,sccor,scgrade,scclsprd,scgrdprd,"
                            + "scchangestartdate "
                            + "from stu0001,schedprd "
                            + "where styear=? "
                            + "and stdistrict=? "
                            + "and stschool in (" + schlistS + ") "
                            + "and (to_number(stgrade,'00')>=? "
                            + "and to_number(stgrade,'00')<=?) ";

            // as of date filter
            if (!asofdateS.equals("")) {
                // A student is kept when the student has no stldate or that date is after the
                // as-of date. The clause and its placeholder are both present only when asofdateS
                // is non-empty, which keeps the bind indexes aligned.
                selS += " and (stldate is null or stldate>to_date(?,'MM/DD/YYYY')) ";
            }

            // Schedule rows need a non-empty section. Their change start date must be empty or
            // within the inclusive range from datefromS to datetoS.
            selS += "and scyear=? "
                            + "and scdistrict=? "
                            + "and scschool=stschool "
                            + "and scsidno=stsidno  "
                            +

                            // only records with a section
                            "and (scsec is not null and scsec <> '') "
                            +

                            // records without a start date or with a start date that
                            // falls between the user selected dates
                            "and (scchangestartdate is null or (scchangestartdate >= to_date(?,'MM/DD/YYYY') "
                            + "and scchangestartdate <= to_date(?,'MM/DD/YYYY'))) ";

            // Results come out by school, last name, first name and change start date, which is
            // the order the main table first shows.
            selS += " order by stschool,stlname,stfname,scchangestartdate";

            PreparedStatement sPS = dlink.prepareStatement(selS, false);

            // Binds must follow the placeholder order. With two schools and an as-of date: 1 year,
            // 2 district, 3-4 schools, 5-6 grades, 7 as-of, 8 year, 9 district, 10-11 range dates.
            // Without the as-of date, the last four move down by one.
            sPS.setString(1, schoolYearS);
            sPS.setString(2, schoolDistrictS);

            int ndxI = 3;
            for (int pI = 0; pI < schparmsV.size(); pI++) {
                sPS.setString(ndxI, schparmsV.elementAt(pI).toString());
                ndxI++;
            }
            // Grade strings become integers, so "-1" gives -1 and "00" gives 0. Non-numeric text
            // throws and ends up in the outer catch.
            sPS.setInt(ndxI, Integer.parseInt(stugdFromS));
            ndxI++;
            sPS.setInt(ndxI, Integer.parseInt(stugdToS));
            ndxI++;

            if (!asofdateS.equals("")) {
                sPS.setString(ndxI, asofdateS);
                ndxI++;
            }
            sPS.setString(ndxI, schoolYearS);
            ndxI++;
            sPS.setString(ndxI, schoolDistrictS);
            ndxI++;
            // start date range
            sPS.setString(ndxI, datefromS);
            ndxI++;
            sPS.setString(ndxI, datetoS);
            ndxI++;

            // Logs the prepared statement's text to standard output before it runs.
            System.out.println("query to get records is:  " + sPS.toString());

            ResultSet sRS = sPS.executeQuery();
            sPS = null;

            // An empty result leaves returnV empty.
            if (sRS != null && sRS.first()) {

                // convert the 'from' date to a gregorian calendar
                GregorianCalendar userstartC = null;
                try {
                    // Splits datefromS by position: characters 0-1 are the month, 3-4 the day, and
                    // 6 onward the year. The month is reduced by one because GregorianCalendar
                    // counts months from 0. Text that does not fit this shape throws, leaving
                    // userstartC null, which turns off the undated-row check below.
                    userstartC = new GregorianCalendar(Integer.parseInt(datefromS
                                    .trim().substring(6)), Integer.parseInt(datefromS
                                    .trim().substring(0, 2)) - 1, Integer
                                    .parseInt(datefromS.trim().substring(3, 5)));
                } catch (Exception userdateerr) {
                    userdateerr.printStackTrace();
                    userstartC = null;
                }

                do {
                    // get student records
                    String sschoolS = sRS.getString("stschool");
                    String ssidnoS = sRS.getString("stsidno");
                    String slnameS = sRS.getString("stlname");
                    String sfnameS = sRS.getString("stfname");
                    String smnameS = sRS.getString("stmidname");
                    String sgdS = sRS.getString("stgrade");
                    String sethS = sRS.getString("stethnic");
                    String sgenderS = sRS.getString("stgender");
                    String sectionS = sRS.getString("scsec");
                    String steaS = sRS.getString("sctea");
                    String scorS = sRS.getString("sccor");
                    String scgdS = sRS.getString("scgrade");
                    String scpS = sRS.getString("scclsprd");
                    String ssemS = sRS.getString("scgrdprd");
                    String schangedateS = sRS.getString("scchangestartdate");

                    // trim
                    if (sschoolS == null) {
                        sschoolS = "";
                    }
                    sschoolS = sschoolS.trim();

                    if (ssidnoS == null) {
                        ssidnoS = "";
                    }
                    ssidnoS = ssidnoS.trim();

                    if (slnameS == null) {
                        slnameS = "";
                    }
                    slnameS = slnameS.trim();

                    if (sfnameS == null) {
                        sfnameS = "";
                    }
                    sfnameS = sfnameS.trim();

                    if (smnameS == null) {
                        smnameS = "";
                    }
                    smnameS = smnameS.trim();

                    if (sgdS == null) {
                        sgdS = "";
                    }
                    sgdS = sgdS.trim();

                    if (sethS == null) {
                        sethS = "";
                    }
                    sethS = sethS.trim();

                    if (sgenderS == null) {
                        sgenderS = "";
                    }
                    sgenderS = sgenderS.trim();

                    if (sectionS == null) {
                        sectionS = "";
                    }
                    sectionS = sectionS.trim();

                    if (steaS == null) {
                        steaS = "";
                    }
                    steaS = steaS.trim();

                    if (scorS == null) {
                        scorS = "";
                    }
                    scorS = scorS.trim();

                    if (scgdS == null) {
                        scgdS = "";
                    }
                    scgdS = scgdS.trim();

                    if (scpS == null) {
                        scpS = "";
                    }
                    scpS = scpS.trim();

                    if (ssemS == null) {
                        ssemS = "";
                    }
                    ssemS = ssemS.trim();

                    if (schangedateS == null) {
                        schangedateS = "";
                    }
                    schangedateS = schangedateS.trim();

                    // pad the school number with leading zeros
                    if (!sschoolS.equals("") && sschoolS.length() < 3) {
                        do {
                            sschoolS = "0" + sschoolS;
                        } while (sschoolS.length() < 3);
                    }

                    // records without a start date are kept only if the school's start
                    // date is not before the user's 'from' date
                    boolean addrecBool = true;

                    if (schangedateS.equals("")) {

                        // The key is schoolDistrictS followed by the padded school, matching the
                        // keys OK stored.
                        String schstartdateS = (String) calsdatesHM.get(schoolDistrictS
                                        + sschoolS);
                        if (schstartdateS == null) {
                            schstartdateS = "";
                        }
                        schstartdateS = schstartdateS.trim();

                        // convert the school's start date to a gregorian calendar
                        GregorianCalendar schstartC = null;
                        try {
                            // The school's start date is split by the same character positions as
                            // the user's from date.
                            schstartC = new GregorianCalendar(
                                            Integer.parseInt(schstartdateS.trim()
                                                            .substring(6)),
                                            Integer.parseInt(schstartdateS.trim()
                                                            .substring(0, 2)) - 1,
                                            Integer.parseInt(schstartdateS.trim()
                                                            .substring(3, 5)));
                        } catch (Exception schdateerr) {
                            schdateerr.printStackTrace();
                            schstartC = null;
                        }

                        try {
                            if (userstartC != null
                                            && schstartC != null
                                            && schstartC.before(userstartC)) {
                                addrecBool = false;
                            }
                        } catch (Exception testdates) {
                            testdates.printStackTrace();
                        }
                    }

                    // Row values follow the main table headers: Sch, Sidno, Lastname, Firstname,
                    // Middlename, Gd, Eth, G, StartDate, Section, Teacher, Course, CGd, Cp, S.
                    if (addrecBool) {
                        // add student to grid
                        Vector cV = new Vector(1, 1);
                        cV.addElement(sschoolS);
                        cV.addElement(ssidnoS);
                        cV.addElement(slnameS);
                        cV.addElement(sfnameS);
                        cV.addElement(smnameS);
                        cV.addElement(sgdS);
                        cV.addElement(sethS);
                        cV.addElement(sgenderS);
                        cV.addElement(schangedateS);
                        cV.addElement(sectionS);
                        cV.addElement(steaS);
                        cV.addElement(scorS);
                        cV.addElement(scgdS);
                        cV.addElement(scpS);
                        cV.addElement(ssemS);

                        returnV.add(cV);

                        cV = null;
                    }
                } while (sRS.next());
            }
        } catch (Exception getstuerr) {
            // A failure shows a message, and the rows gathered before it are still returned.
            getstuerr.printStackTrace();
            System.out.println("exception 'getstuerr' is:  " + getstuerr.toString());
            new showDialog(getContentPane(), "Problem getting students.\n\nERROR:\n\n"
                            + getstuerr.toString(), true);
        }

        return returnV;
    }

    /**
     * method to cancel the set up screen on action event of 'CANCEL' button
     * 
     * @param evt
     *            an action event
     */
    private void setupcancelButtonActionPerformed(ActionEvent evt) {
        try {
            // Hides the dialog without storing anything. The main table keeps its last results.
            setupDial.setVisible(false);
        } catch (Exception removesetup) {
            removesetup.printStackTrace();
            System.out.println("exception removesetup is:  " + removesetup.toString());
        }
    }

    /**
     * method to show date selection on mouse press event of 'DATES'
     * 
     * @param evt
     *            a mouse event
     */
    private void dateFromTFMousePressed(MouseEvent evt) {
        // Opens the date picker for the start of the range.
        showDate(dateFromTF, setupDial.getContentPane());
    }

    /**
     * method to show date selection on mouse press event of 'TO'
     * 
     * @param evt
     *            a mouse event
     */
    private void dateToTFMousePressed(MouseEvent evt) {
        // Opens the date picker for the end of the range.
        showDate(dateToTF, setupDial.getContentPane());
    }

    /**
     * method to read the sponsor file for district numbers
     * @param yearS
     *            sponsor's year
     * @param orderbydistBool
     *            true to order by district number
     * @return - district numbers from the sponsor file
     */
    Vector readSponsorDistrictNumbers(String yearS, boolean orderbydistBool) {
        // Returns the trimmed district numbers from the sponsor file. The year filter is added
        // only for a non-empty year, and ordering only when asked for. Failures are printed and
        // give an empty or partial vector.
        Vector returnV = new Vector(1, 1);
        try {
            if (yearS == null) {
                yearS = "";
            }
            yearS = yearS.trim();

            String selS = "select distinct spdistrict from sponsor";
            if (!yearS.equals("")) {
                selS = selS + " where spyear=?";
            }
            if (orderbydistBool) {
                selS = selS + " order by spdistrict";
            }
            PreparedStatement dPS = dlink.prepareStatement(selS, false);
            // The year is bound only when its placeholder was added to the query.
            if (!yearS.equals("")) {
                dPS.setString(1, yearS);
            }
            ResultSet dRS = dPS.executeQuery();
            dPS = null;

            if (dRS != null && dRS.first()) {
                do {
                    String distS = dRS.getString("spdistrict");
                    if (distS == null) {
                        distS = "";
                    }
                    distS = distS.trim();
                    // if program was launched in a building limit dictrict combo to
                    // building's district
                    if (!schoolNumberS.equals("700")) {
                        if (distS.equals(origDistrictS)) {
                            returnV.addElement(distS);
                        }
                    } else {
                        returnV.addElement(distS);
                    }
                } while (dRS.next());
            }
            dRS = null;
        } catch (Exception readdistnums) {
            readdistnums.printStackTrace();
            System.out.println("exception readdistnums is:  " + readdistnums.toString());
        }

        if (returnV == null) {
            returnV = new Vector(1, 1);
        }

        return returnV;
    }

    /**
     * method to read the sponsor file for district and school numbers
     * Vector returned contains 3 elements: district number, school number, school name
     * @param yearS
     *            sponsor year to select - if empty all years are used
     * @param districtS
     *            to limit return to a particular district
     * @param orderbyS
     *            to order by partial sql statement
     * @return - values from the sponsor file
     */
    Vector readSponsorSchoolNumbers(String yearS, String districtS, String orderbyS) {
        // Returns Vectors of district, school and name from the sponsor file, each trimmed, with
        // null replaced by "". School numbers are not padded here.
        Vector returnV = new Vector(1, 1);
        try {
            if (yearS == null) {
                yearS = "";
            }
            yearS = yearS.trim();

            if (districtS == null) {
                districtS = "";
            }
            districtS = districtS.trim();

            if (orderbyS == null) {
                orderbyS = "";
            }
            orderbyS = orderbyS.trim();

            String selS = "select distinct spdistrict,spschool,spname from sponsor";
            // The year clause opens the WHERE. The district clause uses "where" or "and" depending
            // on whether a WHERE already exists.
            if (!yearS.equals("")) {
                selS = selS + " where spyear=?";
            }
            if (!districtS.equals("")) {
                if (selS.indexOf("where") < 0) {
                    selS = selS + " where spdistrict=?";
                } else {
                    selS = selS + " and spdistrict=?";
                }
            }
            // orderbyS is appended as raw SQL text, so callers pass a fixed clause such as "order
            // by spschool,spdistrict".
            if (!orderbyS.equals("")) {
                selS = selS + " " + orderbyS;
            }
            PreparedStatement dPS = dlink.prepareStatement(selS, false);
            // ndxI follows the placeholders that were added: year only is 1, district only is 1,
            // and both are year 1 and district 2.
            int ndxI = 1;
            if (!yearS.equals("")) {
                dPS.setString(ndxI, yearS);
                ndxI++;
            }
            if (!districtS.equals("")) {
                dPS.setString(ndxI, districtS);
            }

            ResultSet dRS = dPS.executeQuery();
            dPS = null;

            if (dRS != null && dRS.first()) {
                do {
                    String sdistS = dRS.getString("spdistrict");
                    String snumS = dRS.getString("spschool");
                    String snameS = dRS.getString("spname");

                    if (sdistS == null) {
                        sdistS = "";
                    }
                    sdistS = sdistS.trim();

                    if (snumS == null) {
                        snumS = "";
                    }
                    snumS = snumS.trim();

                    if (snameS == null) {
                        snameS = "";
                    }
                    snameS = snameS.trim();

                    Vector cV = new Vector(1, 1);
                    cV.addElement(sdistS);
                    cV.addElement(snumS);
                    cV.addElement(snameS);

                    returnV.addElement(cV);

                    cV = null;
                } while (dRS.next());
            }
            dRS = null;
        } catch (Exception readdistnums) {
            readdistnums.printStackTrace();
            System.out.println("exception readdistnums is:  " + readdistnums.toString());
        }

        if (returnV == null) {
            returnV = new Vector(1, 1);
        }

        return returnV;
    }

    /**
     * method to create the table on the main screen for the results from this programs
     * inputs
     * 
     * @param tblrowsV
     *            vector of vectors (table type) containing this program's results
     * @param inpane
     *            a container used for error dialogs
     */
    void createScreensTable(Vector tblrowsV, Container inpane) {
        // Replaces the main table with one built from tblrowsV. Each row must hold as many values
        // as there are headers.
        try {

            // build the table headers based on visible table
            Vector myTblHeadersV = new Vector(1, 1);
            // Header names are copied from the table currently shown, so the placeholder names
            // from initComponents carry over to every later run.
            try {
                for (int cI = 0; cI < mainTbl.getModel().getColumnCount(); cI++) {
                    String headS = mainTbl.getModel().getColumnName(cI);
                    if (headS == null) {
                        headS = "";
                    }
                    headS = headS.trim();
                    myTblHeadersV.addElement(headS);
                }
            } catch (Exception buildheaders) {
                buildheaders.printStackTrace();
                System.out.println("exception 'buildheaders' is:  "
                                + buildheaders.toString());
            }

            // create empty line if necessary
            try {
                if (tblrowsV == null) {
                    tblrowsV = new Vector(1, 1);
                }

                // No rows gives a single row of empty strings, one per header, so the table still
                // shows.
                if (tblrowsV.size() < 1) {
                    Vector colsV = new Vector(1, 1);
                    for (int hI = 0; hI < myTblHeadersV.size(); hI++) {
                        colsV.addElement("");
                    }

                    tblrowsV.addElement(colsV);

                    colsV = null;
                }
            } catch (Exception validaterows) {
                validaterows.printStackTrace();
                System.out.println("exception validaterows is:  "
                                + validaterows.toString());
            }

            try {
                // The old scroll pane is removed before the new table and scroll pane replace it.
                midPanel.remove(mainTblScroll);
            } catch (Exception scrollRmEx) {
            }
            mainTbl.removeAll();
            midPanel.revalidate();
            midPanel.repaint();

            // send the student vector into the table model
            DefaultTableModel mainDefTblModel = new DefaultTableModel(tblrowsV,
                            myTblHeadersV);

            // wrap the model in a sorter to allow sorting by header click
            mainTblSorter = new TableSorter(mainDefTblModel);

            mainTbl = new JTable(mainTblSorter);

            // Each rebuild registers another listener on the same check box; each listener
            // switches the current sorter into editing mode when the box is selected.
            mainTblSelCBox.addChangeListener(new ChangeListener() {
                public void stateChanged(ChangeEvent e) {
                    if (mainTblSelCBox.isSelected()) {
                        mainTblSorter.editing = true;
                    }
                }
            });

            // add the sorter's listener to the table header
            mainTblSorter.addMouseListenerToHeaderInTable(mainTbl, mainTblSelCBox);

            // add excel capablity to table
            try {
                // Attaches ExcelAdapter to the results table. If that fails, a message is shown
                // and the table is still built.
                new ExcelAdapter(mainTbl);
            } catch (Exception setexceladapter) {
                System.out.println("exception setexceladapter is:  " + setexceladapter);

                new showDialog(
                                inpane,
                                "Unable to attach the Excel Adapter to the\nscreen's table.\n\nERROR:\n\n"
                                                + setexceladapter.toString(), true);
            }
            // disable column reordering
            JTableHeader aHeader = mainTbl.getTableHeader();
            // Reordering is off so the widths and tooltips set by column index below stay on the
            // intended columns.
            aHeader.setReorderingAllowed(false);

            // a header click ends the sorter's editing mode
            aHeader.addMouseListener(new MouseAdapter() {
                public void mousePressed(MouseEvent me) {
                    mainTblSorter.editing = false;
                }
            });

            mainTbl.getSelectionModel().setSelectionMode(
                            ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
            // Automatic resizing is off, so the preferred widths hold and wide tables scroll
            // horizontally.
            mainTbl.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

            mainTblScroll = new JScrollPane(mainTbl,
                            ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED,
                            ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);

            // Each of the fifteen columns gets a tooltip and a preferred width sized to its
            // content. The minimum width is 0 and the maximum is 600.
            TableColumn column;
            DefaultTableCellRenderer renderer;

            // school number
            column = mainTbl.getColumnModel().getColumn(0);
            renderer = new DefaultTableCellRenderer();
            renderer = new DefaultTableCellRenderer();
            renderer.setToolTipText("Student's school number");
            column.setCellRenderer(renderer);
            column.setMinWidth(0);
            column.setMaxWidth(600);
            column.setPreferredWidth(30);
            column.setWidth(30);

            // sidno
            column = mainTbl.getColumnModel().getColumn(1);
            renderer = new DefaultTableCellRenderer();
            renderer.setToolTipText("Student's sidno");
            column.setCellRenderer(renderer);
            column.setMinWidth(0);
            column.setMaxWidth(600);
            column.setPreferredWidth(60);
            column.setWidth(60);

            // lastname
            column = mainTbl.getColumnModel().getColumn(2);
            renderer = new DefaultTableCellRenderer();
            renderer.setToolTipText("Student's lastname");
            column.setCellRenderer(renderer);
            column.setMinWidth(0);
            column.setMaxWidth(600);
            column.setPreferredWidth(100);
            column.setWidth(100);

            // firstname
            column = mainTbl.getColumnModel().getColumn(3);
            renderer = new DefaultTableCellRenderer();
            renderer.setToolTipText("Student's first name");
            column.setCellRenderer(renderer);
            column.setMinWidth(0);
            column.setMaxWidth(600);
            column.setPreferredWidth(100);
            column.setWidth(100);

            // middlename
            column = mainTbl.getColumnModel().getColumn(4);
            renderer = new DefaultTableCellRenderer();
            renderer.setToolTipText("Student's middle name");
            column.setCellRenderer(renderer);
            column.setMinWidth(0);
            column.setMaxWidth(600);
            column.setPreferredWidth(100);
            column.setWidth(100);

            // grade
            column = mainTbl.getColumnModel().getColumn(5);
            renderer = new DefaultTableCellRenderer();
            renderer.setToolTipText("Student's grade level");
            column.setCellRenderer(renderer);
            column.setMinWidth(0);
            column.setMaxWidth(600);
            column.setPreferredWidth(25);
            column.setWidth(25);

            // ethnicity
            column = mainTbl.getColumnModel().getColumn(6);
            renderer = new DefaultTableCellRenderer();
            renderer.setToolTipText("Student's ethnic code");
            column.setCellRenderer(renderer);
            column.setMinWidth(0);
            column.setMaxWidth(600);
            column.setPreferredWidth(25);
            column.setWidth(25);

            // gender
            column = mainTbl.getColumnModel().getColumn(7);
            renderer = new DefaultTableCellRenderer();
            renderer.setToolTipText("Student's gender");
            column.setCellRenderer(renderer);
            column.setMinWidth(0);
            column.setMaxWidth(600);
            column.setPreferredWidth(25);
            column.setWidth(25);

            // start date
            column = mainTbl.getColumnModel().getColumn(8);
            renderer = new DefaultTableCellRenderer();
            // The tooltip notes that an empty start date means the schedule row runs from the
            // school's first day, matching the undated-row rule in getStudents.
            renderer.setToolTipText("Schedule record's start date - empty means first day of school");
            column.setCellRenderer(renderer);
            column.setMinWidth(0);
            column.setMaxWidth(600);
            column.setPreferredWidth(80);
            column.setWidth(80);

            // section number
            column = mainTbl.getColumnModel().getColumn(9);
            renderer = new DefaultTableCellRenderer();
            renderer.setToolTipText("Schedule record's section number");
            column.setCellRenderer(renderer);
            column.setMinWidth(0);
            column.setMaxWidth(600);
            column.setPreferredWidth(80);
            column.setWidth(80);

            // teacher
            column = mainTbl.getColumnModel().getColumn(10);
            renderer = new DefaultTableCellRenderer();
            renderer.setToolTipText("Schedule record's teacher name");
            column.setCellRenderer(renderer);
            column.setMinWidth(0);
            column.setMaxWidth(600);
            column.setPreferredWidth(145);
            column.setWidth(145);

            // course name
            column = mainTbl.getColumnModel().getColumn(11);
            renderer = new DefaultTableCellRenderer();
            renderer.setToolTipText("Schedule record's course name");
            column.setCellRenderer(renderer);
            column.setMinWidth(0);
            column.setMaxWidth(600);
            column.setPreferredWidth(130);
            column.setWidth(130);

            // grade
            column = mainTbl.getColumnModel().getColumn(12);
            renderer = new DefaultTableCellRenderer();
            renderer.setToolTipText("Schedule record's course grade level");
            column.setCellRenderer(renderer);
            column.setMinWidth(0);
            column.setMaxWidth(600);
            column.setPreferredWidth(30);
            column.setWidth(30);

            // period
            column = mainTbl.getColumnModel().getColumn(13);
            renderer = new DefaultTableCellRenderer();
            renderer.setToolTipText("Schedule record's class period");
            column.setCellRenderer(renderer);
            column.setMinWidth(0);
            column.setMaxWidth(600);
            column.setPreferredWidth(25);
            column.setWidth(25);

            // semester
            column = mainTbl.getColumnModel().getColumn(14);
            renderer = new DefaultTableCellRenderer();
            renderer.setToolTipText("Schedule record's semester");
            column.setCellRenderer(renderer);
            column.setMinWidth(0);
            column.setMaxWidth(600);
            column.setPreferredWidth(25);
            column.setWidth(25);

            // The new scroll pane goes back into the middle panel, which is revalidated and
            // repainted.
            midPanel.add(mainTblScroll);

            midPanel.revalidate();

            midPanel.repaint();
        } catch (Exception createrentblallerr) {
            System.out.println("in 'createScreensTable', "
                            + "exception createrentblallerr is: "
                            + createrentblallerr.toString());
            createrentblallerr.printStackTrace();
            new showDialog(inpane,
                            "Unable to show the table containing the results\n"
                                            + "on the main screen.\n\nERROR:\n\n"
                                            + createrentblallerr.toString(), true);
        }
    }

    /**
     * method to return the version of this program
     */
    String getVersion() {
        // The version text is appended to both window titles and to the printed footer.
        return "v02.27.09.1 QRS";
    }

    /**
     * method to close this program
     */
    void closeall() {
        // Sets every field to null, or back to its default, so the disposed frame no longer refers
        // to rows, result sets, helpers or components. Handlers reaching these fields afterwards
        // find nulls and end in their catch blocks.
        try {
            PermitS = null;

            schoolDistrictS = null;
            schoolNumberS = null;
            schoolYearS = null;
            saveYrS = null;
            origDistrictS = null;

            asofdateS = null;
            stugdFromS = null;
            stugdToS = null;
            datefromS = null;
            datetoS = null;

            calRS = null;
            calPS = null;

            master = null;
            dlink = null;
            // Setting the flag to true again makes the combo handlers do nothing from now on.
            firstSetBool = true; // true during processing of a method called from the
            // constructor

            panelbg = null;
            yellowColor = null;
            greenColor = null;
            ltBlueC = null;

            scu = null;

            // The screen size falls back to its 800x600 defaults.
            screenHeight = 600;
            screenWidth = 800;

            schselTblSorter = null;
            mainTblSorter = null;

            schseltblModel = null;
            schselTblSelCBox = null;
            mainTblSelCBox = null;

            districtsV = null;
            yearsV = null;

            selschoolsHM = null; // to contain vectors of selected schools
            calsdatesHM = null; // to contain calender's school type 10 starting dates

            activeOnlyjRadioButton = null;
            asofdatejTextField = null;
            botPanel = null;
            dateFromLabel = null;
            dateFromTF = null;
            dateToLabel = null;
            dateToTF = null;
            districtCombo = null;
            districtLabel = null;
            gdFromCombo = null;
            gdToCombo = null;
            gdfromLabel = null;
            gdtoLabel = null;
            helpB = null;
            mainPanel = null;
            mainTbl = null;
            mainTblScroll = null;
            midPanel = null;
            printB = null;
            quitB = null;
            schSelScrollPane = null;
            schSelTable = null;
            setupB = null;
            setupBottomPanel = null;
            setupButtonPanel = null;
            setupDial = null;
            setupMainPanel = null;
            setupMiddlePanel = null;
            setupTopPanel = null;
            setupcancelButton = null;
            setupokButton = null;
            stuCriteriaPanel = null;
            termsB = null;
            topInfoLabel = null;
            topPanel = null;
            yearCombo = null;
            yearDistPanel = null;
            yearLabel = null;

        } catch (Exception closeerr) {
            closeerr.printStackTrace();
        }
    }

    /**
     * When this button is off at OK, the as-of date is cleared and no withdrawal filter is
     * applied.
     */
    private JRadioButton activeOnlyjRadioButton;


    /**
     * Filled with today's date at start, and changed through the date picker.
     */
    private JTextField asofdatejTextField;

    private JPanel botPanel;


    private JLabel dateFromLabel;

    /**
     * The start of the schedule date range. It defaults to the school's type 10 start date and is
     * refreshed by the year and district handlers.
     */
    private JTextField dateFromTF;

    private JLabel dateToLabel;

    /**
     * The end of the schedule date range. It defaults to today.
     */
    private JTextField dateToTF;


    private JComboBox districtCombo;

    private JLabel districtLabel;


    private JComboBox gdFromCombo;

    private JComboBox gdToCombo;

    private JLabel gdfromLabel;

    private JLabel gdtoLabel;

    private JButton helpB;

    private JPanel mainPanel;

    /**
     * Replaced by a new table on every run of createScreensTable. The print handler reads
     * whichever table is current.
     */
    private JTable mainTbl;

    private JScrollPane mainTblScroll;

    private JPanel midPanel;

    private JButton printB;

    private JButton quitB;

    private JScrollPane schSelScrollPane;

    /**
     * Replaced by a new table on every run of createSchoolSelectionTable. OK reads its model for
     * the checked schools.
     */
    private JTable schSelTable;

    private JButton setupB;

    private JPanel setupBottomPanel;

    private JPanel setupButtonPanel;

    /**
     * Modal setup dialog. It is shown by getsetup and SETUP, hidden by OK and CANCEL, and disposed
     * by QUIT.
     */
    private JDialog setupDial;

    private JPanel setupMainPanel;

    private JPanel setupMiddlePanel;

    private JPanel setupTopPanel;

    private JButton setupcancelButton;

    private JButton setupokButton;

    private JPanel stuCriteriaPanel;

    private JButton termsB;

    private JLabel topInfoLabel;

    private JPanel topPanel;

    /**
     * The year combo is built on yearsV. Its handler rebuilds the school list and refreshes the
     * start date once construction is done.
     */
    private JComboBox yearCombo;

    private JPanel yearDistPanel;

    private JLabel yearLabel;
}
