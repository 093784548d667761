/*
 * Shows a full-screen window for listing students by school year, district, school range and grade
 * range, and for giving each student up to ten club codes. Every change is written straight to the
 * student table. The constructor checks permission, then jbInit builds the screen: a club-code
 * list, a blank student grid and a button bar. It then opens the instruction box and the modal
 * setup dialog. codeList turns the selection fields into a SELECT, and specialList turns the rows
 * into the grid. The user marks club cells with x, and picking a code in the list issues one
 * UPDATE per marked student row, bounded by the same shared schoolYear, DistFROM, scFROM and scTO
 * fields.
 */
package pams.stumaster;

import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.misc.SetupValue;

import com.belbetec.PamsDataTypes.Types.PamsData;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.IOException;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.border.BevelBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableColumnModelEvent;
import javax.swing.event.TableColumnModelListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableModel;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.misc.DataLink;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.MiscFunctions;
import pams.misc.PAMSLabel;
import pams.misc.TableSorter;
import pams.misc.manualReader;
import pams.misc.miscDoTerms;
import pams.misc.miscPrintJasperReport;
import pams.misc.secadd;
import pams.misc.showDialog;
import pams.ui.UIButton;

/*
 * THIS PROGRAM WILL ALLOW USERS TO LIST STUDENTS AND SET THEIR CLUB CODES
 */
public class stClubCodeUpdate extends JFrame
    implements TableColumnModelListener, TableModelListener, MouseListener {
    JPanel contentPane;
    Master master;
    /**
     * Kept so the anonymous listeners further down can reach the frame and its content pane, since
     * inside those listeners this means the listener object.
     */
    Frame thisFrame;
    Container thisPane;

    /**
     * Column titles for the student grid, filled in jbInit: Sidno, Student Name, GD, then CL1 to
     * CL10, thirteen in all. Every row Vector given to the grid must carry thirteen cells in this
     * same order.
     */
    Vector myTblHeadersV = new Vector(1, 1);

    /**
     * Five club-code boxes built in setup: three go on the code row and two on the row below, and
     * each gets its own mouse listener.
     */
    JTextField one1;
    JTextField two;
    JTextField three;
    JTextField four;
    JTextField five;
    /**
     * Last code picked from a code table. The type 1 list cuts it to three characters and the type
     * 2 pop-up cuts it to four. It keeps its value after the pick, so skipCodes' caller can read
     * it.
     */
    String SkipCodeNo;
    /**
     * Supplies the 'clubs' list that fills the club-code table in jbInit.
     */
    private manualReader manualLoader = new manualReader();

    int screenHeight;
    int screenWidth;
    String schoolNumberS = "";
    String schoolDistrictS = "";
    String Permit = "";
    String codeName;

    UIButton helpB;
    UIButton setupB;
    UIButton quitB;
    UIButton termsB;
    UIButton printB;
    /**
     * Rows for the club-code table: each element is itself a one-element Vector holding one code
     * string, the row shape a single-column table model takes.
     */
    Vector code = new Vector(1, 1);

    JComboBox year;
    JComboBox distFromC;
    JComboBox scFromC;
    JComboBox scToC;

    Color greenColor = new Color(204, 255, 204);
    Color yellowColor = new Color(250, 251, 206);
    Color panelbg = new Color(102, 153, 153);
    Color pinkColor = new Color(254, 82, 212);
    Color blueColor = new Color(204, 255, 255);
    Color white = new Color(255, 255, 255);
    Color black = new Color(0, 0, 0);
    Color brightGreen = new Color(0, 204, 51);
    /**
     * Grade bounds used as strings in codeList's grade clause, e.g. '-1' and '12'; a lower bound
     * of '-1' gets its own branch there.
     */
    String gradeTO;
    String gradeFROM;

    JTextField dateToC;

    // JPanels to hold tables and buttons
    JPanel myProgNamePanel = new JPanel(); // to hold name of program
    JPanel myTablePanel = new JPanel();
    /**
     * Holds the student table panel and the code panel. It keeps JPanel's default flow layout, so
     * the BorderLayout constraints passed in jbInit have no effect and the two panels sit side by
     * side in add order, student grid first.
     */
    JPanel myPanel = new JPanel();
    JPanel myButtonPanel = new JPanel();
    JPanel codePanel = new JPanel();
    /**
     * Holds the club-code table shown inside the pop-up that skipCodes builds, separate from
     * codePanel so the list beside the grid is not moved into the dialog.
     */
    JPanel codePanel2 = new JPanel();
    /**
     * Each scroll pane is replaced, not reused, whenever its table is rebuilt; the old pane is
     * removed from its panel before the new one is added.
     */
    JScrollPane myTblScroll = new JScrollPane();
    JScrollPane codeScroll = new JScrollPane();

    // student table and club code table
    JTable myTable = new JTable();
    /**
     * Always points at the most recently built code table. The selection listeners read this field
     * at event time, not the table they were first attached to.
     */
    JTable codeTable = new JTable();
    String dateFromS;
    String dateToS;
    /**
     * Year used in every query and update; it starts null, and string concatenation then writes
     * the word null into any SQL built before it is set.
     */
    String schoolYear; // to retrieve year std information in the year
    // according to it
    private boolean DEBUG = true;
    /**
     * These flags never change, so both createSkipTable and createEditableTable always attach
     * their row and column selection listeners.
     */
    private boolean ALLOW_COLUMN_SELECTION = true;
    private boolean ALLOW_ROW_SELECTION = true;
    /**
     * Shared by both tables: createSkipTable and createEditableTable each overwrite it with the
     * sorter of the table they have just built.
     */
    TableSorter tableSorter; // to sort table
    /**
     * Last table model this frame registered on as a TableModelListener; tableChanged is empty, so
     * the registration changes nothing.
     */
    TableModel model; // to allow table to be changed and record the change
    /**
     * One-element row Vectors of trimmed district codes from createDistrictList; loadDistrict
     * unwraps them for the district box.
     */
    Vector districtVectorV; // to hold district, division codes
    /**
     * One-element row Vectors of trimmed school codes from createSiteList; loadSchool unwraps them
     * for the two school boxes.
     */
    Vector siteVectorV; // to hold site, school codes

    stSpecialTableModel myTblModel;
    /**
     * Lower and upper school codes. Queries and updates keep students with stschool between them
     * inclusive, compared as strings.
     */
    String scFROM = "";
    String scTO = "";

    /**
     * District code that bounds every student query and update, and that getSite uses to look up
     * the sponsor name.
     */
    String DistFROM = "";
    /**
     * Dates set by showDate: ss 1 writes dateTO and ss 2 writes dateFROM, and dateFROM is printed
     * as the as-of date in the report header.
     */
    String dateTO;
    String dateFROM;
    String dateOut;

    /**
     * Progress widgets that showProcessingMsg recreates. specialList writes to them only after
     * calling it, because the bar created here is never placed on screen.
     */
    JLabel processLabel;
    JProgressBar pbar = new JProgressBar();
    JDialog processDialog;
    /**
     * The modal setup dialog. getStus parents its error dialogs on it, so setup must have created
     * it before getStus hits an error.
     */
    JDialog setupDial;
    JDialog setupDial2;
    JPanel processPanel;
    JPanel processPanel2;
    showDialog myDialog;

    /**
     * Created up front so the type 2 selection handler always has a dialog to dispose; skipCodes
     * replaces it with the real pop-up.
     */
    JDialog setupDial1 = new JDialog();

    private boolean hasKP = false;
    /**
     * Database link built from master in the constructor; every query and update in this class
     * goes through it.
     */
    private DataLink dlink = null;

    /***************************************************************************
     * Master constructor: initialize what user sees on the screen
     **************************************************************************/
    public stClubCodeUpdate(Master m) {
        thisFrame = this;
        thisPane = this.getContentPane();
        master = m;

        dlink = new DataLink(master);

        // check permission
        if (m.pk.equalsIgnoreCase("Y")) {
            hasKP = true;

            // With the pk flag on, secadd returns the access level and the user's school and
            // district for this program; the level 'NA' ends construction below.
            secadd thisAdd = new secadd(m, "Stu Master",
                "Update Club Code List");
            Permit = thisAdd.passType;
            schoolNumberS = thisAdd.schoolNumberS;
            schoolDistrictS = thisAdd.schoolDistrictS;

            // On denial only a message box is shown, and the constructor returns before jbInit, so
            // the frame is never sized, filled or shown. Closing the message disposes this frame,
            // because WindowAdapter has no dispose of its own and the call binds to the outer
            // class.
            if (Permit.equals("NA")) {
                JDialog messWindow = new JDialog();
                Container tempCon = messWindow.getContentPane();
                tempCon.setLayout(new GridLayout(1, 1));
                tempCon.setBackground(panelbg);
                PAMSLabel WarningMessage = new PAMSLabel(
                    "Permission Denied. If You Feel This Is Incorrect, Please Contact Administrator.",
                    "", true, false);

                tempCon.add(WarningMessage);
                messWindow.addWindowListener(new WindowAdapter() {
                    public void windowClosing(WindowEvent we) {
                        dispose();
                    }
                });

                messWindow.setBounds(150, 250, 500, 50);

                messWindow.setVisible(true);
                return;
            }
        } else {
            // Without the pk flag every user gets RW, and no school or district is taken from
            // secadd.
            Permit = "RW";
        }

        /***********************************************************************
         * If no exception has been detected, build the screen
         **********************************************************************/
        try {
            // jbInit failures are only printed, so the frame may be left partly built.
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /***************************************************************************
     * Master initialization and building: build screen
     **************************************************************************/
    private void jbInit() throws Exception {
        // get screen size
        screenHeight = (int) Toolkit.getDefaultToolkit().getScreenSize()
            .getHeight();
        screenWidth = (int) Toolkit.getDefaultToolkit().getScreenSize()
            .getWidth();
        // The frame fills the whole screen; screenHeight also sets both table viewports to 200
        // pixels less than the screen height.
        setSize(screenWidth, screenHeight);
        // this line, set background color
        this.getContentPane().setBackground(panelbg);

        // following 2 lines: set border and color of JPanel myPanel
        myPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
        myPanel.setBackground(panelbg);

        // add the table panels to myPanel
        myPanel.add(myTablePanel, BorderLayout.WEST);
        myPanel.add(codePanel, BorderLayout.EAST);

        /***********************************************************************
         * Add JPanels to contentPane
         **********************************************************************/
        this.getContentPane().add(myProgNamePanel, BorderLayout.NORTH);
        // The frame's content pane uses BorderLayout, so the name bar, the table area and the
        // button bar go north, centre and south.
        this.getContentPane().add(myPanel, BorderLayout.CENTER);
        this.getContentPane().add(myButtonPanel, BorderLayout.SOUTH);

        // add column headers to myTblHeadersV array vector to use for Jtable
        // myTbl
        String[] headers = new String[] { "Sidno", "Student Name", "GD", // 0,1,2
                "CL1", "CL2", "CL3", "CL4", "CL5", "CL6", "CL7", "CL8", "CL9",
                "CL10" };

        // The header order fixes the grid's column meaning: 0 is Sidno, 1 is the name, 2 is the
        // grade, and 3 to 12 are the ten club slots saved as stclubs0 to stclubs9.
        for (int i = 0; i < headers.length; i++) {
            myTblHeadersV.addElement(headers[i]);
        }
        // Each entry of the 'clubs' list becomes its own one-element row; a list of three codes
        // gives three rows of one cell each.
        Vector lunch = manualLoader.getVector("clubs");
// convert lunch vector to codes
        for (int i = 0; i < lunch.size(); i++) {
            Vector holding = new Vector(1, 1);
            holding.add(lunch.elementAt(i).toString());
            code.add(holding);

        }
// create codes and apply list
        createSkipTable(code, 1, codePanel);

        // The type 1 table built just above writes picked codes into marked student cells; the
        // bottom button bar is built next.
        setButtons();
        myTablePanel.setBackground(panelbg);
        // create program name on the top
        JLabel nameL = new JLabel("Update New Club Codes ", JLabel.LEADING);
        nameL.setForeground(Color.red);
        myProgNamePanel.add(nameL);
        myProgNamePanel.setBackground(yellowColor);
        myButtonPanel.setBorder(new BevelBorder(BevelBorder.RAISED));

        // get current date
        String dateOut = getLDate();
        // The site is blank in this first title; createEditableTable rewrites the title with the
        // name from getSite each time the grid is rebuilt.
        String currentName = "";

        // following line will show program name, current site, current date on
        // the top
        this.setTitle("Update New Club Codes"
            + "                          Site: " + currentName
            + "                                  Date: " + dateOut
            + "                    Version:" + version() + "   KLS");

        myTablePanel.add(myTblScroll, null);
        myTablePanel.setBackground(panelbg);
        myTblScroll.getViewport().add(myTable, null);

        // The frame is shown before the blank grid and the dialogs, so the instruction and setup
        // boxes open over a visible window. Setup is modal, so instruction() returns only after
        // the setup dialog closes.
        setVisible(true);
        createBlankTable(0);
        instruction();

        // WindowListener for program ending
        addWindowListener(new WindowAdapter() {
            // Closing the window disposes only this frame, not the rest of the application.
            public void windowClosing(WindowEvent e) {
                dispose();
            }
        });
    }

    /**
     * Builds a one-column, sortable club-code table from tablesInfoV into panelP and wires its
     * selection handling by type. In type 1, the list beside the grid, a pick writes the code into
     * every student row marked x and updates the database. In type 2, the skipCodes pop-up, a pick
     * only stores the code in SkipCodeNo and closes the pop-up. Each call overwrites codeTable,
     * codeScroll, tableSorter and model, so listeners of earlier code tables then read the newest
     * table. Errors are printed, not shown to the user.
     */
    void createSkipTable(Vector tablesInfoV, final int type, JPanel panelP) {
        // clear vTbl if neccessary, and create new table with column names and
        // current data
        // tbls
        try {
            try {
                // Removing a scroll pane that is not a child of panelP leaves the panel as it is;
                // the catch only logs.
                panelP.remove(codeScroll);
            } catch (Exception scroll) {
                System.out.println("Code error: " + scroll);
            }
            Vector codesHeadersV = new Vector(1, 1);
            String[] headers = new String[] { "Club Codes" };

            for (int i = 0; i < headers.length; i++) {
                codesHeadersV.addElement(headers[i]);
            }

            stSpecialTableModel2 codeModel = new stSpecialTableModel2(
                tablesInfoV, codesHeadersV);
            // Header clicks sort through TableSorter, so the row a user clicks is a view row of
            // the sorter.
            tableSorter = new TableSorter(codeModel);
            codeTable = new JTable(tableSorter);

            codeTable.getTableHeader().setReorderingAllowed(true);
            codeTable.getSelectionModel().setSelectionMode(
                ListSelectionModel.SINGLE_SELECTION);
            tableSorter.addMouseListenerToHeaderInTable(codeTable); // at this
            // line,
            // when
            // use
            // select
            // a
            // column
            // header,
            // it
            // will
            // sort
            // by
            // ascending
            // or
            // descending
            // order
            codeTable.getColumnModel();
            codeTable.getSelectionModel();
            codeTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
            codeScroll = new JScrollPane(codeTable,
                ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED,
                ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
            // The list is 160 pixels wide and 200 pixels shorter than the screen.
            codeTable.setPreferredScrollableViewportSize(new Dimension(160,
                screenHeight - 200));
            setColumnSizes2();
            codeTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

        /***********************************************************************
         * Listener to get the row selected by user
         **********************************************************************/
        if (ALLOW_ROW_SELECTION) {
          // The frame registers on this model as a TableModelListener, but tableChanged is empty,
          // so edits trigger nothing.
          model = codeTable.getModel();
          model.addTableModelListener(this);
          ListSelectionModel rowSM = codeTable.getSelectionModel();
          rowSM.addListSelectionListener(new ListSelectionListener() {
            public void valueChanged(ListSelectionEvent e) {
              ListSelectionModel lsm = (ListSelectionModel) e.getSource();
              if (lsm.isSelectionEmpty()) {
                System.out.println("No row selected");
              } else {
                int minIndex = lsm.getMinSelectionIndex();
                // Only a selection in column 0 with a real row counts, and the type captured from
                // the enclosing call chooses which action runs.
                int acolu = codeTable.getSelectedColumn();
                int arow = codeTable.getSelectedRow();
                System.out.println(arow + "dre");
                if (acolu == 0 && arow >= 0 && type == 1) {
                  // Type 1 keeps the first three characters of any code four or more long: 'ABCD'
                  // and 'ABCDE' both become 'ABC', while 'AB' stays 'AB'. A blank code is written
                  // as an empty string, which is how the instructions describe deleting a code.
                  SkipCodeNo = codeTable.getValueAt(arow, 0).toString();
                  if (SkipCodeNo.length() >= 4) {
                    SkipCodeNo = SkipCodeNo.substring(0, 3);
                  }
                  // write the code into the first marked cell of each student row
                  for (int i = 0; i < myTable.getRowCount(); i++) {
                    // Column index minus 3 gives the stclubs field, so CL1 maps to stclubs0 and
                    // CL10 to stclubs9. Only the leftmost x in a row is handled per event: with x
                    // in CL2 and CL5, CL2 (stclubs1) is written now and CL5 keeps its x.
                    String sidno = myTable.getValueAt(i, 0).toString();
                    String query = "";
                    // The grid cell is set to the code while the query is built, before the
                    // database call. The update also requires the current year, district and
                    // school range, so it only reaches a row that also matches them.
                    if (myTable.getValueAt(i, 3).toString().equals("x")) {
                      query = "Update stu0001 set stclubs0 = '" + SkipCodeNo
                          + "' ";
                      query += " where stsidno = '" + sidno + "' and styear ='";
                      query += schoolYear + "' and stdistrict = '" + DistFROM
                          + "'  and (stschool >= '" + scFROM
                          + "' and stschool <='" + scTO + "')";
                      myTable.setValueAt(SkipCodeNo, i, 3);
                    } else if (myTable.getValueAt(i, 4).toString().equals("x")) {
                      query = "Update stu0001 set stclubs1 = '" + SkipCodeNo
                          + "' ";
                      query += " where stsidno = '" + sidno + "' and styear ='";
                      query += schoolYear + "' and stdistrict = '" + DistFROM
                          + "' and (stschool >= '" + scFROM + "' and stschool <='" + scTO
                          + "')";
                      myTable.setValueAt(SkipCodeNo, i, 4);
                    } else if (myTable.getValueAt(i, 5).toString().equals("x")) {
                      query = "Update stu0001 set stclubs2 = '" + SkipCodeNo
                          + "' ";
                      query += " where stsidno = '" + sidno + "' and styear ='";
                      query += schoolYear + "' and stdistrict = '" + DistFROM
                          + "' and (stschool >= '" + scFROM + "' and stschool <='" + scTO
                          + "')";
                      myTable.setValueAt(SkipCodeNo, i, 5);
                    } else if (myTable.getValueAt(i, 6).toString().equals("x")) {
                      query = "Update stu0001 set stclubs3 = '" + SkipCodeNo
                          + "' ";
                      query += " where stsidno = '" + sidno + "' and styear ='";
                      query += schoolYear + "' and stdistrict = '" + DistFROM
                          + "' and (stschool >= '" + scFROM + "' and stschool <='" + scTO
                          + "')";
                      myTable.setValueAt(SkipCodeNo, i, 6);
                    } else if (myTable.getValueAt(i, 7).toString().equals("x")) {
                      query = "Update stu0001 set stclubs4 = '" + SkipCodeNo
                          + "' ";
                      query += " where stsidno = '" + sidno + "' and styear ='";
                      query += schoolYear + "' and stdistrict = '" + DistFROM
                          + "' and (stschool >= '" + scFROM + "' and stschool <='" + scTO
                          + "')";
                      myTable.setValueAt(SkipCodeNo, i, 7);
                    } else if (myTable.getValueAt(i, 8).toString().equals("x")) {
                      query = "Update stu0001 set stclubs5 = '" + SkipCodeNo
                          + "' ";
                      query += " where stsidno = '" + sidno + "' and styear ='";
                      query += schoolYear + "' and stdistrict = '" + DistFROM
                          + "' and (stschool >= '" + scFROM + "' and stschool <='" + scTO
                          + "')";
                      myTable.setValueAt(SkipCodeNo, i, 8);
                    } else if (myTable.getValueAt(i, 9).toString().equals("x")) {
                      query = "Update stu0001 set stclubs6 = '" + SkipCodeNo
                          + "' ";
                      query += " where stsidno = '" + sidno + "' and styear ='";
                      query += schoolYear + "' and stdistrict = '" + DistFROM
                          + "' and (stschool >= '" + scFROM + "' and stschool <='" + scTO
                          + "')";
                      myTable.setValueAt(SkipCodeNo, i, 9);
                    } else if (myTable.getValueAt(i, 10).toString().equals("x")) {
                      query = "Update stu0001 set stclubs7 = '" + SkipCodeNo
                          + "' ";
                      query += " where stsidno = '" + sidno + "' and styear ='";
                      query += schoolYear + "' and stdistrict = '" + DistFROM
                          + "'  and (stschool >= '" + scFROM
                          + "' and stschool <='" + scTO + "')";
                      myTable.setValueAt(SkipCodeNo, i, 10);
                    } else if (myTable.getValueAt(i, 11).toString().equals("x")) {
                      query = "Update stu0001 set stclubs8 = '" + SkipCodeNo
                          + "' ";
                      query += " where stsidno = '" + sidno + "' and styear ='";
                      query += schoolYear + "' and stdistrict = '" + DistFROM
                          + "' and (stschool >= '" + scFROM + "' and stschool <='" + scTO
                          + "')";
                      myTable.setValueAt(SkipCodeNo, i, 11);
                    } else if (myTable.getValueAt(i, 12).toString().equals("x")) {
                      query = "Update stu0001 set stclubs9 = '" + SkipCodeNo
                          + "' ";
                      query += " where stsidno = '" + sidno + "' and styear ='";
                      query += schoolYear + "' and stdistrict = '" + DistFROM
                          + "' and (stschool >= '" + scFROM + "' and stschool <='" + scTO
                          + "')";
                      myTable.setValueAt(SkipCodeNo, i, 12);
                    }
                    // Rows with no x leave query empty and are skipped. clearSelection after a
                    // save fires the selection listeners again with an empty selection, which only
                    // prints; the loop goes on with the SkipCodeNo already read.
                    if (!query.equals("")) {
                      try {
                        dlink.executeUpdate(query, false);
                        System.out.println(query);
                        codeTable.clearSelection();
                      } catch (Exception rsEx) {
                        System.out.println("Error 99: in 'getStusRS', rsEx is: "
                            + rsEx);
                        System.out.println("queryS is: " + query);
                        myDialog = new showDialog(thisPane,
                            "Unable to save the club code for student " + sidno
                                + ". \n Error: " + rsEx, true);
                      }
                    }
                  }
                } else if (acolu == 0 && arow >= 0 && type == 2) {
                 // Type 2 keeps four characters of longer codes: 'ABCDE' becomes 'ABCD', while
                 // 'ABC' is left as it is.
                 SkipCodeNo = codeTable.getValueAt(arow, 0).toString();
                 if (SkipCodeNo.length() > 3) {
                   SkipCodeNo = SkipCodeNo.substring(0, 4);
                 }
                 // Disposing the pop-up lets the modal setVisible call in skipCodes return to its
                 // caller.
                 setupDial1.dispose();
                 setupDial1.dispose();
                }
              }
            }
          });
        }

        // Same handling as the row listener, run when the column selection changes. Either
        // listener may act on one click, and each pass handles only cells still marked x.
        if (ALLOW_COLUMN_SELECTION) { // true
          if (ALLOW_ROW_SELECTION) { // true
          }
          ListSelectionModel colSM = codeTable.getColumnModel()
              .getSelectionModel();
          colSM.addListSelectionListener(new ListSelectionListener() {
            public void valueChanged(ListSelectionEvent e) {
              ListSelectionModel lsm = (ListSelectionModel) e.getSource();
              if (lsm.isSelectionEmpty()) {
                System.out.println("No row selected");
                } else {
                int minIndex = lsm.getMinSelectionIndex();
                int acolu = codeTable.getSelectedColumn();
                int arow = codeTable.getSelectedRow();
                System.out.println(arow + "arow");
                if (acolu == 0 && arow >= 0 && type == 1) {
                 SkipCodeNo = codeTable.getValueAt(arow, 0).toString();
                 if (SkipCodeNo.length() >= 4) {
                   SkipCodeNo = SkipCodeNo.substring(0, 3);
                 }
                 for (int i = 0; i < myTable.getRowCount(); i++) {
                  String sidno = myTable.getValueAt(i, 0).toString();
                  String query = "";
                   if (myTable.getValueAt(i, 3).toString().equals("x")) {
                     query = "Update stu0001 set stclubs0 = '" + SkipCodeNo
                         + "' ";
                     query += " where stsidno = '" + sidno + "' and styear ='";
                     query += schoolYear + "' and stdistrict = '" + DistFROM
                         + "' and (stschool >= '" + scFROM
                         + "' and stschool <='" + scTO + "')";
                     myTable.setValueAt(SkipCodeNo, i, 3);
                   } else if (myTable.getValueAt(i, 4).toString().equals("x")) {
                     query = "Update stu0001 set stclubs1 = '" + SkipCodeNo
                         + "' ";
                     query += " where stsidno = '" + sidno + "' and styear ='";
                     query += schoolYear + "' and stdistrict = '" + DistFROM
                         + "' and (stschool >= '" + scFROM
                         + "' and stschool <='" + scTO + "')";
                     myTable.setValueAt(SkipCodeNo, i, 4);
                   } else if (myTable.getValueAt(i, 5).toString().equals("x")) {
                     query = "Update stu0001 set stclubs2 = '" + SkipCodeNo
                         + "' ";
                     query += " where stsidno = '" + sidno + "' and styear ='";
                     query += schoolYear + "' and stdistrict = '" + DistFROM
                         + "' and (stschool >= '" + scFROM
                         + "' and stschool <='" + scTO + "')";
                     myTable.setValueAt(SkipCodeNo, i, 5);
                   } else if (myTable.getValueAt(i, 6).toString().equals("x")) {
                     query = "Update stu0001 set stclubs3 = '" + SkipCodeNo
                         + "' ";
                     query += " where stsidno = '" + sidno + "' and styear ='";
                     query += schoolYear + "' and stdistrict = '" + DistFROM
                         + "' and (stschool >= '" + scFROM
                         + "' and stschool <='" + scTO + "')";
                     myTable.setValueAt(SkipCodeNo, i, 6);
                   } else if (myTable.getValueAt(i, 7).toString().equals("x")) {
                     query = "Update stu0001 set stclubs4 = '" + SkipCodeNo
                         + "' ";
                     query += " where stsidno = '" + sidno + "' and styear ='";
                     query += schoolYear + "' and stdistrict = '" + DistFROM
                         + "' and (stschool >= '" + scFROM
                         + "' and stschool <='" + scTO + "')";
                     myTable.setValueAt(SkipCodeNo, i, 7);
                   } else if (myTable.getValueAt(i, 8).toString().equals("x")) {
                     query = "Update stu0001 set stclubs5 = '" + SkipCodeNo
                         + "' ";
                     query += " where stsidno = '" + sidno + "' and styear ='";
                     query += schoolYear + "' and stdistrict = '" + DistFROM
                         + "' and (stschool >= '" + scFROM
                         + "' and stschool <='" + scTO + "')";
                     myTable.setValueAt(SkipCodeNo, i, 8);
                   } else if (myTable.getValueAt(i, 9).toString().equals("x")) {
                     query = "Update stu0001 set stclubs6 = '" + SkipCodeNo
                         + "' ";
                     query += " where stsidno = '" + sidno + "' and styear ='";
                     query += schoolYear + "' and stdistrict = '" + DistFROM
                         + "' and (stschool >= '" + scFROM
                         + "' and stschool <='" + scTO + "')";
                     myTable.setValueAt(SkipCodeNo, i, 9);
                   } else if (myTable.getValueAt(i, 10).toString().equals("x")) {
                     query = "Update stu0001 set stclubs7 = '" + SkipCodeNo
                         + "' ";
                     query += " where stsidno = '" + sidno + "' and styear ='";
                     query += schoolYear + "' and stdistrict = '" + DistFROM
                         + "' and (stschool >= '" + scFROM
                         + "' and stschool <='" + scTO + "')";
                     myTable.setValueAt(SkipCodeNo, i, 10);
                   } else if (myTable.getValueAt(i, 11).toString().equals("x")) {
                     query = "Update stu0001 set stclubs8 = '" + SkipCodeNo
                         + "' ";
                     query += " where stsidno = '" + sidno + "' and styear ='";
                     query += schoolYear + "' and stdistrict = '" + DistFROM
                         + "' and (stschool >= '" + scFROM
                         + "' and stschool <='" + scTO + "')";
                     myTable.setValueAt(SkipCodeNo, i, 11);
                   } else if (myTable.getValueAt(i, 12).toString().equals("x")) {
                     query = "Update stu0001 set stclubs9 = '" + SkipCodeNo
                         + "' ";
                     query += " where stsidno = '" + sidno + "' and styear ='";
                     query += schoolYear + "' and stdistrict = '" + DistFROM
                         + "' and (stschool >= '" + scFROM
                         + "' and stschool <='" + scTO + "')";
                     myTable.setValueAt(SkipCodeNo, i, 12);
                   }
                   if (!query.equals("")) {
                     try {
                       dlink.executeUpdate(query, false);
                       System.out.println(query);
                       codeTable.clearSelection();
                     } catch (Exception rsEx) {
                       System.out.println("Error 99: in 'getStusRS', rsEx is: "
                           + rsEx);
                       System.out.println("queryS is: " + query);
                       myDialog = new showDialog(thisPane,
                           "Unable to save the club code for student " + sidno
                               + ". \n Error: " + rsEx, true);
                     }
                   }
                 }
               } else if (acolu == 0 && arow >= 0 && type == 2) {
                  SkipCodeNo = codeTable.getValueAt(arow, 0).toString();
                  if (SkipCodeNo.length() > 3) {
                    SkipCodeNo = SkipCodeNo.substring(0, 4);
                  }
                  setupDial1.dispose();
                  setupDial1.dispose();
                }
              }
            }
          });
        }

            // 'Top' is passed as a constraint, but panelP keeps its default flow layout, so the
            // scroll pane is simply appended.
            panelP.add(codeScroll, "Top");
            panelP.setBackground(panelbg);
            panelP.repaint();
        } catch (Exception e) {
            System.out.println("VendorTable Error" + e);
        }
    }

    /***************************************************************************
     * create the screen table to display
     **************************************************************************/
    void createBlankTable(int i) {
        // With i of 0 the grid gets two rows of thirteen empty strings, one per header, which
        // clears all students and x marks. Any other i builds nothing and leaves the grid as it
        // was.
        try {
            Vector colsV = new Vector(1, 1);
            Vector cols2V = new Vector(1, 1);
            Vector blankTableV = new Vector(1, 1); // hold 2 blank rows
            colsV = new Vector(1, 1); // to initialize it
            if (i == 0) {
                // one blank cell per column header
                for (int y = 0; y < myTblHeadersV.size(); y++) {
                    colsV.addElement("");
                    cols2V.addElement("");
                }
            }
            // set first blank row in 0 location of vector blankTableV
            blankTableV.addElement(colsV);
            // set second blank row in 1 location of vector blankTableV
            blankTableV.addElement(cols2V);
            // create specialtable
            if (i == 0) {
                createEditableTable(blankTableV);
            }

        } catch (Exception clearScnEx) {
            System.out
                .println("Error 34: in 'createBlankTable', Exception clearScnEx is:  "
                    + clearScnEx);
        }
    }

    /***************************************************************************
     * createeditabletable: to create the student table
     **************************************************************************/
    void createEditableTable(Vector tablesInfoV) {
        // clear vTbl if neccessary, and create new table with column names and
        // current data
        // tbls
        try {
            // Rebuilds the student grid from tablesInfoV, a Vector of thirteen-cell row Vectors.
            // It replaces myTable, myTblModel, myTblScroll and the shared tableSorter. It also
            // refreshes the title through getSite, which queries the sponsor table with the
            // current filters.
            try {
                myTablePanel.remove(myTblScroll);
            } catch (Exception scrollRmEx) {
            }

            myTable.removeAll();
            myTablePanel.revalidate();
            myTablePanel.repaint();
            myTblModel = new stSpecialTableModel(tablesInfoV, myTblHeadersV);
            tableSorter = new TableSorter(myTblModel);
            myTable = new JTable(tableSorter);
            myTable.getTableHeader().setReorderingAllowed(true);
            myTable.getSelectionModel().setSelectionMode(
                ListSelectionModel.SINGLE_INTERVAL_SELECTION);
            tableSorter.addMouseListenerToHeaderInTable(myTable); // at this
            // line,
            // when
            // use
            // select
            // a
            // column
            // header,
            // it
            // will
            // sort
            // by
            // ascending
            // or
            // descending
            // order
            myTable.getColumnModel();
            myTable.getSelectionModel();
            setColumnSizes(0);
            // Next 2 lines will show current site, date on the top
            String currentName = getSite(); // get current site name
            System.out.println(currentName);
            this.setTitle("Update New Club Codes"
                + "                    Site: " + currentName
                + "                 Date: " + getLDate()
                + "                               Version:" + version()
                + "  KLS");
            JLabel nameL = new JLabel("Update New Club Codes", JLabel.LEADING);
            myTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
            nameL.setForeground(Color.red);
            myProgNamePanel.removeAll(); // clear the program name panel
            myProgNamePanel.add(nameL); // add it again
            myTblScroll = new JScrollPane(myTable,
                ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED,
                ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
            myTable.setPreferredScrollableViewportSize(new Dimension(540,
                screenHeight - 200));
            // Single selection overrides the single-interval mode set above, so one cell at a time
            // is active for marking.
            myTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

            /***********************************************************************
             * Listener to get the row selected by user
             **********************************************************************/
            if (ALLOW_ROW_SELECTION) {
                model = myTable.getModel();
                model.addTableModelListener(this);
                ListSelectionModel rowSM = myTable.getSelectionModel();
                rowSM.addListSelectionListener(new ListSelectionListener() {
                    public void valueChanged(ListSelectionEvent e) {
                        // Skipping adjusting events means a mouse drag marks only the cell where
                        // the drag ends.
                        if (e.getValueIsAdjusting()) {
                            return;
                        }

                        ListSelectionModel lsm = (ListSelectionModel) e
                            .getSource();

                        if (lsm.isSelectionEmpty()) {
                            System.out.println("No rows are selected.");
                        } else {
                            int selectedRow = lsm.getMinSelectionIndex();
                            // Columns 0 to 2 (id, name, grade) are never marked. A click in any
                            // club column writes x into that cell, replacing whatever code it
                            // showed, and the next code pick then overwrites the x.
                            int colu = myTable.getSelectedColumn();
                            int row = myTable.getSelectedRow();

                            // mark a club cell for the next club code selection
                            if (colu > 2) {
                                myTable.setValueAt("x", row, colu);
                            }

                        }
                    }
                });
            }

            // Repeats the marking when only the column changes, e.g. moving from CL1 to CL3 in the
            // same row, which fires no row selection event.
            if (ALLOW_COLUMN_SELECTION) { // true
                if (ALLOW_ROW_SELECTION) { // true
                }
                ListSelectionModel colSM = myTable.getColumnModel()
                    .getSelectionModel();
                colSM.addListSelectionListener(new ListSelectionListener() {
                    public void valueChanged(ListSelectionEvent e) {
                        if (e.getValueIsAdjusting()) {
                            return;
                        }

                        ListSelectionModel lsm = (ListSelectionModel) e
                            .getSource();

                        if (lsm.isSelectionEmpty()) {
                            System.out.println("No columns are selected.");
                        } else {
                            int selectedCol = lsm.getMinSelectionIndex();
                            int colu = myTable.getSelectedColumn();
                            int row = myTable.getSelectedRow();
                            if (colu > 2) {
                                myTable.setValueAt("x", row, colu);
                            }

                        }
                    }
                });
            }

            if (DEBUG) {
                myTable.addMouseListener(new MouseAdapter() {
                    public void mouseClicked(MouseEvent e) {
                    }
                });
            }

            // The new scroll pane is added back and the panel revalidated so the layout picks up
            // the new table; repaint alone would not lay it out again.
            myTablePanel.add(myTblScroll);
            myTablePanel.revalidate();
            myTablePanel.repaint();

        } catch (Exception allEx) {
            System.out
                .println("in 'createScreensTable354', exception allEx is: "
                    + allEx);
        }
    }

    /***************************************************************************
     * to view columns, set the width
     **************************************************************************/
    public void setColumnSizes(int i) {
        // Colours and sizes the thirteen grid columns by index: id and name blue, grade green,
        // club slots yellow, each with a tooltip. Widths come from the min, max and preferred
        // arrays; the name column may range from 20 to 220 and starts at 160. If the model has
        // fewer than thirteen columns, getColumn throws, the catch prints it, and the remaining
        // columns keep their defaults.
        try {
            TableColumn column = null;
            Component comp = null;
            int headerWidth = 0;
            int cellWidth = 0;
            int numCols = myTable.getModel().getColumnCount();

            myTable.sizeColumnsToFit(0);
            for (int ii = 0; ii < numCols; ii++) {
                column = myTable.getColumnModel().getColumn(ii);

                if (column == null) {
                    return; // Column is not visible; ignore.
                }

                DefaultTableCellRenderer[] render = new DefaultTableCellRenderer[14];
                Color[] color = new Color[] { blueColor, blueColor, greenColor,
                    yellowColor, yellowColor, yellowColor, yellowColor,
                    yellowColor, yellowColor, yellowColor, yellowColor,
                    yellowColor, yellowColor };

                String[] toolTip = new String[] { "Student ID Number ",
                    "Student Name", "Grade", "Club Code", "Club Code",
                    "Club Code", "Club Code", "Club Code", "Club Code", 
                    "Club Code", "Club Code", "Club Code", "Club Code" };

                for (int x = 0; x < 13; x++) {
                    render[x] = new DefaultTableCellRenderer();
                    render[x].setBackground(color[x]);
                    render[x].setToolTipText(toolTip[x]);
                }

                // assign min column width array
                int[] minArray = { 10, 20, 20, 20, 20, 20, 20, 20, 20, 20, 20,
                    20, 20, 20 };
                // assign max column width array
                int[] maxArray = { 200, 220, 30, 30, 30, 30, 30, 30, 30, 30, 30,
                    30, 30, 30 };
                // assign preferred column width array
                int[] preArray = { 60, 160, 20, 30, 30, 30, 30, 30, 30, 30, 30,
                    30, 30, 30 };

                // The preferred width is also set as the current width, so each column shows at it
                // at once while auto-resize is off.
                for (int j = 0; j < 13; j++) {
                    column = myTable.getColumnModel().getColumn(j);
                    column.setCellRenderer(render[j]);
                    column.setMinWidth(minArray[j]);
                    column.setMaxWidth(maxArray[j]);
                    column.setPreferredWidth(preArray[j]);
                    column.setWidth(preArray[j]);
                }
            }
        } catch (Exception e) {
            System.out.println("in setColumnSizes for myTable, Exception e is: "
                + e);

        }
    }

    /**
     * Opens the non-modal help box with sixteen lines of usage text beside the main frame, then
     * calls setup, whose modal dialog blocks until it is closed. Failures show an error dialog on
     * this frame instead of being thrown.
     */
    void instruction() throws IOException {
        try {// set up the dialog screen
            setupDial2 = new JDialog(this, "FAQ Box", false);
            setupDial2.setBackground(panelbg);
            Container tempCon = setupDial2.getContentPane();// prepare the panel.
            tempCon.setBackground(panelbg);
            setupDial2.setBackground(panelbg);
            JPanel panel9 = new JPanel();
            panel9.setBackground(panelbg);
            // Sixteen grid rows, one per label, filled in add order.
            panel9.setLayout(new GridLayout(16, 1));// The label on the panel.
            JLabel rules = new JLabel("THIS PROGRAM SAVES TO THE STUDENT RECORD ");
            JLabel rules1 = new JLabel("AS SOON AS THE SELECTION IS PLACE IN THE CELL ");
            JLabel rules2 = new JLabel(" ");
            JLabel rules3 = new JLabel("YOU CAN PERFORM A MASS LOAD BY SELECTING THE ");
            JLabel rules4 = new JLabel("APPROPRIATE STUDENTS' CELL THEN SELECT THE CLUB ");
            JLabel rules5 = new JLabel("CODE ASSOCIATED WITH IT.");
            JLabel rules6 = new JLabel(" ");
            JLabel rules7 = new JLabel("THE PROGRAM WILL DISPLAY ALL CODES PREVIOUSLY ");
            JLabel rules8 = new JLabel("INSERTED INTO THE STUDENT RECORD. ");
            JLabel rules9 = new JLabel(" ");
            JLabel rulesa = new JLabel("TO DELETE A CODE SELECT THE APPROPRIATE STUDENT ");
            JLabel rulesb = new JLabel("CODE AND THEN CLICK THE BLANK LINE AT THE TOP ");
            JLabel rulesc = new JLabel("OF THE CLUB CODE LIST. ");
            JLabel rulesd = new JLabel("");
            JLabel rulese = new JLabel("YOU CAN LIST STUDENTS IN A SELECTED CLUB, OR YOU");
            JLabel rulesf = new JLabel("CAN LIST ALL STUDENTS BY LEAVING THE SPORTS BLANK");
            rules.setForeground(yellowColor);
            rules1.setForeground(yellowColor);
            rules2.setForeground(yellowColor);
            rules3.setForeground(yellowColor);
            rules4.setForeground(yellowColor);
            rules5.setForeground(yellowColor);
            rules6.setForeground(yellowColor);
            rules7.setForeground(yellowColor);
            rules8.setForeground(yellowColor);
            rules9.setForeground(yellowColor);
            rulesa.setForeground(yellowColor);
            rulesb.setForeground(yellowColor);
            rulesc.setForeground(yellowColor);
            rulesd.setForeground(yellowColor);
            rulese.setForeground(yellowColor);
            rulesf.setForeground(yellowColor);
            panel9.add(rules);
            panel9.add(rules1);
            panel9.add(rules2);
            panel9.add(rules3);
            panel9.add(rules4);
            panel9.add(rules5);
            panel9.add(rules6);
            panel9.add(rules7);
            panel9.add(rules8);
            panel9.add(rules9);
            panel9.add(rulesa);
            panel9.add(rulesb);
            panel9.add(rulesc);
            panel9.add(rulesd);
            panel9.add(rulese);
            panel9.add(rulesf);
            tempCon.add(panel9, BorderLayout.CENTER);
            tempCon.setBackground(panelbg);
            setupDial2.setBounds(50, 150, 350, 400);
            setupDial2.setVisible(true);
            setup();
        } catch (Exception setupEx)// make exception when run into problems.
        {
            System.out.println("in 'ClubCodeDialog', exception setupEx is:  "
                + setupEx);
            System.out.println("Unable to show the setup dialog screen");
            myDialog = new showDialog(this.getContentPane(),
                "Unable to show the instructions screen. \n 23Error: "
                    + setupEx, true);
        }
    }

    /**
     * Builds and shows the modal setup dialog: school year, district, school range, grade range
     * and five club-code boxes, with Ok and Cancel. Its combo boxes are created anew on each call
     * and stored in fields, and the listener objects receive this frame.
     */
    void setup() throws IOException {
        try {// set up the dialog screen
            setupDial = new JDialog(this, "Setup Box", true);
            setupDial.setBackground(panelbg);
            JLabel blankLabel = new JLabel("          ");
            Container tempCon = setupDial.getContentPane();// prepare the panel.
            tempCon.setBackground(panelbg);
            tempCon.setLayout(new GridLayout(7, 1));
            setupDial.setBackground(panelbg);
            // District and Site read schoolYear as it is now, before the year box below is filled;
            // on the first call it is still null.
            District();
            Site();
            String dateOut = getLDate();
            System.out.println(districtVectorV);
            JPanel panel1 = new JPanel();
            panel1.setBackground(panelbg);
            JPanel panel2 = new JPanel();
            panel2.setBackground(panelbg);
            JPanel panel3 = new JPanel();
            panel3.setBackground(panelbg);
            JPanel panel4 = new JPanel();
            panel4.setBackground(panelbg);
            JPanel panel5 = new JPanel();
            panel5.setBackground(panelbg);
            JPanel panel9 = new JPanel();
            panel9.setBackground(panelbg);
            JPanel panel88 = new JPanel();
            panel88.setBackground(panelbg);
            JPanel panel89 = new JPanel();
            panel89.setBackground(panelbg);
            year = new JComboBox();
            distFromC = new JComboBox();
            scFromC = new JComboBox();
            scToC = new JComboBox();
            try {
              // first() proves there is at least one year, and beforeFirst rewinds so the while
              // loop's first next() lands on row one; column 0 of each row is added.
              PamsData pd = SetupValue.getYears(new PCLDataLink(master
                  .getConnection()));
              if (pd.first()) {
                  pd.beforeFirst();
                while (pd.next()) {
                  year.addItem(pd.getString(0));
                }
              }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The year listener is attached after the years are loaded and before setSelectedItem,
            // so loading does not fire it, but selecting the current year fires it once, since
            // JComboBox sends an action event from setSelectedItem.
            year.addActionListener(new StClubCodeUpdateYearListener(this));
            year.setSelectedItem(master.getSA().getCurrentYear());
            JLabel yeare = new JLabel("SCHOOL YEAR:     ");
            yeare.setForeground(yellowColor);
            panel88.add(yeare);
            panel88.add(year);
            panel88.add(new Label("                                       "));
            // The district action listener is attached before loadDistrict, and adding the first
            // district to an empty box selects it, which fires that listener. The school and
            // district item listeners are attached after loading, so loading does not fire them.
            distFromC.addActionListener(new StClubCodeUpdateDistFromListener(this));
            loadDistrict(distFromC);
            loadSchool(scFromC);
            loadSchool(scToC);
            scFromC.addItemListener(new StClubCodeUpdateScFromItemListener(this));
            scToC.addItemListener(new StClubCodeUpdateScToItemListener(this));
            distFromC.addItemListener(new StClubCodeUpdateDistFromItemListener(this));
            JLabel dis = new JLabel("DISTRICT FROM:         ");
            dis.setForeground(yellowColor);
            panel3.add(dis);
            panel3.add(distFromC);
            JLabel school = new JLabel("SCHOOL FROM:         ");
            school.setForeground(yellowColor);
            panel4.add(school);
            panel4.add(scFromC);
            JLabel to2 = new JLabel("     TO:     ");
            to2.setForeground(yellowColor);
            panel4.add(to2);
            panel4.add(scToC);
            panel4.add(new JLabel("        "));
            JLabel grad = new JLabel("INCLUDE GRADES:      ");
            grad.setForeground(yellowColor);
            panel2.add(grad);
            // Grade choices are strings: a blank, '-1', and '00' to '12'. The defaults '-1'
            // through '12' cover every listed grade.
            String[] trans = new String[] { "", "-1", "00", "01", "02", "03",
                "04", "05", "06", "07", "08", "09", "10", "11", "12" };
            JComboBox gradeFrom = new JComboBox();
            // add selection to combo box in for loop
            for (int s = 0; s < trans.length; s++) {
                gradeFrom.addItem(trans[s]);
            }
            gradeFrom.setSelectedItem("-1");
            JComboBox gradeTo = new JComboBox();
            for (int s = 0; s < trans.length; s++) {
                gradeTo.addItem(trans[s]);
            }
            gradeTo.setSelectedItem("12");
            panel2.add(gradeFrom);
            JLabel to7 = new JLabel("   THRU:   ");
            to7.setForeground(yellowColor);
            panel2.add(to7);
            panel2.add(gradeTo);
            panel2.add(new Label("    "));
            JLabel skip = new JLabel("CLUB CODES:");
            skip.setForeground(yellowColor);
            panel5.add(skip);
            // Club-code boxes: one1, two and three go on the code row, four and five on the row
            // below.
            one1 = new JTextField(5);
            one1.setBackground(yellowColor);
            one1.addMouseListener(new StClubCodeUpdateOne1MouseListener(this));
            two = new JTextField(5);
            two.setBackground(yellowColor);
            two.addMouseListener(new StClubCodeUpdateTwoMouseListener(this));
            three = new JTextField(5);
            three.setBackground(yellowColor);
            three.addMouseListener(new StClubCodeUpdateThreeMouseListener(this));
            four = new JTextField(5);
            four.setBackground(yellowColor);
            four.addMouseListener(new StClubCodeUpdateFourMouseListener(this));
            five = new JTextField(5);
            five.setBackground(yellowColor);
            five.addMouseListener(new StClubCodeUpdateFiveMouseListener(this));
            panel5.add(one1);
            panel5.add(two);
            panel5.add(three);
            panel5.add(new Label("     "));
            panel9.add(four);
            panel9.add(five);
            panel9.add(new Label("  "));

            JPanel southPanel = new JPanel();
            southPanel.setBackground(panelbg);
            UIButton okay = new UIButton("Ok");
            UIButton cancel = new UIButton("Cancel");
            okay.setBackground(panelbg);
            cancel.setBackground(panelbg);
            // Ok receives the two grade boxes directly, because they are locals here rather than
            // fields.
            okay.addActionListener(new StClubCodeUpdateOkayListener(this, gradeTo, gradeFrom));
            cancel.addActionListener(new StClubCodeUpdateCancelListener(this));
            southPanel.add(okay);
            southPanel.add(cancel);
            tempCon.add(panel88);
            tempCon.add(panel3);
            tempCon.add(panel4);
            tempCon.add(panel2);
            tempCon.add(panel5);
            tempCon.add(panel9);
            tempCon.add(southPanel);
            tempCon.setBackground(panelbg);
            // The dialog is modal, so this call returns only after it is closed.
            setupDial.setBounds(420, 150, 350, 280);
            setupDial.setVisible(true);
        } catch (Exception setupEx)// make exception when run into problems.
        {
            System.out.println("in 'ClubCodeDialog', exception setupEx is:  "
                + setupEx);
            System.out.println("Unable to show the setup dialog screen");
            myDialog = new showDialog(this.getContentPane(),
                "Unable to show the specialcode screen. \n 23Error: " + setupEx,
                true);
        }
    }

    /**
     * Returns the sponsor name for DistFROM, scFROM and schoolYear for the title bar. If the query
     * fails, tmpRS stays null and first() throws into the catch; if it finds no row, the else
     * branch runs. Either way the title shows the school code scFROM instead.
     */
    public String getSite(){
        ResultSet tmpRS = null;
        String query ="Select distinct spname from sponsor where spdistrict = '"+DistFROM
            +"' and spschool = '"+scFROM+"' and spyear = '"+schoolYear+"'";
        try{
            tmpRS = dlink.executeQuery(query, false);
        } catch (Exception io) {
           io.printStackTrace();
           System.out.println(query);
           System.out.println("Error at : "+io);
        }
        String siteName;
        try{
          if(tmpRS.first()){
            siteName = tmpRS.getString("spname");
            siteName.trim();
          } else {siteName= scFROM;
          }
        } catch(Exception ei){
            System.out.println("site name");
            siteName = scFROM;
        }
        return siteName;
    }

    /**
     * Fills districtVectorV with the distinct sponsor districts for schoolYear, narrowed to the
     * user's own district from master unless that district is '900'. getStus gives null when
     * nothing matches, and createDistrictList then returns an empty list.
     */
    public void District(){
        String queryS = "select distinct spdistrict from sponsor where spyear = '" + schoolYear + "'";

        if (!master.getSA().getDistrict().equals("900")) {
            queryS = queryS + " and spdistrict='"
                + master.getSA().getDistrict() + "'";
        }
        ResultSet tmpRS = getStus(queryS);
        districtVectorV = createDistrictList(tmpRS);
    }

     // to get information into site
    public void Site(){
        // Fills siteVectorV with distinct sponsor schools for the year. A user district other than
        // '900' limits it to that district, and inside that branch a user school other than '700'
        // limits it to that one school.
        String queryS = "select distinct spschool from sponsor where spyear = '" + schoolYear + "'";

        if (!master.getSA().getDistrict().equals("900")) {
            queryS = queryS + " and spdistrict='"
                + master.getSA().getDistrict() + "'";
            // if school is not okay, read it also, with queryS
            if (!master.getSA().getSchool().equals("700")) {
                queryS = queryS + " and spschool='"
                    + master.getSA().getSchool() + "'";
            }
        }
        ResultSet tmpRS = getStus(queryS);
        siteVectorV = createSiteList(tmpRS);
    }
     // to get information into site

    public void Site(String dist){
        // Like Site(), except that when the user's district is '900' the list is limited to dist,
        // the district passed in; the '700' school rule then applies in both branches.
        String queryS = "select distinct spschool from sponsor where spyear = '" + schoolYear + "'";

        if (!master.getSA().getDistrict().equals("900")) {
            queryS = queryS + " and spdistrict='"
                + master.getSA().getDistrict() + "'";
            // if school is not okay, read it also, with queryS
            if (!master.getSA().getSchool().equals("700")) {
                queryS = queryS + " and spschool='"
                    + master.getSA().getSchool() + "'";
            }
        } else {
            queryS = queryS + " and spdistrict='" + dist + "'";
             // if school is not okay, read it also, with queryS
            if (!master.getSA().getSchool().equals("700")) {
                queryS = queryS + " and spschool='"
                    + master.getSA().getSchool() + "'";
            }
        }
        ResultSet tmpRS = getStus(queryS);
        siteVectorV = createSiteList(tmpRS);
    }

    // to load district to district combo box
    final void loadDistrict(JComboBox jc) {
        // Refills jc from districtVectorV, clearing any old items first.
        if (jc.getItemCount() > 0) {
            jc.removeAllItems();
        }

        // lenght is the last index: size 1 gives 0 and size n gives n - 1, so every element is
        // loaded; an empty vector gives -1 and the loop adds nothing.
        int lenght;
        if (districtVectorV.size() == 1) {
            lenght = 0;
        } else {
            lenght = districtVectorV.size() - 1;
        }

        for (int i = 0; i <= lenght; i++) {
            String d = districtVectorV.elementAt(i).toString();
            // Each element is a one-element Vector whose toString is '[value]'. Splitting on '['
            // then ']' unwraps it: '[12]' gives '12]' and then '12'. With two '[' pieces only the
            // first piece is kept.
            StringTokenizer str = new StringTokenizer(d, "[");
            int len = str.countTokens();

            if (len == 1 || len == 2) {
                d = str.nextToken();
                StringTokenizer str2 = new StringTokenizer(d, "]");
                if (len == 1) {
                    d = str2.nextToken();
                }
            }
            jc.addItem(d); // to put information into district combo box
        }
    }

    // to load school to school combo box
    final void loadSchool(JComboBox jc) {
        if (jc.getItemCount() > 0) {
            jc.removeAllItems();
        }

        // Same unwrapping as loadDistrict, but only for a single '[' piece; any other string goes
        // into jc unchanged.
        for (int j = 0; j < siteVectorV.size(); j++) {
            String p = siteVectorV.elementAt(j).toString();
            StringTokenizer str3 = new StringTokenizer(p, "[");
            int len = str3.countTokens();

            if (len == 1) {
                p = str3.nextToken();
                StringTokenizer str4 = new StringTokenizer(p, "]");
                if (len == 1) {
                    p = str4.nextToken();
                }
            }
            jc.addItem(p); // to put information into school combo box
        }
    }


    /***************************************************************************
     * createDistrictList: get district list from table
     **************************************************************************/
    Vector createDistrictList(ResultSet stusRS) {
        // Turns the district result set into one-element row Vectors of trimmed codes, with null
        // read as ''. A null set, or one whose first() throws, gives an empty Vector. Any later
        // error shows a dialog and returns the rows read so far.
        Vector returnV = new Vector(1, 1); // to return value vector
        try {
            if (stusRS == null) {
                return returnV; // return empty vector
            }
            try {
                stusRS.first();
            } catch (Exception convertFirstEx) {
                System.out
                    .println("Error 31: in 'createDistrictList', exception convertFirstEx is:  "
                        + convertFirstEx);
                return returnV; // empty vector
            }
            // first() moves back to row one, so the do-while reads that row before it calls
            // next().
            if (stusRS.first()) {
                do {
                    Vector colsV = new Vector(1, 1);
                    String dist = stusRS.getString("spdistrict");
                    if (dist == null) {
                        dist = "";
                    }
                    dist = dist.trim();
                    colsV = new Vector(1, 1);
                    colsV.addElement(dist);
                    returnV.addElement(colsV);
                } while (stusRS.next());
            } else {
                return returnV;
            }
            return returnV;
        } catch (Exception convertRSEx) {
            System.out
                .println("Error 87: in 'createList', exception convertRSEx is:  "
                    + convertRSEx);
            myDialog = new showDialog(this.getContentPane(),
                "Unable to convert districts numbers. 4Error: " + convertRSEx,
                true);
            return returnV;
        }
    }


    /**
     * Styles the code table's only column green with a 'Club Code' tooltip and a width between 20
     * and 260, starting at 160.
     */
    public void setColumnSizes2() {
      // called by createSkipTable
     try {
        TableColumn column = null;
        Component comp = null;
        int headerWidth = 0;
        int cellWidth = 0;
        int numCols = codeTable.getModel().getColumnCount();

        codeTable.sizeColumnsToFit(0);
        for(int ii=0; ii < numCols; ii++) {
          column = codeTable.getColumnModel().getColumn(ii);
          if(column == null) { //Column is not visible; ignore.
             return;
          }

          DefaultTableCellRenderer[] render = new DefaultTableCellRenderer[2];
          Color[] color = new Color[] { greenColor };

          String[] toolTip = new String[] {
            "Club Code" };

          for(int x=0;x<1;x++) {
            render[x] = new DefaultTableCellRenderer();
            render[x].setBackground(color[x]);
            render[x].setToolTipText(toolTip[x]);
          }

          //assign min column width array
          int[] minArray = { 20 };
          //assign max column width array
          int[] maxArray = { 260 };
          //assign preferred column width array
          int[] preArray = { 160 };

          for(int j=0;j<1;j++){
            column = codeTable.getColumnModel().getColumn(j);
            column.setCellRenderer(render[j]);
            column.setMinWidth(minArray[j]);
            column.setMaxWidth(maxArray[j]);
            column.setPreferredWidth(preArray[j]);
            column.setWidth(preArray[j]);
          }
        }
      }
      catch (Exception e) {
        System.out.println("in setColumnSizes for skipcode, Exception e is: " + e);
      }
    }

    /***************************************************************************
     * createSiteList: get site list from table
     **************************************************************************/
    Vector createSiteList(ResultSet stusRS) {
        // Same as createDistrictList but reads spschool, giving one-element rows of trimmed school
        // codes.
        Vector returnV = new Vector(1, 1); // to return value vector
        try {
            if (stusRS == null) {
                return returnV; // return empty vector
            }

            try {
                stusRS.first();
            } catch (Exception convertFirstEx) {
                System.out
                    .println("Error 31: in 'createSiteList', exception convertFirstEx is:  "
                        + convertFirstEx);
                return returnV; // empty vector
            }
            if (stusRS.first()) {
                do {
                    Vector colsV = new Vector(1, 1);
                    String site = stusRS.getString("spschool");
                    if (site == null) {
                        site = "";
                    }
                    site = site.trim();
                    colsV = new Vector(1, 1);
                    colsV.addElement(site);
                    returnV.addElement(colsV);
                } while (stusRS.next());
            } else {
                return returnV;
            }
            return returnV;
        } catch (Exception convertRSEx) {
            System.out
                .println("Error 65: in 'createSiteList', exception convertRSEx is:  "
                    + convertRSEx);
            myDialog = new showDialog(this.getContentPane(),
                "Unable to convert school numbers. 6Error: " + convertRSEx,
                true);
            return returnV;
        }
    }

    /***************************************************************************
     * setButtons: This adds in the buttons to the program
     **************************************************************************/
    public void setButtons() {
        // Builds the five bottom buttons. Each also registers this frame as its mouse listener,
        // whose mouse methods are all empty.
        printB = new UIButton("Print", "Print table");
        setupB = new UIButton("Setup", "Change setup options");
        quitB = new UIButton("Quit", "Quit this program");
        helpB = new UIButton("Help", "Get help for this program");
        termsB = new UIButton("Terms", "Display terms of use");
        printB.setBackground(myButtonPanel.getBackground());
        setupB.setBackground(myButtonPanel.getBackground());
        quitB.setBackground(myButtonPanel.getBackground());
        helpB.setBackground(myButtonPanel.getBackground());
        termsB.setBackground(myButtonPanel.getBackground());
        myButtonPanel.add(printB);
        myButtonPanel.add(setupB);
        myButtonPanel.add(quitB);
        myButtonPanel.add(helpB);
        myButtonPanel.add(termsB);

// Listen for the mouse over button
        printB.addMouseListener(this);
// Listen for the print button
        printB.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                int[] rowPrint = myTable.getSelectedRows();
                boolean row = true;
                int lastCount = myTable.getSelectedRowCount();

                if(rowPrint.length == 0) {
                  for(int i =0; i < lastCount; i++) {
                    rowPrint[i] = i;
                  }
                  row = false;
                }

                // Print the table using the print class
                String title = "CLUB CODE LIST";
                // The report heading comes from the current filters: district 12 with schools 100
                // to 200 gives 'Dist: 12  School: 100 to 200'. dateFROM is whatever showDate last
                // stored, or null if it never ran.
                String schoolName = scFROM + " to " + scTO;
                String left1 = "Dist: " + DistFROM+ "  School: "+schoolName;
                String left2 = "Year: " + schoolYear + "  AsOfDate: "+dateFROM;
                String left3 = "";
                String right1 = "Grade Range: "+gradeFROM+" To "+gradeTO;
                String right2 = "";
                String right3 = "" ;
                String program = "stSpecCodeUpdate v." + version();
                // The whole current myTable is handed to the report along with the heading strings
                // and the program label.
                new miscPrintJasperReport(myTable, 2, title, "", left1, left2, right1, left3,
                    program,"","","",7,7);
            }
        });
// Listen for the mouse over button
        setupB.addMouseListener(this);
// Setup button
        setupB.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // Setup first clears the grid to two blank rows, so old students and x marks are
                // gone before the modal setup dialog reopens.
                createBlankTable(0);
                try {
                    setup(); // run the program and get the blank screen up
                } catch (Exception ioe) {
                    System.out.println("CreateBlankTable Error: " + ioe);
                }
            }
        });
// Listen for the mouse over button
        quitB.addMouseListener(this);
// Quit button
        quitB.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // Hides and disposes only this frame.
                thisFrame.setVisible(false);
                thisFrame.dispose();
            }
        });
// Listen for the mouse over button
        helpB.addMouseListener(this);
// Help button, to help users understand what this program is for
        helpB.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                try {
                    setCursor(new Cursor(Cursor.WAIT_CURSOR));
                    new ApplicationHelpScreen("stSpicalCodeList");
                    setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
                } catch (Exception helpEx) {
                    myDialog = new showDialog(thisPane,
                        "Unable to access the Help Manual.\n 24Error: "
                            + helpEx, true);
                    System.out
                        .println("Error 4: in 'helpB_actionPerformed', Exception helpEx is:  "
                            + helpEx);
                    System.out.println("Unable to show the help program");
                }
            }
        });
// Listen for the mouse over button
        termsB.addMouseListener(this);
/** Listen for the terms button */
        termsB.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                try {
                    setCursor(new Cursor(Cursor.WAIT_CURSOR));
                    new miscDoTerms();
                    setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
                } catch (Exception termsEx) {
                    myDialog = new showDialog(thisPane,
                        "Unable to load term contract. \n 25Error: " + termsEx,
                        true);
                    System.out
                        .println("Error 7: in 'termsB_actionPerformed', Exception termsEx is:  "
                            + termsEx);
                    System.out.println("Unable to run program 'miscDoTerms'");
                }
            }
        });

        myButtonPanel.setBackground(yellowColor);
        myButtonPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
        // set prefer size
        myButtonPanel.setPreferredSize(new Dimension(screenWidth, 50));
    }


    /***************************************************************************
     * codeList: loads the student table for the selected club codes
     **************************************************************************/
    void codeList(String sp1, String sp2, String sp3, String sp4, String sp5) {
        // escape quotes in the typed codes before building the query
        sp1 = sp1.replace("'", "''");
        sp2 = sp2.replace("'", "''");
        sp3 = sp3.replace("'", "''");
        sp4 = sp4.replace("'", "''");
        sp5 = sp5.replace("'", "''");
        // Selects the student columns the grid needs for the current year, district and school
        // range, keeping only rows where stlcode or stldate is null.
        String query = "Select  stsidno, stlname, stfname, stmidname ";
        query = query + ", stclubs0, stclubs1, stclubs2, stclubs3, stclubs4, stclubs5, stclubs6, stclubs7, stclubs8, stclubs9";
        query = query + ", stgrade from stu0001 where styear ='";
        query = query + schoolYear + "' and stdistrict = '" + DistFROM + "' and (stschool >= '"
             + scFROM + "' and stschool <='" + scTO + "')";
        query = query + " and (stlcode is null or stldate is null) and";

        // The grade clause opens a parenthesis that the club clause or the final line closes. With
        // gradeFROM '-1' and gradeTO '05' it reads (stgrade = '-1' or stgrade >='00' and stgrade
        // <='05'. Because AND binds tighter than OR, that keeps -1 and 00 to 05. Otherwise it is a
        // plain string range such as '03' to '08'.
        if (gradeFROM.equals("-1") && !gradeTO.equals("-1")) {
                query = query + " (stgrade = '" + gradeFROM
                + "' or stgrade >='00' and stgrade <='" + gradeTO + "'";
        } else {
          query = query + " (stgrade >='" + gradeFROM + "' and stgrade <= '"
          + gradeTO + "' ";
         }
        // The codes nest: sp2 counts only if sp1 is non-blank, sp3 only if sp2 is too, and so on,
        // so a blank first code lists every student in range. Each code is compared with all ten
        // stclubs fields and the codes are ORed; sp1 'AB' with sp2 'CD' keeps a student holding AB
        // or CD in any slot.
        if (!sp1.equals("")) {
                query = query + ") and (stclubs0 = '" + sp1 + "' or stclubs1 = '"
                + sp1 + "' or stclubs2 = '" + sp1 + "'";
                query = query
                    + " or stclubs3 ='" + sp1 + "' or stclubs4 ='" + sp1 + "' or stclubs5 ='" + sp1 + "' or stclubs6 ='";
                query = query + sp1 + "' or stclubs7 = '" + sp1 + "' or stclubs8 ='" + sp1 + "' or stclubs9 = '" + sp1 + "'" ;
                if (!sp2.equals("")) {
                    query = query + " or stclubs0 = '" + sp2 + "' or stclubs1 = '"
                        + sp2 + "' or stclubs2 = '" + sp2 + "'";
                    query = query
                        + " or stclubs3 ='" + sp2 + "' or stclubs4 ='" + sp2 + "' or stclubs5 ='" + sp2 + "' or stclubs6 ='";
                    query = query + sp2 + "' or stclubs7 = '" + sp2 + "' or stclubs8 ='" + sp2 + "' or stclubs9 = '" + sp2 + "' " ;
                    if (!sp3.equals("")) {
                            query = query + "  or stclubs0 = '" + sp3 + "' or stclubs1 = '"
                                + sp3 + "' or stclubs2 = '" + sp3 + "'";
                            query = query
                                + " or stclubs3 ='" + sp3 + "' or stclubs4 ='" + sp3 + "' or stclubs5 ='" + sp3 + "' or stclubs6 ='";
                            query = query + sp3 + "' or stclubs7 = '" + sp3 + "' or stclubs8 ='" + sp3 + "' or stclubs9 = '" + sp3 + "' " ;
                            if (!sp4.equals("")) {
                                    query = query + " or stclubs0 = '" + sp4 + "' or stclubs1 = '"
                                        + sp4 + "' or stclubs2 = '" + sp4 + "'";
                                    query = query
                                        + " or stclubs3 ='" + sp4 + "' or stclubs4 ='" + sp4 + "' or stclubs5 ='" + sp4 + "' or stclubs6 ='";
                                    query = query + sp4 + "' or stclubs7 = '" + sp4 + "'  or stclubs8 ='" + sp4 + "' or stclubs9 = '" + sp4 + "' " ;
                                    if (!sp5.equals("")) {
                                            query = query + " or stclubs0 = '" + sp5 + "' or stclubs1 = '"
                                                + sp5 + "' or stclubs2 = '" + sp5 + "'";
                                            query = query
                                                + " or stclubs3 ='" + sp5 + "' or stclubs4 ='" + sp5 + "' or stclubs5 ='" + sp5 + "' or stclubs6 ='";
                                            query = query + sp5 + "' or stclubs7 = '" + sp5 + "'  or stclubs8 ='" + sp5 + "' or stclubs9 = '" + sp5 + "' " ;
                                    }
                            }
                    }
                }
        }

        // Closes the last open parenthesis, the grade one when sp1 is blank and the club one
        // otherwise, then sorts by name, grade and id.
        query = query + ") order by  stlname, stfname, stmidname, stgrade, stsidno";

        // A query with no rows gives null here, which specialList turns into an empty grid.
        ResultSet tmpRS = getStus(query); // get the resultset for the query
        Vector list = specialList(tmpRS);
        createEditableTable(list);
    }


    Vector specialList(ResultSet stusRS) {
        // Converts the student result set into thirteen-cell row Vectors in header order, with a
        // progress dialog while it reads. A null set gives an empty Vector, and an error part way
        // through shows a dialog and returns the rows built so far.
        Vector returnV = new Vector(1, 1); // to return value vector
        try {
            if (stusRS == null) {
                return returnV; // return empty vector
            }
            try {
                stusRS.first();
            } catch (Exception convertFirstEx) {
                System.out
                    .println("Error 38: in 'specialList', exception convertFirstEx is:  "
                        + convertFirstEx);
                return returnV; // empty vector
            }
            if (stusRS.first()) {
                // showProcessingMsg must run first, because it creates the dialog, label and bar
                // that this loop writes to.
                showProcessingMsg();
                // last() then getRow() counts the rows, so 250 rows set the bar maximum to 250;
                // first() then rewinds for the loop.
                stusRS.last();
                int rows = stusRS.getRow();
                pbar.setMaximum(rows);
                int procCounter = 1;
                stusRS.first();
                do {
                    processLabel.setText(" Processing record " + procCounter
                        + " of " + rows);
                    processPanel2.repaint();
                    pbar.setValue(procCounter);
                    // Paints the panel at once through its Graphics, instead of only queuing a
                    // repaint the way processPanel2.repaint does.
                    processPanel.paint(processPanel.getGraphics());
                    pbar.setStringPainted(true);
                    procCounter++;
                    Vector colsV = new Vector(1, 1);

                    String last1 = stusRS.getString("stlname");
                    // A null column becomes '' before trimming, so trim never sees null.
                    if (last1 == null || last1 == "") {
                        last1 = "";
                    }
                    last1 = last1.trim();

                    String first1 = stusRS.getString("stfname");
                    if (first1 == null || first1 == "") {
                        first1 = "";
                    }
                    first1 = first1.trim();

                    String mid = stusRS.getString("stmidname");
                    if (mid == null || mid == "") {
                        mid = "";
                    }
                    mid = mid.trim();
                    // A middle name longer than one character is cut to its initial and a period,
                    // so 'Lee' becomes 'L.'; a one-letter middle name stays without a period.
                    if (mid.length() > 1) {
                        mid = mid.substring(0, 1) + ".";
                    }
                    String sidno = stusRS.getString("stsidno");
                    if (sidno == null || sidno == "") {
                        sidno = "";
                    }
                    sidno = sidno.trim();

                    String grade = stusRS.getString("stgrade");
                    if (grade == null || grade == "") {
                        grade = "";
                    }
                    grade = grade.trim();

                    String one = stusRS.getString("stclubs0");
                    if (one == null || one == "") {
                        one = "";
                    }
                    one = one.trim();

                    String two = stusRS.getString("stclubs1");
                    if (two == null || two == "") {
                        two = "";
                    }
                    two = two.trim();
    
                    String three = stusRS.getString("stclubs2");
                    if (three == null || three == "") {
                        three = "";
                    }
                    three = three.trim();
    
                    String four = stusRS.getString("stclubs3");
                    if (four == null || four == "") {
                        four = "";
                    }
                    four = four.trim();
    
                    String five = stusRS.getString("stclubs4");
                    if (five == null || five == "") {
                        five = "";
                    }
                    five = five.trim();
    
                    String six = stusRS.getString("stclubs5");
                    if (six == null || six == "") {
                        six = "";
                    }
                    six = six.trim();
    
                    String seven = stusRS.getString("stclubs6");
                    if (seven == null || seven == "") {
                        seven = "";
                    }
                    seven = seven.trim();
    
                    String eight = stusRS.getString("stclubs7");
                    if (eight == null || eight == "") {
                        eight = "";
                    }
                    eight = eight.trim();
    
                    String nine = stusRS.getString("stclubs8");
                    if (nine == null || nine == "") {
                        nine = "";
                    }
                    nine = nine.trim();
    
                    String ten = stusRS.getString("stclubs9");
                    if (ten == null || ten == "") {
                        ten = "";
                    }
                    ten = ten.trim();

                    colsV = new Vector(1, 1);

                    colsV.addElement(sidno);
                    // The name cell is last, first and middle joined by spaces: 'Doe', 'Jan' and
                    // 'Lee' give 'Doe Jan L.', and with no middle name the cell ends in a space.
                    colsV.addElement(last1 + " " + first1 + " " + mid);

                    // Cells 3 to 12 take stclubs0 to stclubs9 in order, matching CL1 to CL10 and
                    // the column-minus-3 mapping used when saving.
                    colsV.addElement(grade);
                    colsV.addElement(one);
                    colsV.addElement(two);
                    colsV.addElement(three);
                    colsV.addElement(four);
                    colsV.addElement(five);
                    colsV.addElement(six);
                    colsV.addElement(seven);
                    colsV.addElement(eight);
                    colsV.addElement(nine);
                    colsV.addElement(ten);

                    returnV.addElement(colsV);
                } while (stusRS.next());
                // The progress dialog closes only after the last row has been read.
                processDialog.dispose();
            } else {
                return returnV;
            }
            return returnV;
        } catch (Exception convertRSEx) {
            System.out
                .println("Error 39: in 'specialList', exception convertRSEx is:  "
                    + convertRSEx);
            myDialog = new showDialog(this.getContentPane(),
                "Unable to convert list information. 3Error: " + convertRSEx,
                true);
            return returnV;
        }
    }

    /***************************************************************************
     * showDate: to print out a date on calendar
     **************************************************************************/
    public void showDate(JTextField datetxt, int ss) {
        // Normalises the date typed in datetxt, writes the result back to it, and stores it in
        // dateTO for ss 1 or dateFROM for ss 2. Six characters MMddyy become yy-MM-dd, and eight
        // with no slash, MMddyyyy, become yyyy-MM-dd before GetADate and FormatDate parse them.
        String curDateStr = datetxt.getText();
        if (curDateStr.length() == 6) {
            String month = curDateStr.substring(0, 2);
            String day = curDateStr.substring(2, 4);
            String year = curDateStr.substring(4, 6);
            curDateStr = year + "-" + month + "-" + day;
        }
        else if (curDateStr.length() == 8 && curDateStr.indexOf("/") < 0) {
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
        if (newDateStr == null) {
            newDateStr = "";
        }
        FormatDate fd = new FormatDate(newDateStr);
        String formDateStr = fd.returnFormattedDate;
        // makeDate's result is split on '/' into three pieces and joined again with '-'; fewer
        // than two slashes make nextToken throw NoSuchElementException, which is not caught here.
        String finDateStr = MiscFunctions.makeDate(formDateStr, "-", 11, 8, 9);
        StringTokenizer datefix = new StringTokenizer(finDateStr, "/");
        String year = datefix.nextToken();
        String month = datefix.nextToken();
        String dates = year + "-" + month + "-" + datefix.nextToken();
        finDateStr = dates;

        boolean dateCheck = false;
        if (dateCheck) {
            int setMonth = Integer.parseInt(finDateStr.substring(0, 2));
            int setDay = Integer.parseInt(finDateStr.substring(3, 5));
            int setYear = Integer.parseInt(finDateStr.substring(6, 10));
// August is month 7 in Java...
            Calendar today = new GregorianCalendar(setYear, setMonth, setDay);
            int dayOfTheWeek = today.get(GregorianCalendar.DAY_OF_WEEK);
            datetxt.setText(finDateStr);
        } else {
            datetxt.setText(finDateStr);
        }
        // Any ss other than 1 or 2 updates only the text box.
        if (ss == 1) {
            dateTO = finDateStr;
        } else if (ss == 2) {
            dateFROM = finDateStr;
        }
    }

    private void showProcessingMsg() {

        // Creates a non-modal 'Records' dialog with a label above a progress bar, replacing pbar,
        // processLabel, processPanel and processPanel2. The bar's maximum of 500 holds until
        // specialList sets the real row count. The setBounds call below overrides the centred
        // position worked out from the frame size.
        processDialog = new JDialog(this, "Records", false);

        Container tempCon = processDialog.getContentPane();
        tempCon.setLayout(new BorderLayout());
        processDialog.setSize(300, 100);

        Dimension frmSize = this.getSize();
        processDialog.setLocation((frmSize.width - 300) / 2,
            (frmSize.height - 100) / 2);

        JPanel mainPanel = new JPanel(new BorderLayout());
        tempCon.add(mainPanel, BorderLayout.CENTER);

        processPanel = new JPanel(new GridLayout(2, 1));

        processPanel2 = new JPanel(new GridLayout(1, 4));

        pbar = new JProgressBar();
        pbar.setMinimum(0);
        pbar.setMaximum(500);

        processLabel = new JLabel();
        processLabel.setHorizontalTextPosition(JLabel.CENTER);
        processLabel.setHorizontalAlignment(JLabel.CENTER);
        processPanel2.add(processLabel);
        processPanel.add(processPanel2);
        processPanel.add(pbar);

        mainPanel.add(processPanel, BorderLayout.CENTER);
        processDialog.setResizable(false);
        processDialog.setBounds(200, 300, 400, 100);
        // From here the frame's default close does nothing, but the window listener added in
        // jbInit still disposes the frame when it is closed.
        this.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
        processDialog.setVisible(true);
    }


    /***************************************************************************
     * getLDate: returns today's date as yyyy-MM-dd
     **************************************************************************/
    private String getLDate() {
        // Today's date from the local clock in yyyy-MM-dd form, used in the title bar.
        String repdate = null;
        SimpleDateFormat dateform = new SimpleDateFormat();
        String dateformat = "yyyy-MM-dd";
        String currdate = null;
        GregorianCalendar realDate = new GregorianCalendar();
        dateform.applyPattern(dateformat);
        currdate = dateform.format(realDate.getTime()); // getTime gives the
                                                        // calendar date
        return currdate;
    }

    /***************************************************************************
     * version: returns the program version
     **************************************************************************/
    private String version() {
        // Fixed version label shown in the title bar and in the print footer.
        String ver = "08.01.11 KEB";
        return ver;
    }


    /***************************************************************************
     * getStus: returns a resultSet for the given query
     **************************************************************************/
    ResultSet getStus(String query) {
        // Runs a SELECT through dlink and returns the result positioned on its first row. It
        // returns null when the query throws, when it finds no rows, or when first() throws, and
        // callers treat null as no data. Its error dialogs are parented on setupDial, so setup
        // must have run before such an error.
        ResultSet myRS = null;
        try {
            String newQuery = query;
            try {
                myRS = dlink.executeQuery(newQuery, false);
                System.out.println("queryS is: " + newQuery);
            } catch (Exception rsEx) {
                System.out.println("Error 9: in 'getStusRS', rsEx is: " + rsEx);
                System.out.println("queryS is: " + newQuery);
                return null;
            }

            try {
                // first() both checks that rows exist and leaves the cursor on row one for the
                // caller.
                if (myRS.first()) {
                    return myRS;
                }
            } catch (Exception processRSEx) {
                System.out
                    .println(" Error 17: in 'getStus', exception processRSEx is:  "
                        + processRSEx);
                String msg = "ERROR - No records were found for:\n\n";
                myDialog = new showDialog(setupDial.getContentPane(), msg, true);
                return null;
            }
        } catch (Exception RSEx) {
            System.out.println("in 'getStus', exception RSEx is:  " + RSEx);
            myDialog = new showDialog(setupDial.getContentPane(),
                "Unable to complete query. \n 27Error: " + RSEx, true);
            return myRS;
        }
        String msg = "No records were found for:\n\n";
        return null;
    }


    /***************************************************************************
     * ComboLoader: Get the combo items from the vector
     **************************************************************************/
    private JComboBox ComboLoader(String code) {
        // code needs to equal the kind of code we are looking for I.E.
        // skpcode,cntycode
        JComboBox tempBox = new JComboBox();
        // Builds a combo box from the manualReader list named by code and makes a blank the first
        // and selected item: one blank is removed if present, then a blank is inserted at index 0.
        manualReader boxLoader = new manualReader();
        tempBox = boxLoader.getBox(code);
        tempBox.removeItem("");
        tempBox.insertItemAt("", 0);
        tempBox.setSelectedItem("");
        return tempBox;
    }


    /***************************************************************************
     * Listener methods required by the implemented interfaces; unused
     **************************************************************************/
    public void columnSelectionChanged(ListSelectionEvent e) {
    }

    public void columnMoved(TableColumnModelEvent e) {
    }

    public void columnRemoved(TableColumnModelEvent e) {
    }

    public void columnMarginChanged(ChangeEvent e) {
    }

    public void columnAdded(TableColumnModelEvent e) {
    }

    public void tableChanged(TableModelEvent e) {
    }

    public void mouseClicked(MouseEvent me) {
    }

    public void mouseReleased(MouseEvent me) {
    }

    public void mousePressed(MouseEvent me) {
    }

    public void mouseEntered(MouseEvent me) {
    }

    public void mouseExited(MouseEvent me) {
    }


    void skipCodes(Vector code) throws IOException {
        try {// set up the dialog screen
            // Opens the modal 'Special Codes' pop-up holding a type 2 code table built from code
            // in codePanel2. Picking a code sets SkipCodeNo and disposes the dialog, which lets
            // setVisible return, so the caller can read SkipCodeNo right after this call. Closing
            // the window instead leaves the previous SkipCodeNo. Building the table also points
            // codeTable at the pop-up's table.
            setupDial1 = new JDialog(this, "Special Codes", true);
            setupDial1.setBackground(panelbg);
            new JLabel("          ");
            Container tempCon = setupDial1.getContentPane();// prepare the panel.
            tempCon.setBackground(panelbg);
            tempCon.setLayout(new BorderLayout()); // to arrange all the contents
            setupDial1.setBackground(panelbg);
            System.out.println(code);
            // create club code table
            createSkipTable(code, 2, codePanel2);
            new JPanel();
            tempCon.add(codePanel2, BorderLayout.CENTER);
            JLabel blankLabel = new JLabel("     ");
            blankLabel.setBackground(panelbg);
            tempCon.setBackground(panelbg);
            setupDial1.setBounds(200, 190, 220, 350);
            setupDial1.setVisible(true);
        } catch (Exception setupEx)// make exception when run into problems.
        {
            System.out.println("in 'SpecialCode', exception setupEx is:  "
                + setupEx);
            System.out.println("Unable to show the skip code dialog screen");
            myDialog = new showDialog(this.getContentPane(),
                "Unable to show the special code screen. \n 23Error: " + setupEx,
                true);
        }
    }
}
