/*
 * Provides shared helpers for special-education report screens. It lays out Swing report windows
 * around sortable, column-hiding or cell-spanning tables, prints and exports those tables, and
 * turns codes into descriptions through lookup tables that every constructor loads. It also
 * formats dates, SSNs and addresses, and reads a student's evaluation, service and IEP records
 * into Vectors whose meaning is set by position. The constructors that take a district, year or
 * employee list open a database connection, wrap it in a DataLink and call getSchInits, which runs
 * its query through execQuery and then reads the shared rs field that execQuery fills. The
 * builders that use a myTableHide model recreate the public columnsVisible array before
 * createMenus, and the checkbox listeners read and write that array. Most query helpers catch
 * their exceptions, print or show them, and return whatever they had gathered so far.
 */
package pams.sped;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.border.BevelBorder;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;

import pams.AppHelp.ApplicationHelpScreen;
import pams.grades.grTableSorter;
import pams.misc.AttributiveCellRenderer;
import pams.misc.AttributiveCellTableModel;
import pams.misc.CellAttribute;
import pams.misc.CellSpan;
import pams.misc.ColoredCell;
import pams.misc.ComboMenuBar;
import pams.misc.DataLink;
import pams.misc.ExcelAdapter;
import pams.misc.MiscFunctions;
import pams.misc.MultiSpanCellTable;
import pams.misc.TableSorter;
import pams.misc.Translate;
import pams.misc.VOV2MDObjectArray;
import pams.misc.miscDoTerms;
import pams.misc.miscPrintFreeReport;
import pams.misc.miscTable;
import pams.misc.showDialog;
import pams.misc.stButton;
import pams.misc.statusbar.StatusBar;

public class seMisc {

    /**
     * When true, empName looks the SSN up in empSSN and returns the matching name. When false,
     * empName hands the SSN back unchanged. The constructors that take no employee list leave it
     * false.
     */
    private boolean empSub = false;
    /**
     * Number of empSSN entries that empName scans. The caller sets it separately from the array,
     * so it must not exceed empSSN.length; a larger value makes empName fail on the missing entry
     * and return "".
     */
    private int numEmps = 0;
    /**
     * Each entry holds a nine-character SSN at positions 0 to 8 and a name from position 10 up to
     * the last '.'. empName relies on that layout when it slices the name out.
     */
    private String[] empSSN;


    private VOV2MDObjectArray objArray = new VOV2MDObjectArray();
    private Color green = new Color(102, 153, 153);
    private Color white = new Color(255, 255, 255);
    /**
     * lgtyellow, aqua and lgtgreen are compared with equals against the caller's column colors in
     * setColumnWidth2 and setColumnWidth3. A caller's Color must have exactly these RGB values for
     * its column to be shaded.
     */
    private Color lgtyellow = new Color(250, 251, 206);
    private Color aqua = new Color(204, 255, 255);
    private Color lgtgreen = new Color(204, 255, 204);

    /**
     * Maps a trimmed school number to the initials that getSchInits builds from the school name.
     * It stays null for the no-argument constructor and whenever getSchInits finds no rows, and
     * schoolInits checks for that.
     */
    private HashMap schInit;
    /**
     * Written by execQuery and read right afterwards by getSchInits. getSchInits clears it first,
     * so a null value after the call means the query did not produce a result set.
     */
    private ResultSet rs;
    private Statement stmt;
    private Connection con;
    private DBConnection dbCon;
    /**
     * yearS and districtS are bound, in that order, as the two parameters of the sponsor query in
     * getSchInits. Constructors that do not receive them leave both as "", and the query is then
     * run with empty strings.
     */
    private String yearS = "";
    private String districtS = "";
    /**
     * Pattern used by the one-argument strToDate. Text such as "03/05/07" parses, and the
     * two-digit year is placed in SimpleDateFormat's default century window.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yy");

    /**
     * Each lookup table is an array of rows with the code at index 0 and its description at index
     * 1. The supplemental*, student*Code, certificationArea and transValue methods all read that
     * layout.
     */
    private String[][] serviceNames;
    private String[][] provCodeNames;
    private String[][] certArea;
    private String[][] leaveCode;
    private String[][] entryCode;
    /**
     * One flag per model column, true meaning shown. Because the listeners read this single field
     * at click time, building another hide-capable table on the same seMisc replaces the array
     * that the earlier menus update.
     */
    public boolean[] columnsVisible;
    
    /**
     * All prepared statements and queries in this class go through this wrapper around con. It
     * stays null for the no-argument constructor, so only the DB-opening constructors support the
     * query methods.
     */
    private DataLink dlink = null;

    /**
     * Loads the lookup tables. Services and provider categories come from spedManual.txt;
     * certification areas, leave codes and entry codes come from Manual.txt. Each array is
     * replaced by the one getArray returns, so the size given to new is not what is kept. This
     * form opens no database, so schInit stays null and schoolInits adds no initials.
     */
    public seMisc() {
        //load translation table
        String filename = "spedManual.txt";
        // The first translation file supplies the supplemental service names and provider
        // categories. The second file, opened below, supplies the certification areas, leave codes
        // and entry codes.
        Translate transLoad = new Translate(filename);

        serviceNames = new String[transLoad.getTableSize("supservicesprovided")][2];
        serviceNames = transLoad.getArray("supservicesprovided");
        provCodeNames = new String[transLoad.getTableSize("supservprovidercat")][2];
        provCodeNames = transLoad.getArray("supservprovidercat");

        filename = "Manual.txt";
        transLoad = new Translate(filename);

        certArea = new String[transLoad.getTableSize("sped_service_certification")][2];
        certArea = transLoad.getArray("sped_service_certification");

        leaveCode = new String[transLoad.getTableSize("leave_codes")][2];
        leaveCode = transLoad.getArray("leave_codes");

        entryCode = new String[transLoad.getTableSize("entry_codes")][2];
        entryCode = transLoad.getArray("entry_codes");


    }



    /**
     * Keeps a copy of the employee list, opens the database, and loads school initials and the
     * lookup tables. Year and district stay "", so getSchInits binds empty strings for both
     * sponsor parameters.
     */
    public seMisc(String[] emp, boolean empsub, int numemps) {
          numEmps = numemps;
          empSub = empsub;
          int empLen = emp.length;
          empSSN = new String[empLen];
          // Copies entry by entry, so later changes to the caller's array do not change what
          // empName finds.
          for (int i =0; i < empLen; i++ ) {
            empSSN[i] = emp[i];
          }

          // openDB may hand back null. execQuery only warns about a null connection in a dialog
          // and then still asks dlink for a statement.
          dbCon = new DBConnection();
          con = dbCon.openDB();

          // dlink must exist before getSchInits, because execQuery prepares its statement through
          // it.
          dlink = new DataLink(con);
          
          // Runs before the translation files are read, so a missing sponsor table shows its
          // dialog before the lookup tables load. The lookup tables still load afterwards.
          getSchInits();

//load translation table
        String filename = "spedManual.txt";
        Translate transLoad = new Translate(filename);

        serviceNames = new String[transLoad.getTableSize("supservicesprovided")][2];
        serviceNames = transLoad.getArray("supservicesprovided");
        provCodeNames = new String[transLoad.getTableSize("supservprovidercat")][2];
        provCodeNames = transLoad.getArray("supservprovidercat");

        filename = "Manual.txt";
        transLoad = new Translate(filename);

        certArea = new String[transLoad.getTableSize("sped_service_certification")][2];
        certArea = transLoad.getArray("sped_service_certification");

        leaveCode = new String[transLoad.getTableSize("leave_codes")][2];
        leaveCode = transLoad.getArray("leave_codes");

        entryCode = new String[transLoad.getTableSize("entry_codes")][2];
        entryCode = transLoad.getArray("entry_codes");
    }


       /**
        * Same as the three-argument form, except that district and year are stored first so that
        * getSchInits binds them in its sponsor query.
        */
       public seMisc(String[] emp, boolean empsub, int numemps, String district, String year) {
          districtS = district;
          yearS = year;
          numEmps = numemps;
          empSub = empsub;
          int empLen = emp.length;
          empSSN = new String[empLen];
          for (int i =0; i < empLen; i++ ) {
            empSSN[i] = emp[i];
          }

          dbCon = new DBConnection();
          con = dbCon.openDB();

          dlink = new DataLink(con);
          
          // districtS and yearS are already set at this point, which the parameter binding in
          // getSchInits depends on.
          getSchInits();

//load translation table
        String filename = "spedManual.txt";
        Translate transLoad = new Translate(filename);

        serviceNames = new String[transLoad.getTableSize("supservicesprovided")][2];
        serviceNames = transLoad.getArray("supservicesprovided");
        provCodeNames = new String[transLoad.getTableSize("supservprovidercat")][2];
        provCodeNames = transLoad.getArray("supservprovidercat");

        filename = "Manual.txt";
        transLoad = new Translate(filename);

        certArea = new String[transLoad.getTableSize("sped_service_certification")][2];
        certArea = transLoad.getArray("sped_service_certification");

        leaveCode = new String[transLoad.getTableSize("leave_codes")][2];
        leaveCode = transLoad.getArray("leave_codes");

        entryCode = new String[transLoad.getTableSize("entry_codes")][2];
        entryCode = transLoad.getArray("entry_codes");
    }


     /**
      * Opens the database for school initials and lookups without an employee list. empSSN stays
      * null and empSub stays false, so empName returns the SSN it is given.
      */
     public seMisc(String district, String year) {
          districtS = district;
          yearS = year;

          dbCon = new DBConnection();
          con = dbCon.openDB();
          
          dlink = new DataLink(con);

          // Must follow the assignments of yearS, districtS and dlink above, since getSchInits
          // reads all three.
          getSchInits();

//load translation table
        String filename = "spedManual.txt";
        Translate transLoad = new Translate(filename);

        serviceNames = new String[transLoad.getTableSize("supservicesprovided")][2];
        serviceNames = transLoad.getArray("supservicesprovided");
        provCodeNames = new String[transLoad.getTableSize("supservprovidercat")][2];
        provCodeNames = transLoad.getArray("supservprovidercat");


        filename = "Manual.txt";
        transLoad = new Translate(filename);

        certArea = new String[transLoad.getTableSize("sped_service_certification")][2];
        certArea = transLoad.getArray("sped_service_certification");

        leaveCode = new String[transLoad.getTableSize("leave_codes")][2];
        leaveCode = transLoad.getArray("leave_codes");

        entryCode = new String[transLoad.getTableSize("entry_codes")][2];
        entryCode = transLoad.getArray("entry_codes");

    }


 /**
  * Writes every row of the table to a file the user picks. The column names go on the first line,
  * then one line per row with the cells joined by "^ " (caret and space). For columns A, B and one
  * row (1, x), the file holds "A^ B" and then "1^ x". A table with no rows produces an empty file,
  * because the header is written only while row 0 is processed.
  */
 public void createExportFile(JTable masterTable, JFrame selectFrame, JFrame parent) {
         String students = "";
        int columnCount = masterTable.getColumnCount();
        try {
            JFileChooser chooser = new JFileChooser();
            // Starts the chooser at the folder that this relative file name resolves to, which is
            // the working directory.
            chooser.setCurrentDirectory(new File("defaultFile.exp"));
            chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);

            int result = chooser.showSaveDialog(selectFrame);
            if (result == JFileChooser.APPROVE_OPTION) {
                String fileName = (chooser.getSelectedFile()).getPath();
                // The FileWriter creates or truncates the file here, so the createNewFile call
                // that follows finds it already present.
                FileWriter myFile = new FileWriter(fileName);

                File outPut = new File(fileName);
                outPut.createNewFile();

                // The alert only informs the user. Writing goes on after it is dismissed.
                if (outPut.isFile() == false) {
                    JOptionPane.showMessageDialog(parent, "FILE EXPORT FAILED", "Alert", JOptionPane.INFORMATION_MESSAGE);
                }
                PrintWriter pw = new PrintWriter(myFile);

                String header = "";

                // The header is assembled during row 0 in the same pass that joins the cells, then
                // printed just before that row's line.
                for (int r = 0; r < masterTable.getRowCount(); r++) {
                    Object temp = "";
                    for (int c = 0; c < columnCount; c++) {
                        if (r == 0) {
                            if (c == 0) {
                                header = masterTable.getColumnName(c);
                            } else {
                                header = header + "^ " + masterTable.getColumnName(c);
                            }

                        }
                        // temp starts as the first cell's object, and each later concatenation
                        // turns it into a String. A null cell shows up as the text "null".
                        if (c == 0) {
                            temp = masterTable.getValueAt(r, c);
                        } else {
                            temp = temp + "^ " + masterTable.getValueAt(r, c);
                        }
                    }
                    if (r == 0) {
                        pw.println(header);
                    }
                    // trim removes only the spaces at the ends of the joined line. Spaces inside
                    // cells are kept.
                    students = (temp.toString()).trim();

                    pw.println(students);
                }
                // The success dialog is modal and shows before flush and close, so the last
                // buffered lines reach the file only after the user dismisses it.
                JOptionPane.showMessageDialog(parent, fileName + " Created Successfully", "Congratulations", JOptionPane.INFORMATION_MESSAGE);
                pw.flush();
                pw.close();
            }
        } catch (IOException e) {
            // An I/O failure is only printed to the console. The user sees no dialog, and the
            // writer is not closed.
            System.out.println(e);
        }
    }



 /**
  * Same export as the JFrame version, owned by a dialog, but with "; " as the separator in both
  * the header and the rows.
  */
 public void createExportFile(JTable masterTable, JDialog selectDialog, JFrame parent) {
          String students = "";
        int columnCount = masterTable.getColumnCount();
        try {
            JFileChooser chooser = new JFileChooser();
            chooser.setCurrentDirectory(new File("defaultFile.exp"));
            chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);

            int result = chooser.showSaveDialog(selectDialog);
            if (result == JFileChooser.APPROVE_OPTION) {
                String fileName = (chooser.getSelectedFile()).getPath();
                FileWriter myFile = new FileWriter(fileName);

                File outPut = new File(fileName);
                outPut.createNewFile();

                if (outPut.isFile() == false) {
                    JOptionPane.showMessageDialog(parent, "FILE EXPORT FAILED", "Alert", JOptionPane.INFORMATION_MESSAGE);
                }
                PrintWriter pw = new PrintWriter(myFile);

                String header = "";

                for (int r = 0; r < masterTable.getRowCount(); r++) {
                    Object temp = "";
                    for (int c = 0; c < columnCount; c++) {
                        if (r == 0) {
                            if (c == 0) {
                                header = masterTable.getColumnName(c);
                            } else {
                                header = header + "; " + masterTable.getColumnName(c);
                            }
                        }
                        if (c == 0) {
                            temp = masterTable.getValueAt(r, c);
                        } else {
                            temp = temp + "; " + masterTable.getValueAt(r, c);
                        }
                    }
                    if (r == 0) {
                        pw.println(header);
                    }
                    students = (temp.toString()).trim();

                    pw.println(students);
                }
                JOptionPane.showMessageDialog(parent, fileName + " Created Successfully", "Congratulations", JOptionPane.INFORMATION_MESSAGE);
                pw.flush();
                pw.close();
            }
        } catch (IOException e) {
            System.out.println(e);
        }
    } 



 /**
  * Splits a comma-separated list, trims each piece, appends it to the given Vector and returns
  * that same Vector. For example, "Name, Age" adds "Name" and "Age". StringTokenizer skips empty
  * pieces, so "a,,b" adds only two entries.
  */
 public Vector createTableHeaders(String stHeaders, Vector headers) {
        StringTokenizer str = new StringTokenizer(stHeaders, ",");
        int len = str.countTokens();
        for (int ii = 0; ii < len; ii++) {
            String s = makeString(str.nextToken());
            headers.addElement(s);
        }
        return headers;

    }

/**
 * Turns null into "" and trims anything else. Most of this class passes database and field text
 * through it before comparing it with "".
 */
private String makeString(String temp) {
        if (temp == null) {
            temp = "";
        }else {
            temp = temp.trim();
        }
        return temp;
    }


 /**
  * Counts whole years from the birth date to dateC, taking one off when the birthday has not yet
  * come in dateC's year. With birth month 7, day 15 and a check date fourteen years later on month
  * 7, day 14, the months match, 15 > 14, and the result is 13. A null birth date gives 0.
  */
 public static int calcAge(Date bdate, Calendar dateC) {
        Calendar birthC = new GregorianCalendar();
        int age;
        try {
            if (bdate == null) {
                return age = 0;
            }
            birthC.setTime(bdate);
            int bYear = birthC.get(Calendar.YEAR);
            int cYear = dateC.get(Calendar.YEAR);
            age = cYear - bYear;

            int bMon = birthC.get(Calendar.MONTH);
            int cMon = dateC.get(Calendar.MONTH);
            // Months are compared first. A later birth month means the birthday is still ahead in
            // that year, and an earlier one means it has passed.
            if (bMon > cMon) {
                age = age - 1;
                return age;
            } else if (bMon < cMon) {
                return age;
            } else {
                int bDay = birthC.get(Calendar.DAY_OF_MONTH);
                int cDay = dateC.get(Calendar.DAY_OF_MONTH);
                if (bDay > cDay) {
                    age = age - 1;
                }
                return age;
            }
        } catch (Exception e) {
            // Any failure shows an error dialog, prints the message, and yields age 0.
            String message = "Exception calculating Age: " + e.getMessage();
            JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
            System.out.println(message);
            return 0;
        }


    }

/**
 * Builds a string of len spaces, for example 3 gives three blanks. A len of 0 or less gives "".
 * schoolInits uses it to pad school numbers to six characters.
 */
public String fixedLenRptStr(int len) {
    String stfixed = "";
    for (int i = 1; i <= len; i++) {
      stfixed += " ";
    }

    return stfixed;
  }

 /**
  * Resolves a nine-character SSN to a name when empSub is set. It scans the first numEmps entries
  * and returns the text from index 10 up to the last '.' of the matching entry. For an entry whose
  * last '.' is at index 20, that is characters 10 to 19.
  */
 public String empName(String st) {

        try {
            // Input that is empty or not exactly nine characters yields "" without a lookup. A
            // null input throws here and is caught below, also giving "".
            if (st.equals("") || st.length() != 9) {
                return "";
            } else {
                if (empSub) {
                    for (int i = 0; i < numEmps; i++) {

                        String emp = empSSN[i];
                        String ssn = emp.substring(0, 9);

                        if (ssn.equals(st)) {
                            // If the last '.' comes before index 10, the entry has no name part
                            // and "" is returned.
                            int index = emp.lastIndexOf('.');
                            String name = "";
                            if (index >= 10) {
                                name = emp.substring(10, index);
                            }
                            return name;
                        }
                    }
                } else {
                    // Without employee substitution, the SSN itself is the displayed value.
                    return st;
                }
            }

        } catch (Exception e) {
            String message = "Employee Name Exception: " + e.getMessage();
            System.out.println(message);
            return "";
        }
        // Reached when empSub is set but no entry matches, so the SSN is shown in place of a name.
        return st;
    }


/**
 * Lays out a caller-built table panel in the frame. Empty tinted panels go on the north, east and
 * west sides. The south strip holds the footer text field above a centered row of the caller's
 * buttons. The caller wires the buttons and reads the footer text. The frame opens at (1, 50) with
 * size 800 by 525.
 */
public void buildSPEDTable(JFrame selectFrame, JPanel centerPanel, stButton[] tableButton, JTextField foot, String titleS) {

        selectFrame.setTitle(titleS);
        Container tempCon = selectFrame.getContentPane();
        tempCon.setLayout(new BorderLayout());
        JPanel northPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
        JPanel southPanel = new JPanel(new BorderLayout());
        JPanel southPanel1 = new JPanel(new BorderLayout());
        JPanel southPanel2 = new JPanel(new FlowLayout(FlowLayout.CENTER));
        JPanel southPanelL = new JPanel(new FlowLayout(FlowLayout.LEFT));
        JPanel southPanelR = new JPanel(new FlowLayout(FlowLayout.LEFT));
        JPanel southPanelN = new JPanel(new FlowLayout(FlowLayout.LEFT));

        // This RGB value equals lgtyellow, so the south panels match the side panels.
        Color yellow = new Color(250, 251, 206);
        southPanel.setBackground(yellow);
        southPanel1.setBackground(yellow);
        southPanel2.setBackground(yellow);
        southPanelL.setBackground(yellow);
        southPanelR.setBackground(yellow);
        southPanelN.setBackground(yellow);

        foot.setToolTipText("Enter Footer to Print on Report");
        southPanel1.add(foot, BorderLayout.CENTER);
        southPanel1.add(southPanelR, BorderLayout.EAST);
        southPanel1.add(southPanelL, BorderLayout.WEST);
        southPanel1.add(southPanelN, BorderLayout.NORTH);

        // Buttons are added in array order and laid out left to right by the centered FlowLayout.
        for (int i = 0; i < tableButton.length; i++) {
            southPanel2.add(tableButton[i]);
        }


        southPanel.add(southPanel1, BorderLayout.CENTER);
        southPanel.add(southPanel2, BorderLayout.SOUTH);

        JPanel rightPanel = new JPanel();
        rightPanel.setBackground(lgtyellow);
        JPanel leftPanel = new JPanel();
        leftPanel.setBackground(lgtyellow);
        northPanel.setBackground(lgtyellow);

        tempCon.add(centerPanel, BorderLayout.CENTER);
        tempCon.add(rightPanel, BorderLayout.EAST);
        tempCon.add(leftPanel, BorderLayout.WEST);
        tempCon.add(northPanel, BorderLayout.NORTH);
        tempCon.add(southPanel, BorderLayout.SOUTH);

        // Bounds are set after every component is added, so the layout is computed at the final
        // size when the frame is shown.
        selectFrame.setBounds(1, 50, 800, 525);
        selectFrame.show();


    }

/**
 * Same layout as buildSPEDTable, except that the south strip has three bands: the footer on top,
 * the buttons in the middle, and the caller's status bar at the bottom.
 */
public void buildSPEDTableStatus(JFrame selectFrame, JPanel centerPanel, stButton[] tableButton, JTextField foot, String titleS, StatusBar statusPanel) {

        selectFrame.setTitle(titleS);
        Container tempCon = selectFrame.getContentPane();
        tempCon.setLayout(new BorderLayout());
        JPanel northPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
        JPanel southPanel = new JPanel(new BorderLayout());
        JPanel southPanel1 = new JPanel(new BorderLayout());
        JPanel southPanel2 = new JPanel(new FlowLayout(FlowLayout.CENTER));
        JPanel southPanelL = new JPanel(new FlowLayout(FlowLayout.LEFT));
        JPanel southPanelR = new JPanel(new FlowLayout(FlowLayout.LEFT));
        JPanel southPanelN = new JPanel(new FlowLayout(FlowLayout.LEFT));

        Color yellow = new Color(250, 251, 206);
        southPanel.setBackground(yellow);
        southPanel1.setBackground(yellow);
        southPanel2.setBackground(yellow);
        southPanelL.setBackground(yellow);
        southPanelR.setBackground(yellow);
        southPanelN.setBackground(yellow);

        foot.setToolTipText("Enter Footer to Print on Report");
        southPanel1.add(foot, BorderLayout.CENTER);
        southPanel1.add(southPanelR, BorderLayout.EAST);
        southPanel1.add(southPanelL, BorderLayout.WEST);
        southPanel1.add(southPanelN, BorderLayout.NORTH);

        for (int i = 0; i < tableButton.length; i++) {
            southPanel2.add(tableButton[i]);
        }


        // Using NORTH, CENTER and SOUTH here, unlike CENTER and SOUTH in buildSPEDTable, leaves
        // room below the buttons for the status bar.
        southPanel.add(southPanel1, BorderLayout.NORTH);
        southPanel.add(southPanel2, BorderLayout.CENTER);
        southPanel.add(statusPanel, BorderLayout.SOUTH);

        JPanel rightPanel = new JPanel();
        rightPanel.setBackground(lgtyellow);
        JPanel leftPanel = new JPanel();
        leftPanel.setBackground(lgtyellow);
        northPanel.setBackground(lgtyellow);

        tempCon.add(centerPanel, BorderLayout.CENTER);
        tempCon.add(rightPanel, BorderLayout.EAST);
        tempCon.add(leftPanel, BorderLayout.WEST);
        tempCon.add(northPanel, BorderLayout.NORTH);
        tempCon.add(southPanel, BorderLayout.SOUTH);
        southPanel.paint(southPanel.getGraphics());
        southPanel.paint(northPanel.getGraphics());
        southPanel.paint(leftPanel.getGraphics());
        southPanel.paint(rightPanel.getGraphics());


        selectFrame.setBounds(1, 50, 800, 525);
        selectFrame.show();


    }

/**
 * Variant with no footer field. The south strip holds only the button row, with the status bar
 * beneath it.
 */
public void buildSPEDTableStatus(JFrame selectFrame, JPanel centerPanel, stButton[] tableButton, String titleS, StatusBar statusPanel) {

        selectFrame.setTitle(titleS);
        Container tempCon = selectFrame.getContentPane();
        tempCon.setLayout(new BorderLayout());
        JPanel northPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
        JPanel southPanel = new JPanel(new BorderLayout());
        JPanel southPanel2 = new JPanel(new FlowLayout(FlowLayout.CENTER));

        southPanel.setBackground(lgtyellow);
        southPanel2.setBackground(lgtyellow);


        for (int i = 0; i < tableButton.length; i++) {
            southPanel2.add(tableButton[i]);
        }


        // The buttons take the center of the south strip, so the status bar sits under them.
        southPanel.add(southPanel2, BorderLayout.CENTER);
        southPanel.add(statusPanel, BorderLayout.SOUTH);

        JPanel rightPanel = new JPanel();
        rightPanel.setBackground(lgtyellow);
        JPanel leftPanel = new JPanel();
        leftPanel.setBackground(lgtyellow);
        northPanel.setBackground(lgtyellow);

        tempCon.add(centerPanel, BorderLayout.CENTER);
        tempCon.add(rightPanel, BorderLayout.EAST);
        tempCon.add(leftPanel, BorderLayout.WEST);
        tempCon.add(northPanel, BorderLayout.NORTH);
        tempCon.add(southPanel, BorderLayout.SOUTH);

        selectFrame.setBounds(1, 50, 800, 525);
        selectFrame.show();


    }

/**
 * Same as the footer-and-status variant, plus a caller panel placed after the buttons in the same
 * row, which is where a hide-columns control can be put.
 */
public void buildSPEDTableStatus(JFrame selectFrame, JPanel centerPanel, stButton[] tableButton, JTextField foot, String titleS, StatusBar statusPanel, JPanel hidePanel) {

        selectFrame.setTitle(titleS);
        Container tempCon = selectFrame.getContentPane();
        tempCon.setLayout(new BorderLayout());
        JPanel northPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
        JPanel southPanel = new JPanel(new BorderLayout());
        JPanel southPanel1 = new JPanel(new BorderLayout());
        JPanel southPanel2 = new JPanel(new FlowLayout(FlowLayout.CENTER));
        JPanel southPanelL = new JPanel(new FlowLayout(FlowLayout.LEFT));
        JPanel southPanelR = new JPanel(new FlowLayout(FlowLayout.LEFT));
        JPanel southPanelN = new JPanel(new FlowLayout(FlowLayout.LEFT));

        Color yellow = new Color(250, 251, 206);
        southPanel.setBackground(yellow);
        southPanel1.setBackground(yellow);
        southPanel2.setBackground(yellow);
        southPanelL.setBackground(yellow);
        southPanelR.setBackground(yellow);
        southPanelN.setBackground(yellow);

        foot.setToolTipText("Enter Footer to Print on Report");
        southPanel1.add(foot, BorderLayout.CENTER);
        southPanel1.add(southPanelR, BorderLayout.EAST);
        southPanel1.add(southPanelL, BorderLayout.WEST);
        southPanel1.add(southPanelN, BorderLayout.NORTH);

        for (int i = 0; i < tableButton.length; i++) {
            southPanel2.add(tableButton[i]);
        }

          // hidePanel joins the FlowLayout row after the last button, so it wraps to a new line if
          // the frame is too narrow.
          southPanel2.add(hidePanel);

        southPanel.add(southPanel1, BorderLayout.NORTH);
        southPanel.add(southPanel2, BorderLayout.CENTER);
        southPanel.add(statusPanel, BorderLayout.SOUTH);

        JPanel rightPanel = new JPanel();
        rightPanel.setBackground(lgtyellow);
        JPanel leftPanel = new JPanel();
        leftPanel.setBackground(lgtyellow);
        northPanel.setBackground(lgtyellow);

        tempCon.add(centerPanel, BorderLayout.CENTER);
        tempCon.add(rightPanel, BorderLayout.EAST);
        tempCon.add(leftPanel, BorderLayout.WEST);
        tempCon.add(northPanel, BorderLayout.NORTH);
        tempCon.add(southPanel, BorderLayout.SOUTH);
        southPanel.paint(southPanel.getGraphics());
        southPanel.paint(northPanel.getGraphics());
        southPanel.paint(leftPanel.getGraphics());
        southPanel.paint(rightPanel.getGraphics());


        selectFrame.setBounds(1, 50, 800, 525);
        selectFrame.show();


    }

 

/**
 * Sends the selected rows to miscPrintFreeReport, with row set to true when there is a selection.
 * Without a selection, the row array and the selected count are both empty and row is false. The
 * false argument before doublespace is the one thing that differs from printTablePortrait, which
 * passes true.
 */
public void printTable(JTable masterTable, String header, String footer,  String program,  String yearDist, String lbl, String lbl2, boolean doublespace) {
        int[] rowPrint = masterTable.getSelectedRows();
        boolean row = true;
        int lastCount = masterTable.getSelectedRowCount();
        // Only the empty-selection case enters this branch, and there the selected count is also
        // zero.
        if (rowPrint.length == 0) {
            for (int i = 0; i < lastCount; i++) {
                rowPrint[i] = i;
            }
            row = false;
        }
        // The empty strings fill report slots that this table report does not use. The order of
        // arguments must follow miscPrintFreeReport's parameter list.
        new miscPrintFreeReport(masterTable, rowPrint, row, header,  lbl, lbl2, "", program,  yearDist, "" , ""  , "" , footer, false, doublespace);
    }

   /**
    * Span-table counterpart of printTable: it hands the rows to sePrintSPEDSpan, which receives
    * yearDist before program, unlike miscPrintFreeReport.
    */
   public void printTable(MultiSpanCellTable masterTable, String header, String footer,  String program,  String yearDist, String lbl, String lbl2, boolean doublespace) {
        int[] rowPrint = masterTable.getSelectedRows();
        boolean row = true;
        int lastCount = masterTable.getSelectedRowCount();
        if (rowPrint.length == 0) {
            for (int i = 0; i < lastCount; i++) {
                rowPrint[i] = i;
            }
            row = false;
        }
        // This uses sePrintSPEDSpan's overload without orderChange. The next method passes that
        // flag through.
        new sePrintSPEDSpan(masterTable, rowPrint, row, header,  lbl, lbl2,  yearDist, program,  footer, doublespace);
    }
/**
 * Same as the previous span print, but it forwards orderChange to sePrintSPEDSpan's longer
 * constructor.
 */
public void printTable(MultiSpanCellTable masterTable, String header, String footer,  String program,  String yearDist, String lbl, String lbl2, boolean doublespace, boolean orderChange) {
        int[] rowPrint = masterTable.getSelectedRows();
        boolean row = true;
        int lastCount = masterTable.getSelectedRowCount();
        if (rowPrint.length == 0) {
            for (int i = 0; i < lastCount; i++) {
                rowPrint[i] = i;
            }
            row = false;
        }
        // orderChange is the only argument added relative to the previous overload.
        new sePrintSPEDSpan(masterTable, rowPrint, row, header,  lbl, lbl2,  yearDist, program,  footer, doublespace, orderChange);
    }
 /**
  * Starts one span print for each page. Page p covers rows from printV[p] up to one before
  * printV[p+1], and the last page runs to the table's row count. With printV holding 0, 25 and 50
  * and a table of 60 rows, three prints cover rows 0-24, 25-49 and 50-59. The starts must ascend
  * and stay below the row count, or the array size goes negative.
  */
 public void printTable(MultiSpanCellTable masterTable, String header, String footer,  String program,  String yearDist, String lbl, String lbl2, boolean doublespace, Vector printV) {
     //printV holds the first row of each page; each page is printed separately
           int veryLast = masterTable.getRowCount();

        // The entries are read through toString, so Integer or String values both work.
        for (int p = 0; p < printV.size(); p++) {
            int first = Integer.parseInt(printV.get(p).toString());
            int tempLast = veryLast;
            // The array is first sized for a page ending at the last row, then resized whenever a
            // later start exists.
            int[] rowPrint = new int[tempLast - first];
            if ((p + 1) < printV.size()) {
                tempLast = Integer.parseInt(printV.get(p + 1).toString());
                rowPrint = new int[tempLast - first];
            }
            boolean row = true;
            masterTable.getSelectedRowCount();


            int counter = 0;
            // Fills the page's array with consecutive row numbers, for example 25 to 49 for the
            // second page above.
            for (int i = first; i < tempLast; i++) {
                rowPrint[counter] = i;
                counter++;
            }
            System.out.println("frist, tempLast= " + first + ", " + tempLast);

            // row is always true here, so each call prints exactly the listed rows.
            new sePrintSPEDSpan(masterTable, rowPrint, row, header,  lbl, lbl2, yearDist, program,  footer, doublespace);
        }
    }

 
    /**
     * Portrait counterpart of printTable for a plain JTable. It differs only in passing true for
     * the orientation flag to miscPrintFreeReport.
     */
    public void printTablePortrait(JTable masterTable, String header, String footer,  String program,  String yearDist, String lbl, String lbl2, boolean doublespace) {
        int[] rowPrint = masterTable.getSelectedRows();
        boolean row = true;
        int lastCount = masterTable.getSelectedRowCount();
        if (rowPrint.length == 0) {
            for (int i = 0; i < lastCount; i++) {
                rowPrint[i] = i;
            }
            row = false;
        }
        // true in this position is what distinguishes portrait from the landscape call in
        // printTable.
        new miscPrintFreeReport(masterTable, rowPrint, row, header,  lbl, lbl2, "", program,  yearDist,   "" , ""  , "" ,   footer, true , doublespace);
    }


/**
 * Builds a complete report dialog from raw data. It converts the rows to an array, backs the table
 * with a myTableHide model inside a grTableSorter, styles the columns through miscTable, and adds
 * PRINT, CLOSE, EXPORT, HELP and TERMS buttons plus a footer field whose text is read when PRINT
 * is pressed. headerV sets the column count, and widths, tipsV and colors must cover every column.
 */
public void buildSPEDTable(JDialog selectDialog, String reportName, String programName, String districtYear, JFrame parent, Vector dataV, Vector headerV, Vector tipsV , int[] width, Color[] colors, String title, String rptOptions, boolean doubleSpace, boolean portrait) {
     // These final copies let the anonymous listeners below capture the parameters.
     final JFrame p = parent;
     final boolean portraitB = portrait;
 final boolean doubleSpaceB = doubleSpace;
 final String districtYearS = districtYear;
 final String rptOptionsS = rptOptions;
 final String titleS = title;
      final String programNameS = programName;
  miscTable table = new miscTable();
  final String reportNameS = reportName;
  int[] widths = width;
   int size = width.length;
    for (int i = 0; i < size; i++) {
      widths[i] = width[i];
    }

    selectDialog.setTitle(reportNameS + " " + title);
        Container tempCon = selectDialog.getContentPane();
        tempCon.setLayout(new BorderLayout());
        JPanel northPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
        JPanel centerPanel = new JPanel(new GridLayout(1, 1));
        JPanel southPanel = new JPanel(new BorderLayout());
        JPanel southPanel1 = new JPanel(new BorderLayout());
        JPanel southPanel2 = new JPanel(new FlowLayout(FlowLayout.CENTER));

      JPanel southPanelL = new JPanel(new FlowLayout(FlowLayout.LEFT));
      JPanel southPanelR = new JPanel(new FlowLayout(FlowLayout.LEFT));
      JPanel southPanelN = new JPanel(new FlowLayout(FlowLayout.LEFT));

      JScrollPane tScroll = null;
   

     
      // dataV holds one Vector per row. fixVector turns it into an array of dataV.size() rows by
      // headerV.size() columns for the model.
      Object[][] obj =  VOV2MDObjectArray.fixVector(dataV ,dataV.size() , headerV.size());

     
        // The hide model is what updateColumnsVisible acts on in the column menus. This dialog has
        // no hide menu, so every column stays shown.
        myTableHide model1 = new myTableHide(obj, headerV);
        grTableSorter sorterG = new grTableSorter(model1);
         final JTable masterTable = new JTable(sorterG);
        
        ExcelAdapter myexport = new ExcelAdapter(masterTable);
           
        sorterG.setTableHeader(masterTable.getTableHeader() );
      
       // A press on a header converts the clicked view column to its model index and selects that
       // column index in the table.
       masterTable.getTableHeader().addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent event) {
                  int index = 0;
                JTableHeader header = (JTableHeader) event.getSource();
                int column = header.columnAtPoint(event.getPoint());
                index = masterTable.convertColumnIndexToModel(column);
               masterTable.setColumnSelectionInterval(index, index);
            }
        });
        // Recreated with one true flag per header, so every column starts visible. setColumns
        // receives this array just below.
        columnsVisible = new boolean[headerV.size()];
        for (int i = 0; i < headerV.size(); i++) {
        columnsVisible[i] = true;
        }
       
       
      // Auto-resize is switched off on the next line, so the column widths from setColumns are
      // kept and the always-present horizontal bar scrolls wide reports.
      tScroll = new JScrollPane(masterTable, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
        masterTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
     
           // Applies the tooltips, widths and colors by column position and passes the visibility
           // array and sorter along.
           table.setColumns(masterTable , tipsV , widths , colors, columnsVisible, sorterG);
      
        centerPanel.add(tScroll);

        final stButton jbtnPrintTable = new stButton("PRINT", "Print the table");
        final stButton jbtnCloseTable = new stButton("CLOSE", "Close the table");
        final stButton jbtnExportTable = new stButton("EXPORT", "Save File");
      final stButton jbtnHelpTable  = new stButton("HELP", "Review Help From Online Manual");
       final stButton jbtnTermsTable  = new stButton("TERMS", "Display terms of use");

      
      
        jbtnPrintTable.setPreferredSize(new Dimension(130, 20));
        jbtnCloseTable.setPreferredSize(new Dimension(130, 20));
        jbtnExportTable.setPreferredSize(new Dimension(130, 20));
        jbtnHelpTable.setPreferredSize( new Dimension(130, 20));
        jbtnTermsTable.setPreferredSize( new Dimension(130, 20));
        
        final Container finalCon = tempCon;

        Color yellow = new Color(250, 251, 206);
        southPanel.setBackground(yellow);
        southPanel1.setBackground(yellow);
        southPanel2.setBackground(yellow);
       southPanelR.setBackground(yellow);
         southPanelL.setBackground(yellow);
          southPanelN.setBackground(yellow);
         
        
        final JTextField foot = new JTextField();
         foot.setToolTipText("Enter Footer to Print on Report");
         southPanel1.add(foot, BorderLayout.CENTER);
          southPanel1.add(southPanelR, BorderLayout.EAST);
       southPanel1.add(southPanelL, BorderLayout.WEST);
       southPanel1.add(southPanelN, BorderLayout.NORTH);

         
   
                   jbtnPrintTable.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                // The footer is read when the button is clicked, so text typed after the dialog
                // opens is printed.
                String footer = makeString(foot.getText().toString());
               // The portrait flag chosen by the caller decides which print path runs. Both paths
               // print the selected rows if there are any.
               if (portraitB) {
                    printTablePortrait(masterTable, reportNameS , footer, programNameS, districtYearS, titleS, rptOptionsS, doubleSpaceB);
               } else {
                printTable(masterTable, reportNameS , footer,  programNameS,  districtYearS, titleS, rptOptionsS, doubleSpaceB);
               }
               
            }
        });


          jbtnCloseTable.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
             
               selectDialog.dispose();
            }
        });

          jbtnExportTable.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
              // The export confirmation is constructed first, and the file is written only if its
              // proceedB is true afterwards.
              seRedExport redBox = new seRedExport(selectDialog);
              if (redBox.proceedB) {
                createExportFile(masterTable, selectDialog ,p);
              }
            }
        });
          
          jbtnHelpTable.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
              // Opens the help screen under the key "helpspedreports". The same key is used by
              // every report built here.
              new ApplicationHelpScreen("helpspedreports");
            }
        });

           
  jbtnTermsTable.addActionListener(new ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                        try {                 
                           // Any exception from the terms screen is caught, and a message is shown
                           // over this dialog's content pane.
                           new miscDoTerms();
                        } catch (Exception termsEx) {
                            // finalCon exists so this anonymous listener can reach the content
                            // pane.
                            new showDialog(finalCon, "Unable to process the terms", true);
                            System.out.println("in 'termsB_actionPerformed', Exception termsEx is:  " + termsEx);
                            System.out.println("Unable to run program 'miscDoTerms'");
                        }
                    }
                });
          
          
        
          

            // The order of the add calls sets the left-to-right order of the buttons: PRINT,
            // CLOSE, EXPORT, HELP, TERMS.
            southPanel2.add(jbtnPrintTable);
          
              southPanel2.add(jbtnCloseTable);
            
              southPanel2.add(jbtnExportTable);
                 
              southPanel2.add(jbtnHelpTable);
              southPanel2.add(jbtnTermsTable);

        southPanel.add(southPanel1, BorderLayout.CENTER);
        southPanel.add(southPanel2, BorderLayout.SOUTH);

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

        // Same fixed placement and size as the other report windows, so they open on top of each
        // other.
        selectDialog.setBounds(1, 50, 800, 525);
        selectDialog.show();


    }


/**
 * JFrame form of the report builder. It matches the JDialog form step for step, except that CLOSE
 * disposes the frame and EXPORT passes the frame to the confirmation and to createExportFile.
 */
public void buildSPEDTable(JFrame selectFrame, String reportName, String programName, String districtYear, JFrame parent, Vector dataV, Vector headerV, Vector tipsV , int[] width, Color[] colors, String title, String rptOptions, boolean doubleSpace, boolean portrait) {
     final JFrame p = parent;
     final boolean portraitB = portrait;
 final boolean doubleSpaceB = doubleSpace;
 final String districtYearS = districtYear;
 final String rptOptionsS = rptOptions;
 final String titleS = title;
      final String programNameS = programName;
  miscTable table = new miscTable();
  final String reportNameS = reportName;
  int[] widths = width;
   int size = width.length;
    for (int i = 0; i < size; i++) {
      widths[i] = width[i];
    }

    selectFrame.setTitle(reportNameS + " " + title);
        Container tempCon = selectFrame.getContentPane();
        tempCon.setLayout(new BorderLayout());
        JPanel northPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
        JPanel centerPanel = new JPanel(new GridLayout(1, 1));
        JPanel southPanel = new JPanel(new BorderLayout());
        JPanel southPanel1 = new JPanel(new BorderLayout());
        JPanel southPanel2 = new JPanel(new FlowLayout(FlowLayout.CENTER));

      JPanel southPanelL = new JPanel(new FlowLayout(FlowLayout.LEFT));
      JPanel southPanelR = new JPanel(new FlowLayout(FlowLayout.LEFT));
      JPanel southPanelN = new JPanel(new FlowLayout(FlowLayout.LEFT));

      JScrollPane tScroll = null;
   

     
      Object[][] obj =  VOV2MDObjectArray.fixVector(dataV ,dataV.size() , headerV.size());

     
        myTableHide model1 = new myTableHide(obj, headerV);
        grTableSorter sorterG = new grTableSorter(model1);
         final JTable masterTable = new JTable(sorterG);
        
        ExcelAdapter myexport = new ExcelAdapter(masterTable);
           
        sorterG.setTableHeader(masterTable.getTableHeader() );
      
       masterTable.getTableHeader().addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent event) {
                  int index = 0;
                JTableHeader header = (JTableHeader) event.getSource();
                int column = header.columnAtPoint(event.getPoint());
                index = masterTable.convertColumnIndexToModel(column);
               masterTable.setColumnSelectionInterval(index, index);
            }
        });
        columnsVisible = new boolean[headerV.size()];
        for (int i = 0; i < headerV.size(); i++) {
        columnsVisible[i] = true;
        }
       
       
      tScroll = new JScrollPane(masterTable, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
        masterTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
     
           table.setColumns(masterTable , tipsV , widths , colors, columnsVisible, sorterG);
      
        centerPanel.add(tScroll);

        final stButton jbtnPrintTable = new stButton("PRINT", "Print the table");
        final stButton jbtnCloseTable = new stButton("CLOSE", "Close the table");
        final stButton jbtnExportTable = new stButton("EXPORT", "Save File");
      final stButton jbtnHelpTable  = new stButton("HELP", "Review Help From Online Manual");
       final stButton jbtnTermsTable  = new stButton("TERMS", "Display terms of use");

      
      
        jbtnPrintTable.setPreferredSize(new Dimension(130, 20));
        jbtnCloseTable.setPreferredSize(new Dimension(130, 20));
        jbtnExportTable.setPreferredSize(new Dimension(130, 20));
        jbtnHelpTable.setPreferredSize( new Dimension(130, 20));
        jbtnTermsTable.setPreferredSize( new Dimension(130, 20));
        
        final Container finalCon = tempCon;

        Color yellow = new Color(250, 251, 206);
        southPanel.setBackground(yellow);
        southPanel1.setBackground(yellow);
        southPanel2.setBackground(yellow);
       southPanelR.setBackground(yellow);
         southPanelL.setBackground(yellow);
          southPanelN.setBackground(yellow);
         
        
        final JTextField foot = new JTextField();
         foot.setToolTipText("Enter Footer to Print on Report");
         southPanel1.add(foot, BorderLayout.CENTER);
          southPanel1.add(southPanelR, BorderLayout.EAST);
       southPanel1.add(southPanelL, BorderLayout.WEST);
       southPanel1.add(southPanelN, BorderLayout.NORTH);

         
   
                   jbtnPrintTable.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                String footer = makeString(foot.getText().toString());
               if (portraitB) {
                    printTablePortrait(masterTable, reportNameS , footer, programNameS, districtYearS, titleS, rptOptionsS, doubleSpaceB);
               } else {
                printTable(masterTable, reportNameS , footer,  programNameS,  districtYearS, titleS, rptOptionsS, doubleSpaceB);
               }
               
            }
        });


          jbtnCloseTable.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
             
               selectFrame.dispose();
            }
        });

          jbtnExportTable.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
              // The frame overload of createExportFile is chosen here, which separates cells with
              // "^ " instead of "; ".
              seRedExport redBox = new seRedExport(selectFrame);
              if (redBox.proceedB) {
                createExportFile(masterTable, selectFrame ,p);
              }
            }
        });
          
          jbtnHelpTable.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
              new ApplicationHelpScreen("helpspedreports");
            }
        });

           
  jbtnTermsTable.addActionListener(new ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                        try {                 
                           new miscDoTerms();
                        } catch (Exception termsEx) {
                            new showDialog(finalCon, "Unable to process the terms", true);
                            System.out.println("in 'termsB_actionPerformed', Exception termsEx is:  " + termsEx);
                            System.out.println("Unable to run program 'miscDoTerms'");
                        }
                    }
                });
          
          
        
          

            southPanel2.add(jbtnPrintTable);
          
              southPanel2.add(jbtnCloseTable);
            
              southPanel2.add(jbtnExportTable);
                 
              southPanel2.add(jbtnHelpTable);
              southPanel2.add(jbtnTermsTable);

        southPanel.add(southPanel1, BorderLayout.CENTER);
        southPanel.add(southPanel2, BorderLayout.SOUTH);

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

        selectFrame.setBounds(1, 50, 800, 525);
        selectFrame.show();


    }
  
 /**
  * Report frame like buildSPEDTable, plus a "Hide Columns" drop-down built by createMenus and
  * placed after the buttons. The footer field is prefilled with footerLegendS, and the buttons are
  * sized 100 by 25 so the extra control fits on the row.
  */
 public void buildSPEDTable2(JFrame selectFrame, String reportName, String programName, String districtYear, JFrame parent, Vector dataV, Vector headerV, Vector tipsV , int[] width, Color[] colors, String title, String rptOptions, boolean doubleSpace, boolean portrait, String footerLegendS) {
     final JFrame p = parent;
     final boolean portraitB = portrait;
 final boolean doubleSpaceB = doubleSpace;
 final String districtYearS = districtYear;
 final String rptOptionsS = rptOptions;
 final String titleS = title;
      final String programNameS = programName;
  miscTable table = new miscTable();
  final String reportNameS = reportName;
  int[] widths = width;
   int size = width.length;
    for (int i = 0; i < size; i++) {
      widths[i] = width[i];
    }

    selectFrame.setTitle(reportNameS + " " + title);
        Container tempCon = selectFrame.getContentPane();
        tempCon.setLayout(new BorderLayout());
        JPanel northPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
        JPanel centerPanel = new JPanel(new GridLayout(1, 1));
        JPanel southPanel = new JPanel(new BorderLayout());
        JPanel southPanel1 = new JPanel(new BorderLayout());
        JPanel southPanel2 = new JPanel(new FlowLayout(FlowLayout.CENTER));

      JPanel southPanelL = new JPanel(new FlowLayout(FlowLayout.LEFT));
      JPanel southPanelR = new JPanel(new FlowLayout(FlowLayout.LEFT));
      JPanel southPanelN = new JPanel(new FlowLayout(FlowLayout.LEFT));

      JScrollPane tScroll = null;
   

     
      Object[][] obj =  VOV2MDObjectArray.fixVector(dataV ,dataV.size() , headerV.size());

     
        myTableHide model1 = new myTableHide(obj, headerV);
        grTableSorter sorterG = new grTableSorter(model1);
         final JTable masterTable = new JTable(sorterG);
        
        ExcelAdapter myexport = new ExcelAdapter(masterTable);
           
        sorterG.setTableHeader(masterTable.getTableHeader() );
         
       masterTable.getTableHeader().addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent event) {
                  int index = 0;
                JTableHeader header = (JTableHeader) event.getSource();
                int column = header.columnAtPoint(event.getPoint());
                index = masterTable.convertColumnIndexToModel(column);
               masterTable.setColumnSelectionInterval(index, index);
            }
        });
       // This array must exist before createMenus runs, because each checkbox it creates writes
       // its column's flag.
       columnsVisible = new boolean[headerV.size()];
        for (int i = 0; i < headerV.size(); i++) {
        columnsVisible[i] = true;
        }
      
       
      tScroll = new JScrollPane(masterTable, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
        masterTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
     
           table.setColumns(masterTable , tipsV , widths , colors, columnsVisible, sorterG);
      
        centerPanel.add(tScroll);

       /******
           *   HIDE FEATURE
           * ******/
      JPanel hideP = new JPanel();
          
      
    // Builds the checkbox menu over the same table, model and miscTable, so toggling a box
    // rebuilds this table's columns with the same widths, tips and colors.
    JMenu columnsMenu = createMenus(masterTable, model1, table,headerV,  tipsV ,widths , colors);
   
      // The menu is wrapped in a ComboMenuBar with its own green tint and a raised border so it
      // reads as a button.
      ComboMenuBar hideB = new ComboMenuBar(columnsMenu, new Color(139,229,184));
       hideB.setBorder(new BevelBorder(BevelBorder.RAISED));
     
            
          // hideP keeps the menu bar at its preferred size when it is placed in the FlowLayout
          // row.
          hideP.add( hideB);
          hideP.setBackground(lgtyellow);
          
        /****
         * END  HIDE FEATURE
         * ********/
      
      
      
        final stButton jbtnPrintTable = new stButton("PRINT", "Print the table");
        final stButton jbtnCloseTable = new stButton("CLOSE", "Close the table");
        final stButton jbtnExportTable = new stButton("EXPORT", "Save File");
      final stButton jbtnHelpTable  = new stButton("HELP", "Review Help From Online Manual");
       final stButton jbtnTermsTable  = new stButton("TERMS", "Display terms of use");

      
      
        // These buttons are smaller than the 130 by 20 used by the other builders, so that six
        // controls fit in the 800-pixel frame.
        jbtnPrintTable.setPreferredSize(new Dimension(100, 25));
        jbtnCloseTable.setPreferredSize(new Dimension(100, 25));
        jbtnExportTable.setPreferredSize(new Dimension(100, 25));
        jbtnHelpTable.setPreferredSize( new Dimension(100, 25));
        jbtnTermsTable.setPreferredSize( new Dimension(100, 25));
        
        
        final Container finalCon = tempCon;

        Color yellow = new Color(250, 251, 206);
        southPanel.setBackground(yellow);
        southPanel1.setBackground(yellow);
        southPanel2.setBackground(yellow);
       southPanelR.setBackground(yellow);
         southPanelL.setBackground(yellow);
          southPanelN.setBackground(yellow);
         
        
        final JTextField foot = new JTextField();
         foot.setToolTipText("Enter Footer to Print on Report");
         // The legend text is preset, but the user can still edit it before printing, because the
         // print listener reads the field at click time.
         foot.setText(footerLegendS);
         southPanel1.add(foot, BorderLayout.CENTER);
          southPanel1.add(southPanelR, BorderLayout.EAST);
       southPanel1.add(southPanelL, BorderLayout.WEST);
       southPanel1.add(southPanelN, BorderLayout.NORTH);

         
   
                   jbtnPrintTable.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                String footer = makeString(foot.getText().toString());
               if (portraitB) {
                    printTablePortrait(masterTable, reportNameS , footer, programNameS, districtYearS, titleS, rptOptionsS, doubleSpaceB);
               } else {
                printTable(masterTable, reportNameS , footer,  programNameS,  districtYearS, titleS, rptOptionsS, doubleSpaceB);
               }
               
            }
        });


          jbtnCloseTable.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
             
               selectFrame.dispose();
            }
        });

          jbtnExportTable.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
              seRedExport redBox = new seRedExport(selectFrame);
              if (redBox.proceedB) {
                createExportFile(masterTable, selectFrame ,p);
              }
            }
        });
          
          jbtnHelpTable.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
              new ApplicationHelpScreen("helpspedreports");
            }
        });

           
  jbtnTermsTable.addActionListener(new ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                        try {                 
                           new miscDoTerms();
                        } catch (Exception termsEx) {
                            new showDialog(finalCon, "Unable to process the terms", true);
                            System.out.println("in 'termsB_actionPerformed', Exception termsEx is:  " + termsEx);
                            System.out.println("Unable to run program 'miscDoTerms'");
                        }
                    }
                });
          
          
        
          

            southPanel2.add(jbtnPrintTable);
          
              southPanel2.add(jbtnCloseTable);
            
              southPanel2.add(jbtnExportTable);
                 
              southPanel2.add(jbtnHelpTable);
              southPanel2.add(jbtnTermsTable);
              // The hide control is added last, after TERMS, in the same centered row.
              southPanel2.add(hideP);

        southPanel.add(southPanel1, BorderLayout.CENTER);
        southPanel.add(southPanel2, BorderLayout.SOUTH);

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

        selectFrame.setBounds(1, 50, 800, 525);
        selectFrame.show();


    }
/**
 * Builds a sortable table with no hide support. It uses a defTableModel in a TableSorter that
 * listens to header clicks, styles the columns without a visibility array, and returns the bare
 * table for the caller to place in a scroll pane.
 */
public JTable makeTable(Vector dataV, Vector headerV, Vector tipsV , int[] width, Color[] colors) {
 miscTable table = new miscTable();
  int[] widths = width;
   int size = width.length;
    for (int i = 0; i < size; i++) {
      widths[i] = width[i];
    }


 defTableModel  model1 = null;
  TableSorter sorter1 = null;
     
    
    Object[][] obj =  VOV2MDObjectArray.fixVector(dataV ,dataV.size() , headerV.size());
    
     
    // The data passes through fixVector first, so short rows are padded to the header count before
    // the model sees them.
    model1 = new defTableModel(obj, headerV);
    sorter1 = new TableSorter(model1);
    
    JTable  masterTable = new JTable(sorter1);
   ExcelAdapter myexport = new ExcelAdapter(masterTable);
    // The sorter installs its own header mouse listener here, in place of the column-selecting
    // listener used by the hide-capable builders.
    sorter1.addMouseListenerToHeaderInTable(masterTable);
    
     masterTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

    // The four-argument setColumns form is used, since this table has no visibility flags.
    table.setColumns(masterTable , tipsV , widths , colors);
    
   
       return masterTable;
}

/**
 * Builds a hide-capable table on a model the caller already made. It wraps the model in a
 * grTableSorter, adds the column-selecting header listener, resets columnsVisible to all true and
 * styles the columns. No hide menu is built, so the caller can create one.
 */
public JTable makeTable(Vector dataV, Vector headerV, Vector tipsV , int[] width, Color[] colors, myTableHide model1) {
 miscTable table = new miscTable();
  int[] widths = width;
   int size = width.length;
    for (int i = 0; i < size; i++) {
      widths[i] = width[i];
    }

        // The caller keeps a reference to model1, which lets it change visibility or data after
        // the table is returned.
        grTableSorter sorterG = new grTableSorter(model1);
        JTable masterTable = new JTable(sorterG);
        ExcelAdapter myexport = new ExcelAdapter(masterTable);
        sorterG.setTableHeader(masterTable.getTableHeader() );

       masterTable.getTableHeader().addMouseListener(new MouseAdapter() {
              public void mousePressed(MouseEvent event) {
                int index = 0;
                JTableHeader header = (JTableHeader) event.getSource();
                int column = header.columnAtPoint(event.getPoint());
                index = masterTable.convertColumnIndexToModel(column);
               masterTable.setColumnSelectionInterval(index, index);
            }
        });

        // All columns start visible, whatever flags model1 held before.
        columnsVisible = new boolean[headerV.size()];
        for (int i = 0; i < headerV.size(); i++) {
        columnsVisible[i] = true;
        }


      masterTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
      table.setColumns(masterTable , tipsV , widths , colors, columnsVisible, sorterG);

       return masterTable;
}


/**
 * Like the hide-capable makeTable, but it also stacks a TableSorter over the grTableSorter, sorts
 * by sortCol at once, and adds the hide menu to the caller's hidePanel. The returned table shows
 * the TableSorter's order.
 */
public JTable makeTable(Vector dataV, Vector headerV, Vector tipsV , int[] width, Color[] colors, myTableHide model1, JPanel hidePanel, int sortCol) {
 miscTable table = new miscTable();
  int[] widths = width;
   int size = width.length;
    for (int i = 0; i < size; i++) {
      widths[i] = width[i];
    }

        grTableSorter sorterG = new grTableSorter(model1);
        // The outer TableSorter reorders rows from the inner sorter's view, so the initial sort on
        // sortCol is applied on top.
        TableSorter tSort = new TableSorter(sorterG);
        // sortCol is a column index of the model and must be within the header count.
        tSort.sortByColumn(sortCol);
        JTable masterTable = new JTable(tSort);
        ExcelAdapter myexport = new ExcelAdapter(masterTable);
        // The header is still handed to the inner grTableSorter, even though the table's model is
        // the outer TableSorter.
        sorterG.setTableHeader(masterTable.getTableHeader() );

       masterTable.getTableHeader().addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent event) {
                  int index = 0;
                JTableHeader header = (JTableHeader) event.getSource();
                int column = header.columnAtPoint(event.getPoint());
                index = masterTable.convertColumnIndexToModel(column);
               masterTable.setColumnSelectionInterval(index, index);
            }
        });

        columnsVisible = new boolean[headerV.size()];
        for (int i = 0; i < headerV.size(); i++) {
        columnsVisible[i] = true;
        }

        // The menu is built over model1, so hiding goes through the myTableHide model underneath
        // both sorters.
        JMenu columnsMenu = createMenus(masterTable, model1, table,headerV, tipsV , widths , colors);

         ComboMenuBar hideB = new ComboMenuBar(columnsMenu, new Color(139,229,184));
       hideB.setBorder(new BevelBorder(BevelBorder.RAISED));



         // The caller's panel receives the menu, and the caller decides where it appears.
         hidePanel.add( hideB);

      masterTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
      table.setColumns(masterTable , tipsV , widths , colors, columnsVisible, sorterG);

       return masterTable;
}




/**
 * Hide-capable table with a hide menu but no initial sort. It matches the sortCol variant without
 * the outer TableSorter.
 */
public JTable makeTable(Vector dataV, Vector headerV, Vector tipsV , int[] width, Color[] colors, myTableHide model1,  JPanel hidePanel) {
 miscTable table = new miscTable();
  int[] widths = width;
   int size = width.length;
    for (int i = 0; i < size; i++) {
      widths[i] = width[i];
    }

        grTableSorter sorterG = new grTableSorter(model1);
        JTable masterTable = new JTable(sorterG);
        ExcelAdapter myexport = new ExcelAdapter(masterTable);
        sorterG.setTableHeader(masterTable.getTableHeader() );

       masterTable.getTableHeader().addMouseListener(new MouseAdapter() {
              public void mousePressed(MouseEvent event) {
                int index = 0;
                JTableHeader header = (JTableHeader) event.getSource();
                int column = header.columnAtPoint(event.getPoint());
                index = masterTable.convertColumnIndexToModel(column);
               masterTable.setColumnSelectionInterval(index, index);
            }
        });

        columnsVisible = new boolean[headerV.size()];
        for (int i = 0; i < headerV.size(); i++) {
        columnsVisible[i] = true;
        }

        // Built after columnsVisible is reset just above, so every checkbox starts checked and
        // matches the flags.
        JMenu columnsMenu = createMenus(masterTable, model1, table,headerV, tipsV , widths , colors);

         ComboMenuBar hideB = new ComboMenuBar(columnsMenu, new Color(139,229,184));
       hideB.setBorder(new BevelBorder(BevelBorder.RAISED));



         hidePanel.add( hideB);

      masterTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
      table.setColumns(masterTable , tipsV , widths , colors, columnsVisible, sorterG);

       return masterTable;
}



/**
 * Builds a table whose cells can be shaded and merged. The data goes into an
 * AttributiveCellTableModel, the table gets an AttributiveCellRenderer, and setColumnWidth then
 * colors fixed columns and merges group rows. The tipsV argument is not passed on.
 */
public MultiSpanCellTable makeSpanTable(Vector dataV, Vector headerV, Vector tipsV , int[] width, Color[] colors) {
   miscTable table = new miscTable();
  int[] widths = width;
   int size = width.length;
    for (int i = 0; i < size; i++) {
      widths[i] = width[i];
    }
    // The model keeps per-cell attributes, which the table below reads through its renderer.
    AttributiveCellTableModel  model1 = new AttributiveCellTableModel(dataV, headerV);
    CellAttribute cellAtt = model1.getCellAttribute();

    MultiSpanCellTable  masterTable = new MultiSpanCellTable(model1);
    masterTable.setDefaultRenderer(Object.class, new AttributiveCellRenderer());
  masterTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
     // The cast requires the model's cell attribute to implement both ColoredCell and CellSpan.
     // dataV.size() gives the number of rows scanned for group markers.
     setColumnWidth(masterTable, (ColoredCell) cellAtt, (CellSpan) cellAtt, widths ,  colors, dataV.size()) ;

    return masterTable;
}


 /**
  * Span table over a caller-supplied model, shaded by setColumnWidth3, which takes the column
  * colors from the colors array.
  */
 public MultiSpanCellTable makeSpanTable(Vector dataV, Vector headerV, Vector tipsV , int[] width, Color[] colors, AttributiveCellTableModel model1) {
   miscTable table = new miscTable();
  int[] widths = width;
   int size = width.length;
    for (int i = 0; i < size; i++) {
      widths[i] = width[i];
    }


    CellAttribute cellAtt = model1.getCellAttribute();

    MultiSpanCellTable  masterTable = new MultiSpanCellTable(model1);
    masterTable.setDefaultRenderer(Object.class, new AttributiveCellRenderer());
  masterTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
     // The caller's dataV still sets the row count scanned, so it must match the rows in model1.
     setColumnWidth3(masterTable, (ColoredCell) cellAtt, (CellSpan) cellAtt, widths ,  colors, dataV.size()) ;

    return masterTable;
}





 /**
  * Span table shaded by setColumnWidth2, which merges rows starting with "School:". ocr only
  * selects this overload.
  */
 public MultiSpanCellTable makeSpanTable(Vector dataV, Vector headerV, Vector tipsV , int[] width, Color[] colors, int ocr) {
   miscTable table = new miscTable();
  int[] widths = width;
   int size = width.length;
    for (int i = 0; i < size; i++) {
      widths[i] = width[i];
    }
    AttributiveCellTableModel  model1 = new AttributiveCellTableModel(dataV, headerV);
    CellAttribute cellAtt = model1.getCellAttribute();

    MultiSpanCellTable  masterTable = new MultiSpanCellTable(model1);
    masterTable.setDefaultRenderer(Object.class, new AttributiveCellRenderer());
  masterTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
     // Uses the row-label rule instead of the blank-row rule of setColumnWidth and
     // setColumnWidth3.
     setColumnWidth2(masterTable, (ColoredCell) cellAtt, (CellSpan) cellAtt, widths ,  colors, dataV.size()) ;

    return masterTable;
}


/**
 * Shades and merges a span table, then sets the preferred column widths. Columns 0, 4 and 5 get
 * light yellow on every row. Each row whose first cell is blank marks the row above it as a group
 * heading: that row turns aqua across all columns and is merged with the blank row below into one
 * cell. For example, blank rows 3 and 7 make rows 2 and 6 headings, spanning rows 2-3 and 6-7. The
 * colors argument is not read.
 */
public void setColumnWidth(MultiSpanCellTable masterTable, ColoredCell coloredCell , CellSpan cellSpan, int[] prefArray, Color[] colors , int rowCount ) {
     int[] columnsAll = new int[prefArray.length];
      for (int i = 0; i < prefArray.length; i++) {
      columnsAll[i] = i;
    }

    // These three column positions are fixed here, so the table needs at least six columns.
    int[] columnsColoredButter = new int[3];
      columnsColoredButter[0] = 0;
      columnsColoredButter[1] = 4;

        columnsColoredButter[2] = 5;

       Vector selectedR = new Vector(1,1);

      // rowCount must not exceed the table's rows, since every row up to it is read at column 0.
      int[] rowsAll = new int[rowCount];
    for (int i = 0; i < rowCount; i++) {
      rowsAll[i] = i;
    String tmp = masterTable.getValueAt(i, 0).toString().trim();

      // A blank first cell records i - 1, the row above, as a heading.
      if (tmp.equals("")) {
        selectedR.addElement(String.valueOf(i - 1));
      }
    }



     // The yellow columns are shaded before the aqua rows, so heading rows are aqua over their
     // whole width.
     coloredCell.setBackground(lgtyellow, rowsAll, columnsColoredButter);
    int[] rowsColored = new int[selectedR.size()];

    for (int i = 0; i < selectedR.size(); i++) {
      rowsColored[i] = Integer.parseInt((selectedR.elementAt(i)).toString());
    }
    // Colors every column of each heading row, using the column list built from the width array's
    // length.
    coloredCell.setBackground(aqua, rowsColored, columnsAll);
    // An ArrayIndexOutOfBoundsException from any combine is swallowed and ends the loop, leaving
    // any later pairs unmerged.
    try {
      for (int i = 0; i < rowsColored.length; i++) {
        cellSpan.combine(new int[]{rowsColored[i],rowsColored[i] + 1 }, columnsAll);
      }
    } catch (ArrayIndexOutOfBoundsException ex) {
    }


      // prefArray needs one width for each table column, or this loop fails on the first missing
      // entry.
      for (int j = 0; j < masterTable.getColumnCount(); j++) {
       TableColumn column =
          masterTable.getColumnModel().getColumn(j);
      column.setPreferredWidth(prefArray[j]);
            }


  
}
   
 /**
  * Same blank-row heading rule as setColumnWidth, but the column shading comes from the colors
  * array. A column whose color equals lgtyellow, aqua or lgtgreen gets that background on every
  * row, and other colors are left to the renderer. For example, colors [lgtyellow, white, aqua]
  * shade column 0 yellow and column 2 aqua and leave column 1 alone. Heading rows are Color.cyan.
  */
 public void setColumnWidth3(MultiSpanCellTable masterTable, ColoredCell coloredCell , CellSpan cellSpan, int[] prefArray, Color[] colors, int rowCount) {
     int[] columnsAll = new int[prefArray.length];
      for (int i = 0; i < prefArray.length; i++) {
      columnsAll[i] = i;
    }

    
     Vector selectedR = new Vector(1,1);

      int[] rowsAll = new int[rowCount];
    for (int i = 0; i < rowCount; i++) {
      rowsAll[i] = i;
    String tmp = masterTable.getValueAt(i, 0).toString().trim();

      if (tmp.equals("")) {
        selectedR.addElement(String.valueOf(i - 1));
      }
    }

     Vector greenV = new Vector(1,1);
    Vector yellowV = new Vector(1,1);
    Vector aquaV = new Vector(1,1);
    // The else-if chain puts each column in at most one list, by its first matching color.
    for (int i = 0; i < colors.length; i++) {
      if (colors[i].equals(lgtgreen)) {
        greenV.addElement(String.valueOf(i));
      } else if  (colors[i].equals(lgtyellow)) {
           yellowV.addElement(String.valueOf(i));
      } else if (colors[i].equals(aqua)) {
          aquaV.addElement(String.valueOf(i));
      }
    }
 

     int[] columnsColoredButter = new int[yellowV.size()];
      for (int z = 0; z < yellowV.size(); z++) {
        columnsColoredButter[z] = Integer.parseInt(yellowV.get(z).toString());
      }

    int[] columnsColoredLgtGreen = new int[greenV.size()];
      for (int z = 0; z < greenV.size(); z++) {
        columnsColoredLgtGreen[z] = Integer.parseInt(greenV.get(z).toString());
      }

    int[] columnsColoredAqua = new int[aquaV.size()];
      for (int z = 0; z < aquaV.size(); z++) {
        columnsColoredAqua[z] = Integer.parseInt(aquaV.get(z).toString());
      }

     // The column shading is applied before the headings, so the heading color set after it covers
     // those columns on heading rows.
     coloredCell.setBackground(lgtyellow, rowsAll, columnsColoredButter);
     coloredCell.setBackground(aqua, rowsAll, columnsColoredAqua);
     coloredCell.setBackground(lgtgreen, rowsAll, columnsColoredLgtGreen);
    int[] rowsColored = new int[selectedR.size()];

    for (int i = 0; i < selectedR.size(); i++) {
      rowsColored[i] = Integer.parseInt((selectedR.elementAt(i)).toString());
    }
    // Heading rows use Color.cyan here, unlike aqua in setColumnWidth.
    coloredCell.setBackground(Color.cyan, rowsColored, columnsAll);
    try {
      for (int i = 0; i < rowsColored.length; i++) {
        cellSpan.combine(new int[]{rowsColored[i],rowsColored[i] + 1 }, columnsAll);
      }
    } catch (ArrayIndexOutOfBoundsException ex) {
    }


      for (int j = 0; j < masterTable.getColumnCount(); j++) {
       TableColumn column =
          masterTable.getColumnModel().getColumn(j);
      column.setPreferredWidth(prefArray[j]);
            }


   
}

/**
 * Shades columns from the colors array like setColumnWidth3, but picks heading rows by text: a row
 * whose first cell, trimmed, starts with "School:" becomes a cyan heading merged across all its
 * columns. For example, "School: 105 North" marks its own row, not the row above.
 */
public void setColumnWidth2(MultiSpanCellTable masterTable, ColoredCell coloredCell , CellSpan cellSpan, int[] prefArray, Color[] colors , int rowCount ) {
     int[] columnsAll = new int[prefArray.length];
      for (int i = 0; i < prefArray.length; i++) {
      columnsAll[i] = i;
    }

    

       Vector selectedR = new Vector(1,1);

      int[] rowsAll = new int[rowCount];
    for (int i = 0; i < rowCount; i++) {
      rowsAll[i] = i;
    String tmp = masterTable.getValueAt(i, 0).toString().trim();
    
     // Only the first seven characters are compared, so anything may follow "School:". Shorter
     // text is compared whole and never matches.
     if (tmp.length() >= 7) {
       tmp = tmp.substring(0, 7);
     }

      // The heading here is the row itself, whereas the blank-row variants mark i - 1.
      if (tmp.equals("School:")) {
        selectedR.addElement(String.valueOf(i));
      }
    }

      Vector greenV = new Vector(1,1);
    Vector yellowV = new Vector(1,1);
    Vector aquaV = new Vector(1,1);
    for (int i = 0; i < colors.length; i++) {
      if (colors[i].equals(lgtgreen)) {
        greenV.addElement(String.valueOf(i));
      } else if  (colors[i].equals(lgtyellow)) {
           yellowV.addElement(String.valueOf(i));
      } else if (colors[i].equals(aqua)) {
          aquaV.addElement(String.valueOf(i));
      }
    }
 
    
     int[] columnsColoredButter = new int[yellowV.size()];
      for (int z = 0; z < yellowV.size(); z++) {
        columnsColoredButter[z] = Integer.parseInt(yellowV.get(z).toString());
      }

    int[] columnsColoredLgtGreen = new int[greenV.size()];
      for (int z = 0; z < greenV.size(); z++) {
        columnsColoredLgtGreen[z] = Integer.parseInt(greenV.get(z).toString());
      }

    int[] columnsColoredAqua = new int[aquaV.size()];
      for (int z = 0; z < aquaV.size(); z++) {
        columnsColoredAqua[z] = Integer.parseInt(aquaV.get(z).toString());
      }

     coloredCell.setBackground(lgtyellow, rowsAll, columnsColoredButter);
     coloredCell.setBackground(aqua, rowsAll, columnsColoredAqua);
     coloredCell.setBackground(lgtgreen, rowsAll, columnsColoredLgtGreen);
    int[] rowsColored = new int[selectedR.size()];

    for (int i = 0; i < selectedR.size(); i++) {
      rowsColored[i] = Integer.parseInt((selectedR.elementAt(i)).toString());
    }
    coloredCell.setBackground(Color.cyan, rowsColored, columnsAll);
    try {
      for (int i = 0; i < rowsColored.length; i++) {
        // Each heading is merged within its own single row, spanning all columns instead of
        // joining two rows.
        cellSpan.combine(new int[]{rowsColored[i]}, columnsAll);
      }
    } catch (ArrayIndexOutOfBoundsException ex) {
    }




      for (int j = 0; j < masterTable.getColumnCount(); j++) {
       TableColumn column =
          masterTable.getColumnModel().getColumn(j);
      column.setPreferredWidth(prefArray[j]);
            }


}



 /**
  * Builds the hide menu. Columns 0-19 get checkboxes directly. Every later block of 20 gets its
  * own "Continued" submenu, a list of that block's header names, and a headerNumber equal to the
  * block index. The first full block is attached to the top menu, and each later block is nested
  * inside the one before it. With 45 columns: 0-19 are direct, 20-39 form submenu A in the top
  * menu, and 40-44 form submenu B, which goes inside A after the loop.
  */
 private JMenu createMenus(JTable myTable, myTableHide model1, miscTable table,Vector headerV, Vector tipsV ,int[] widths , Color[] colors) {
        //Create the columns menu; columns after the first 20 go into nested "Continued" submenus of 20 each.
       
        JMenu columnsMenu = new JMenu("Hide Columns");
        // This title entry sits at menu index 0, so the checkbox for list position c is at index c
        // + 1, which the listeners rely on.
        columnsMenu.add("Hide Columns");
      int place  = headerV.size();
        System.out.println("in createMenus get HeaderSize = " + place);
         int subMenuCount = place / 20; 
        
        if ((place % 20) != 0 && (subMenuCount > 0) ) {
          subMenuCount++;
        }
        
       JMenu subMenu = new JMenu("Continued" );
       JMenu oldSubMenu = new JMenu("Continued More");
        int counter = 0;
         Vector tempHeaderV = new Vector(1,1);
         int headerNumber = 0;
        // counter ends equal to the number of headers, and the code after the loop uses it to
        // attach the last partial block.
        for (int c = 0; c < place; c++) {
          if (c < 20) {
          // Top-level items receive the full header list and headerNumber 0, so their list
          // position equals the model column.
          columnsMenu.add(createCheckboxMenuItem(headerV.get(c).toString() , c , myTable, columnsMenu, model1, table,headerV, tipsV ,widths , colors, headerNumber));
          } else {
            // A new block starts at columns 20, 40, 60 and so on, and each block gets a fresh
            // submenu with its own title entry at index 0.
            if (c % 20 == 0) {
               subMenu = new JMenu("Continued");
              subMenu.add("Continued");
              System.out.println("creating subMenu at " + c);
              //create tempHeaderV
            tempHeaderV = new Vector(1,1);
              // headerNumber k covers model columns 20k to 20k + 19, and the listeners add 20 * k
              // back to the position within the block.
              headerNumber++;
              int max = c + 20; 
              System.out.println("max = " + max);
              // The last block is cut at the header count. For 45 columns, the block starting at
              // 40 lists only 40-44.
              if (max > place) {
                max = place;
              }
                 System.out.println("max = " + max);
              for (int h = c; h < max; h++) {
                tempHeaderV.add(headerV.get(h));
              }
             

            }
            // Block items receive tempHeaderV, the names of their own block only, so the
            // listener's lookup finds a position between 0 and 19.
            subMenu.add(createCheckboxMenuItem(headerV.get(c).toString() , c , myTable, subMenu, model1, table,tempHeaderV, tipsV ,widths , colors, headerNumber));
            System.out.println("addint to subMenu at " + c + "  " + headerV.get(c).toString());
            int number = (c+1) % 20;
            System.out.println("c+1%20 " + number);
            // A block is attached when its twentieth column is added, which is when (c + 1) is a
            // multiple of 20.
            if (number == 0 ) {
              
              
              // Column 39 closes the first block, which hangs from the top menu. Every later full
              // block nests in the previously attached submenu.
              if (c == 39) {
                columnsMenu.add(subMenu);
                oldSubMenu = subMenu;
              } else {
                oldSubMenu.add(subMenu);
                oldSubMenu = subMenu;
              }
               
            }
          }
          counter++;
        }
         // With 21 to 39 columns, the only block never reaches its twentieth item, so it is
         // attached to the top menu here.
         if (counter > 20 && counter < 40) {
           columnsMenu.add(subMenu);
         }
         // With more than 40 columns a short last block never fills, so it is chained here under
         // the submenu before it.
         if (counter > 40 && (counter % 20) != 0) {
           oldSubMenu.add(subMenu);
         }

        return columnsMenu;
    }

     /**
      * Makes one checked checkbox for a column, marks that column visible, and adds a listener
      * that toggles it. On click, the listener finds the name's position c in the header list it
      * was given, reads the checkbox at menu index c + 1, and stores its state at model column c +
      * 20 * headerNumber. For example, column 43 is position 3 in block 2, so pos = 3 + 40 = 43.
      */
     private JCheckBox createCheckboxMenuItem(String name, int col, JTable myTable, JMenu columnsMenu, myTableHide model1, miscTable table, Vector headerV, Vector tipsV,int[] widths , Color[] colors, int headerNumber) {
        JCheckBox checkboxMenuItem = new JCheckBox(name);
        checkboxMenuItem.setSelected(true);

        // col is the model column, so columnsVisible must already be at least as long as the
        // header list.
        columnsVisible[col] = true;
            checkboxMenuItem.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                try {
                    String event = e.getActionCommand();

                    System.out.println("Hide/Unhide " + event + " column.");


                    int pos = 0;
                    // headerV is the full list for top-level items and the block's list for
                    // submenu items, which keeps c inside this menu's own items.
                    int num = headerV.size();

                   
                  // The name is matched against the action command, which is the checkbox text. If
                  // a list has two columns with the same name, the first one is toggled.
                  for (int c = 0; c < num; c++) {
                    String colName = headerV.get(c).toString();
                    if (event.equals(colName)) {

                      // menu component 0 is the menu's title item
                      JCheckBox check = (JCheckBox) columnsMenu.getMenuComponent(c + 1) ;
                       // For blocks past the first 20, the block offset turns the position within
                       // the block back into the model column.
                       if (headerNumber > 0) {
                          pos = c + (headerNumber * 20);
                          System.out.println("pos for columnsVisible = " + pos);
                         columnsVisible[pos] = check.isSelected();
                       } else {
                      
                       columnsVisible[c] = check.isSelected();
                       }

                    // The model takes the new flags before the structure change, so the rebuilt
                    // columns show only the visible ones.
                    model1.updateColumnsVisible(columnsVisible);
                     ((AbstractTableModel)myTable.getModel()).fireTableStructureChanged();

                // The structure change makes the JTable rebuild its columns from the model, which
                // drops the widths and renderers. setColumns reapplies them, keeping a header
                // renderer if miscTable has one.
                if (table.headerRenderer != null) {
                    table.setColumns(myTable, tipsV , widths , colors, columnsVisible ,  table.headerRenderer);
                } else {
                   
                    table.setColumns(myTable, tipsV , widths , colors, columnsVisible);
                }

                        // The loop stops after the first match, so each click changes one column.
                        break;
                    }
                  }

                } catch (Exception eio) {
                    System.out.println("hide/unhide: " + eio.getMessage());
                    eio.printStackTrace();
                }
            }
        });
        return checkboxMenuItem;
    }

/**
 * Turns a service code into "code description". A one-character code is first padded with a
 * leading "0", so "5" becomes "05" and, if found, "05 " plus its description. A code not in the
 * table comes back padded but undescribed.
 */
public String supplementalService(String serviceNum) {
  String service = "";
     // The padding makes single-digit input match the two-digit codes in the table.
     if (serviceNum.length() == 1) {
       service = ("0" + serviceNum);
     } else {
       service = serviceNum;
     }
   int sizeS = serviceNames.length;
    // Every row is checked, even after a match, but the replaced value includes its description
    // and so matches no later code.
    for (int k = 0; k < sizeS; k++) {
          if (service.equals(serviceNames[k][0])) {
            service = (serviceNames[k][0] + " " + serviceNames[k][1]);
          }
    }
  return service;
}

 /**
  * Same lookup as supplementalService, against the provider category table: a one-character code
  * is zero-padded, and a match gives "code description".
  */
 public String supplementalProvCode(String provCodeNum) {
  String provCode = "";
     if (provCodeNum.length() == 1) {
       provCode = ("0" + provCodeNum);
     } else {
       provCode = provCodeNum;
     }
   int sizeS = provCodeNames.length;
    for (int k = 0; k < sizeS; k++) {
          if (provCode.equals(provCodeNames[k][0])) {
            provCode = (provCodeNames[k][0] + " " + provCodeNames[k][1]);
          }
    }
  return provCode;
}

 /**
  * Leave-code lookup with no padding. A match gives "code description", and anything else comes
  * back as it was given.
  */
 public String studentLeaveCode(String codeNum) {
  String code = "";
     code = codeNum;
   int sizeS = leaveCode.length;
    for (int k = 0; k < sizeS; k++) {
          if (code.equals(leaveCode[k][0])) {
            code = (leaveCode[k][0] + " " + leaveCode[k][1]);
          }
    }
  return code;
}

 /**
  * Entry-code lookup that works like studentLeaveCode: exact code match, "code description" on a
  * hit, the input unchanged on a miss.
  */
 public String studentEntryCode(String codeNum) {
  String code = "";
     code = codeNum;
   int sizeS = entryCode.length;
    for (int k = 0; k < sizeS; k++) {
          if (code.equals(entryCode[k][0])) {
            code = (entryCode[k][0] + " " + entryCode[k][1]);
          }
    }
  return code;
}
 
 /**
  * Returns only the description for a service number from the certification table, or "" when the
  * number is missing. No padding is applied, so the caller must pass the code exactly as stored.
  */
 public String certificationArea(String serviceNum) {
   String checkValue = "";
   
  
   int sizeI = certArea.length;
   for (int k = 0; k < sizeI; k++) {
     if (serviceNum.equals (certArea[k][0])) {
       checkValue = certArea[k][1];
       
       // The first matching row wins.
       break;
     }
     
   }
       
     
   return checkValue;
 }
 
 /**
  * Makes a school label. A trimmed number of exactly six characters is returned as is. An unknown
  * number is cut or space-padded to six characters, so "1234" becomes "1234" plus two spaces. A
  * known number gets its initials appended with no padding.
  */
 public String schoolInits(String schoolnum) {
   String sch = "";
  
   schoolnum = schoolnum.trim();
   int len = schoolnum.length();
   // A six-character number skips the initials lookup even when the map has an entry for it.
   if (len == 6) {
    return schoolnum;
   }
   String tkey = schoolnum;
   // schInit is null when getSchInits found no rows or failed; the number is then cut or padded.
   if (schInit == null || !schInit.containsKey(tkey)) {
     if (len > 6) {
       sch = schoolnum.substring(0,6);
     } else {
       sch = schoolnum + fixedLenRptStr(6 - len);
       
     }
        
      
     return sch;
   }
     
     // Keys are trimmed both here and in getSchInits, so surrounding spaces do not block a match.
     sch = (String)schInit.get(tkey);
     sch = schoolnum + sch;
     
     return sch;
   
   
   
   
 }
 
  /**
   * Fills schInit with initials for each school row of the sponsor table for yearS and districtS.
   * A name longer than three characters gives its first letter, then the first letter of the
   * second word, then the first letter of a third word or a space. So "North Lake High" gives
   * "NLH", "Central School" gives "CS ", and "Riverside" gives "R".
   */
  private void  getSchInits() {
      String strdistrict = " AND spdistrict = ? ";
       // Two placeholders, year then district, which execQuery binds in array order.
       String schquery = "SELECT spschool, spname from sponsor where spyear = ? " + strdistrict + "  ORDER BY spschool"; 
  try {             
            rs = null;
            execQuery(schquery, new String[] {yearS, districtS});
            // rs was cleared just before the call, so null here means the query failed or produced
            // no result set. schInit then stays null.
            if (rs == null) {
                 String message = "Could not find school names in 'sponsor' for your district and year.\n Notify database administrator and continue with program.";
                JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
               return; 
            }   else {
                  // The probe for a first row needs a scrollable result set. beforeFirst, and
                  // first later on, throw on a forward-only one.
                  rs.beforeFirst();
                boolean hasData = false;
                if (rs.next()) hasData = true;

                if (hasData == false) {
                     String message = "The table 'sponsor' is empty. It provides the school names.\nNotify database administrator and continue with program.";
                JOptionPane.showMessageDialog(null, message , "Error", JOptionPane.ERROR_MESSAGE);  
                return;
                }
            }
           
             schInit = new HashMap();
            // Rewinds after the probe so that the do-while starts at the first row instead of
            // skipping it.
            rs.first();
            do {
               
                String num  = makeString(rs.getString("spschool"));
                String name  = rs.getString("spname");
                
                String inits = "";
               
                // A null name stores "" as the initials.
                if (name != null) {
                 name = name.trim();
                int len =  name.length();
                if (len > 3) {
                      inits = name.substring(0,1);
                      int sindex = name.indexOf(" ");
                      if (sindex != -1) {
                        name = name.substring(sindex + 1);
                        name = name.trim();
                       len = name.length();
                       if (len > 1) {
                         inits = inits + name.substring(0,1);
                          sindex = name.indexOf(" ");
                          if (sindex != -1) {
                            name = name.substring(sindex + 1);
                            name = name.trim();
                            inits = inits + name.substring(0,1);
                          } else {
                            inits = inits + " ";
                          }
                       }
                        
                      }
                      
                     
                } else if (name.length() > 2) {
                    // A name of exactly three characters keeps its second and third characters, so
                    // "ABC" gives "BC". Shorter names are kept whole.
                    inits = inits + name.substring(1,3);
                } else {
                  inits = inits + name;
                }
               }
                
                
             
                     // If two rows share a school number, the later row's initials replace the
                     // earlier ones.
                     schInit.put(num, inits);
                       
            } while (rs.next()) ;
            
            } catch (SQLException e) {
                // Each chained SQLException gets its own dialog, and schInit keeps any entries
                // added before the failure.
                for (SQLException ex = e; ex != null; ex = ex.getNextException()) {
                    String message = "SQL Exception: " + ex.getMessage();
                    JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
                }
            }
  }
  
   /**
    * Binds each parameter as a string at positions 1, 2, … in array order, runs the query, and
    * stores the result in the shared rs field for the caller to read.
    */
   private void execQuery(String query, String[] params) {
        try {
              // A null connection only produces a warning. Execution continues to dlink, which
              // then decides what happens.
              if (con == null) {
                 String message = "The connection to the database has been lost, restart application. Contact your system administrator if problem persists.";
                  JOptionPane.showMessageDialog(null, message);
              }
              PreparedStatement pstmt = dlink.prepareStatement(query, false);
              // The parameter array must have as many entries as the query has placeholders, in
              // the same order.
              for (int i = 0; i < params.length; i++) {
                  pstmt.setString(i + 1, params[i]);
              }
              rs = pstmt.executeQuery();
              if (rs == null) {
                  System.out.println("Table not found.");
              }
        } catch (SQLException e) {
          for (SQLException ex = e; ex != null; ex = ex.getNextException()) {
            String message = "SQL Exception: " +  ex.getMessage();
            JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
          }
        }

    }

   /**
    * Same as the parameterized execQuery for a complete SQL string. The result again goes to the
    * shared rs field.
    */
   private void execQuery(String query) {
        try {
              if (con == null) {
                 String message = "The connection to the database has been lost, restart application. Contact your system administrator if problem persists.";
                  JOptionPane.showMessageDialog(null, message);
              }
              rs = dlink.executeQuery(query, false);
              if (rs == null) {
                  System.out.println("Table not found.");
                 
              }
        } catch (SQLException e) {
          for (SQLException ex = e; ex != null; ex = ex.getNextException()) {
            String message = "SQL Exception: " +  ex.getMessage();
            JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
          }
        }

    }
   
  
  
  
    /**
     * Formats a nine-character SSN with dashes and a trailing space, so "ABCDEFGHI" becomes
     * "ABC-DE-FGHI ". Any other length gives twelve spaces, which keeps report columns aligned. A
     * null input fails on length, shows a dialog, and returns null.
     */
    public String ssnFormat(String ssn) {
        try {
            if (ssn.length() == 9) {
                ssn = ssn.substring(0, 3) + "-" + ssn.substring(3, 5) + "-" + ssn.substring(5, 9) + " ";
            } else {
                // Twelve spaces match the width of a formatted value, including its trailing
                // space.
                ssn = "            ";
            }
        } catch (Exception e) {
            String message = "Exception: " + e.getMessage();
            JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
        }
        return ssn;
    }
 /**
  * Always produces the comma and the dash. City C, state S, zip Z and an empty zip4 give "C, S
  * Z-", and all-empty input gives ",  -".
  */
 public String formatCityStateZip(String city, String state, String zip, String zip4) {
    //returns string of city, state zip-zip4
    String returnString = "";
    if (MiscFunctions.isEmptyOrNull(city))
      returnString = returnString + ", ";
    else
      returnString = returnString + city.trim() + ", ";
    if (MiscFunctions.isEmptyOrNull(state))
      returnString = returnString + " ";
    else
      returnString = returnString + state.trim() + "  ";
    // A missing zip still leaves the dash, so zip4 alone gives "-" followed by zip4.
    if (MiscFunctions.isEmptyOrNull(zip))
      returnString = returnString + "-";
    else
      returnString = (returnString + zip.trim() + "-");
    if (!MiscFunctions.isEmptyOrNull(zip4))
      returnString = returnString + zip4.trim();
    return returnString;
  }

 /**
  * Formats as yyyy/MM/dd with zero padding. Calendar.MONTH counts from 0, so month index 2 and day
  * 5 give "/03/05" after the year.
  */
 public String yrFirstCalFormat(Calendar cdate) {
    String str = "";
    int y = cdate.get(Calendar.YEAR);
    String syear = "" + y;
    str = syear + "/";
    int m = cdate.get(Calendar.MONTH);
    // Converts the zero-based Calendar month to a 1-12 month before padding.
    m = m + 1;
    if (m < 10) {
      str = str + "0" + m + "/";
    } else
      str = str + m + "/";
    int d = cdate.get(Calendar.DAY_OF_MONTH);
    if (d < 10) {
      str = str + "0" + d;
    } else
      str = str + d;
    return str;
  }

/**
 * Same as yrFirstCalFormat with dashes, giving yyyy-MM-dd, which is the text format the database
 * queries in this class compare against.
 */
public String yrFirstPgfFormat(Calendar cdate) {
    String str = "";
    int y = cdate.get(Calendar.YEAR);
    String syear = "" + y;
    str = syear + "-";
    int m = cdate.get(Calendar.MONTH);
    m = m + 1;
    if (m < 10) {
      str = str + "0" + m + "-";
    } else
      str = str + m + "-";
    int d = cdate.get(Calendar.DAY_OF_MONTH);
    if (d < 10) {
      str = str + "0" + d;
    } else
      str = str + d;
    return str;
  }
  
/**
 * Formats as MM/dd/yy followed by a space, with zero-padded month and day. The year keeps all
 * digits after the first two, so a four-digit year such as 1999 becomes "99".
 */
public String calFormat(Calendar cdate) {
    String str = "";
    int m = cdate.get(Calendar.MONTH);
    m = m + 1;
    if (m < 10) {
      str = "0" + m + "/";
    } else
      str = m + "/";
    int d = cdate.get(Calendar.DAY_OF_MONTH);
    if (d < 10) {
      str += "0" + d + "/";
    } else
      str += d + "/";
    int y = cdate.get(Calendar.YEAR);
    String syear = "" + y;
    // substring(2) assumes at least a three-digit year. For four digits, it leaves the last two.
    String sub = syear.substring(2);
    str = str + sub + " ";
    return str;
  }

/**
 * Generic lookup in a code/description table. It returns the description of the first row whose
 * code equals value exactly, or "" when none does. A null code in a row throws, because equals is
 * called on that cell.
 */
public String transValue(String[][] arrayName, String value) {
  int len = arrayName.length;
  for (int i = 0; i < len; i++) {
    if (arrayName[i][0].equals(value)) {
      return arrayName[i][1];
    }
  }
  return "";
}

  /**
   * A record is current when it started on or before the as-of date and either has no end date or
   * ends strictly after it. An end date equal to the as-of date counts as not current, and a null
   * start date is never current.
   */
  public boolean isCurrentSped(Date start, Date term, Date asofdateD) {
    if (start == null) {
      return false;
    } else {
      //START BEFORE OR SAME DATE?
      if (start.before(asofdateD) || start.equals(asofdateD)) {
        // No end date means the record is still open and therefore current.
        if (term == null) {
          return true;
        } else {
          return (term.after(asofdateD));
        }

      }
    }

    return false;
  }

/**
 * Spells out the gap between two dates as years, months and days, borrowing the way subtraction by
 * hand does. For first date day 20, month index 0, and last date day 5, month index 2, of the same
 * non-leap year: the days borrow February's 28 to make 33 - 20 = 13, the months become 1 - 0 = 1,
 * and the result is "0 YEARS 1 MONTHS 13 DAYS ".
 */
public String calDiff(GregorianCalendar fD, GregorianCalendar lD) {
        String totals = "";
        int days = 0;
        int months = 0;
        int years = 0;
        int edays = fD.get(Calendar.DAY_OF_MONTH);
        int ldays = lD.get(Calendar.DAY_OF_MONTH);
        int emonths = fD.get(Calendar.MONTH);
        int lmonths = lD.get(Calendar.MONTH);
        int eyears = fD.get(Calendar.YEAR);
        int lyears = lD.get(Calendar.YEAR);
        GregorianCalendar tempD = new GregorianCalendar(lyears, lmonths, ldays);
        // When the first day is later in its month, a month is borrowed from the last date, adding
        // the length of the month before it.
        if (edays > ldays) {
          tempD.add(Calendar.MONTH, -1);
          ldays += tempD.getActualMaximum(Calendar.DAY_OF_MONTH);
          lmonths = tempD.get(Calendar.MONTH);
        }else{
          emonths =fD.get(Calendar.MONTH) ;
        }
         // When the first month is still later, a year is borrowed as twelve months.
         if (emonths > lmonths) {
          lmonths += 12;
          lyears -= 1;
        }

        years = lyears - eyears;
        months = lmonths - emonths;
        days  = ldays - edays;
        // The result ends with a space after "DAYS".
        totals = years +  " YEARS " + months + " MONTHS " + days + " DAYS ";


    return totals;
}


 /**
  * Formats as M/d/yy without zero padding, so month index 2, day 5 gives "3/5/" plus the last two
  * digits of the year.
  */
 public String formatCal(Calendar tarC) {
    int year = tarC.get(Calendar.YEAR);
   String syear = String.valueOf(year);
   String out = ((tarC.get(Calendar.MONTH) + 1) + "/"  + tarC.get(Calendar.DAY_OF_MONTH) +"/" + syear.substring(2));
   return out;
  }
 
  /**
   * Formats as yyyy-M-d without zero padding, unlike yrFirstPgfFormat, so single-digit months and
   * days stay one character.
   */
  public String formatCal2( Calendar tarC) {
    int year = tarC.get(Calendar.YEAR);
   String syear = String.valueOf(year);
   String out = syear + "-" + (tarC.get(Calendar.MONTH) + 1) + "-" + tarC.get(Calendar.DAY_OF_MONTH); 
   return out;
  }

/**
 * Compact yyyyMMdd text with zero padding, so the results sort in date order as plain strings.
 */
public String dateString(Calendar cal) {
  String str = "";
  int year = cal.get(Calendar.YEAR);
  int month = cal.get(Calendar.MONTH);
  month++;
  int day = cal.get(Calendar.DAY_OF_MONTH);
  String strMon = "";
  String strDay = "";
  if (month < 10)
    strMon = "0" + month;
  else
    strMon = "" + month;

  if (day < 10)
    strDay = "0" + day;
  else
    strDay = "" + day;

  // Starting with "" makes the year concatenate as text instead of being added to the month and
  // day numbers.
  str = "" + year + strMon + strDay;
  return str;
}

/**
 * Parses MM/dd/yy text with the shared pattern. null gives null without a message. Any unparsable
 * text, including "", shows a dialog and gives null.
 */
public Date strToDate(String str) {

    Date date = null;
    try {

        if (str == null) {
            return date;
        } else {
            // The shared SimpleDateFormat is not synchronized, so this parse is meant to be used
            // from one thread at a time.
            date = sdf.parse(str);
        }
    } catch (ParseException pe) {
        String message = "ParseException: converting date" + pe;
        JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
    }
    return date;
}

/**
 * Parses with the caller's pattern. Both null and "" give null quietly, and other bad text shows a
 * dialog naming the input before giving null.
 */
public Date strToDate(String str, SimpleDateFormat dateFormat) {

    Date date = null;
    try {

        if (str == null || str.equals("")) {
            return date;
        } else {
            date = dateFormat.parse(str);
        }
    } catch (ParseException pe) {
        String message = "ParseException: converting date " + str + ". " + pe;
        JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
      }
    return date;
  }

 /**
  * Splits the exceptionalities on ';', passes each one to
  * getSerInitials(exceptS) and joins the results, each followed by ';'.
  */
 public String getSerExcept(String exceptsS) {
 StringTokenizer stk = new StringTokenizer(exceptsS,";");
  int len = stk.countTokens();

 StringBuffer excB = new StringBuffer("");
       // Each token is trimmed before decoding, and every result gets a ';'. So "08(1,2);11"
       // yields "08(1,2): HI(PHL,FHL);11: LD;".
       for(int ii = 0; ii < len; ii++) {
         String s = getSerInitials(makeString(stk.nextToken()));
        s = s + ";";
        
        excB.append(s);
       }

    return excB.toString();
}


 /**
  * 
  * @param exNum the exceptionality number
  * @param detailsS a single detail code
  * @return the initials of the detail for that exceptionality, usually followed by a comma,
  * or "" when the code is not known
  */
  public String getSerDetails(int exNum, String detailsS) {
       // Only exceptionalities 8, 11, 16, 28 and 32 have detail codes here. Any other exNum, or an
       // unlisted detail number, gives "".
       String initialS = "";
                // A non-numeric detail code throws NumberFormatException from this parse to the
                // caller, which does not catch it.
                if (!detailsS.equals("")) {
                  int detNum = Integer.parseInt(detailsS);
                // Each case checks the detail number against its list one test at a time, so at
                // most one initial is appended.
                switch (exNum) {
                        case 8:
                            if (detNum == 1) {
                               initialS = initialS + "PHL,";
                            }
                             if (detNum == 2) {
                               initialS = initialS + "FHL,";
                            }
                            if (detNum == 3) {
                               initialS = initialS + "UHL,";
                            }
                            break;
                          case 11 :
                                if (detNum == 1) {
                               initialS = initialS + "BRS,";
                            }
                             if (detNum == 2) {
                               initialS = initialS + "RC,";
                            }
                            if (detNum == 3) {
                               initialS = initialS + "MC,";
                            }
                            if (detNum == 4) {
                               initialS = initialS + "MR,";
                            }
                            if (detNum == 5) {
                               initialS = initialS + "ORAL,";
                            }
                            if (detNum == 6) {
                               initialS = initialS + "LC,";
                            }
                            if (detNum == 7) {
                               initialS = initialS + "WE,";
                            }
                            break;
                        case 16:
                             if (detNum == 1) {
                               initialS = initialS + "AUT,";
                            }
                             if (detNum == 2) {
                               initialS = initialS + "BLND,";
                            }
                            if (detNum == 3) {
                               initialS = initialS + "DEAF,";
                            }
                             if (detNum == 4) {
                               initialS = initialS + "EBD,";
                            }
                             if (detNum == 5) {
                               initialS = initialS + "MoMD,";
                            }
                             if (detNum == 6) {
                               initialS = initialS + "SerMD,";
                            }
                             if (detNum == 7) {
                               initialS = initialS + "ProvMD,";
                            }
                             if (detNum == 8) {
                               initialS = initialS + "OR-IMP,";
                            }
                             if (detNum == 9) {
                               initialS = initialS + "OHI,";
                            }
                             if (detNum == 10) {
                               initialS = initialS + "TBI,";
                            }
                            break;
                        case 28:
                             if (detNum == 1) {
                               initialS = initialS + "A,";
                            }
                             if (detNum == 2) {
                               initialS = initialS + "F,";
                            }
                            if (detNum == 3) {
                               initialS = initialS + "L,";
                            }
                              if (detNum == 4) {
                               initialS = initialS + "V";
                            }
                            break;
                         case 32:
                              if (detNum == 1) {
                               initialS = initialS + "M,";
                            }
                             if (detNum == 2) {
                               initialS = initialS + "T,";
                            }
                            if (detNum == 3) {
                               initialS = initialS + "VA,";
                            }
                                    break;
                                    default:    
                                         break;
                    }
                    }
          return initialS;
  }
 
 

/**
 * Decodes one exceptionality entry. The first two characters are the number, and an optional list
 * of detail codes sits in parentheses. The output is the input, ':', the initials, and the detail
 * initials in parentheses. "08(1,2)" becomes "08(1,2): HI(PHL,FHL)", and "11" becomes "11: LD". An
 * empty input is returned unchanged.
 */
public String getSerInitials(String exceptsS) {
       String exc = "";
       String initialS = "";
       if (!exceptsS.equals("")) {
          int exNum = 0;
          try {
        // Both branches parse the first two characters, so any entry of length two or more uses
        // them. A one-character entry leaves exNum at 0 and gets no initials.
        if (exceptsS.length() > 2) {
          exNum = Integer.parseInt(exceptsS.substring(0,2));
        } else if (exceptsS.length() > 1) {
          exNum = Integer.parseInt(exceptsS.substring(0,2));
        } 
          } catch (NumberFormatException nfe) {
            System.out.println("Got NumberFormatException for execept: " + exceptsS.substring(0,2));
            exNum = 0;
          }
        // The details are taken from just after '(' up to the last character of the entry, which
        // is expected to be the closing ')'.
        int index = exceptsS.indexOf("(");
      String details = "";
      String detInit = "";
       if (index > 0) {
           details = exceptsS.substring(index + 1, exceptsS.length() - 1);
           
            StringTokenizer stk = new StringTokenizer(details,",");
               int len = stk.countTokens();
      
             for(int ii = 0; ii < len; ii++) {
                  String s = getSerDetails(exNum, makeString(stk.nextToken()));
                  detInit = detInit + s;
               }
             //substring out last comma
             if (detInit.lastIndexOf(",") > 0) {
                    detInit = detInit.substring(0,detInit.lastIndexOf(","));
             }
             detInit = "(" + detInit + ")";
       }
     
      // Numbers with no case, such as 6 or 9, leave the initials empty, but the entry is still
      // written as "code:".
      switch (exNum) {
        case 0:
          initialS = "";
          break;
        case 1:
          initialS = " AUT";
          break;
        case 2:
          initialS = " BLND";
          break;
        case 3:
          initialS = " DEAF";
          break;
        case 4:
          initialS = " DFBL";
          break;
        case 5:
          initialS = " EBD";
          break;
        case 7:
          initialS = " DD";
          break;
        case 8:
          initialS = " HI";
          break;
        case 10:
          initialS = " INF";
          break;
        case 11:
          initialS = " LD";
          break;
        case 12:
          initialS = " MiMD";
          break;
        case 13:
          initialS = " MoMD";
          break;
        case 14:
          initialS = " SerMD";
          break;
        case 15:
          initialS = " ProvMD";
          break;
        case 16:
          initialS = " Mult-D";
          break;
        case 17:
          initialS = " NonCAT";
          break;
        case 18:
          initialS = " OR-IMP";
          break;
        case 19:
          initialS = " OHI";
          break;
        case 20:
          initialS = " Part-S";
          break;
        case 21:
          initialS = " SvrLANG";
          break;
        case 24:
          initialS = " NO EXC";
          break;
        case 25:
          initialS = " TBI";
          break;
        case 27:
          initialS = " GIFT";
          break;
        case 28:
          initialS = " SI";
          break;
        case 32:
          initialS = " TAL";
          break;
        case 99:
         initialS = " InCOMP";
         break;
          }
           // The input text is kept in front, so the code and its decoding both appear in the
           // report.
           exc = exceptsS + ":" + initialS + detInit;
       } else {
         // An empty input is returned as it is, with no ':'.
         exc = exceptsS;
       }
       return exc;
     }
    


/**
 * Runs the caller's query with the student id as its only parameter and walks all the rows. The
 * fields are copied from each row until a row with an evaluation date on or before asofdateD has
 * been seen. They therefore come from the first such row, or from the last row if none qualifies,
 * and outOfRange tells which. ASOFDATE must be yyyy-MM-dd text. The con argument is not used;
 * dlink runs the query.
 */
public Vector getEvalHistoryInfo(String sidnoS, String queryS, Date asofdateD, String ASOFDATE, Connection con) {
    Vector evalV = new Vector(1, 1);
    boolean outOfRange = true; 
    String eval = "";
    String e1 = "";
    String e2 = "";
    String evalType = "";
    String partS = "";
    String coorS = "";
    String permS = "";
    String extR = "";
    String extR2 = "";
    String extR3 = "";
    String extR4 = "";
    String temp = "";
    try {
        // The query must have exactly one placeholder, for the student id, and must name every
        // column read below.
        PreparedStatement pstmt =  dlink.prepareStatement(queryS, false);
        pstmt.setString(1,sidnoS);
        ResultSet tableRS = pstmt.executeQuery();
        
      // No rows leaves all fields "" and outOfRange true in the returned Vector.
      if (tableRS.first()) { 
        do {
          // The fields are read only while no in-range evaluation has been found. After one is
          // found, later rows are visited but not copied.
          if (outOfRange) {
            eval = makeString(tableRS.getString("secomprptdisspvdate"));
            e1 = makeString(tableRS.getString("seextendedprimeexcept"));
            e2 = makeString(tableRS.getString("seextendedsecexcept"));
            evalType = makeString(tableRS.getString("seevaltypecode"));
            coorS = makeString(tableRS.getString("seevalcoornum"));
            permS = makeString(tableRS.getString("sereqpermiedate"));
            extR = makeString(tableRS.getString("seextenreasoncode1"));
            extR2 = makeString(tableRS.getString("seextenreasoncode2"));
            extR3 = makeString(tableRS.getString("seextenreasoncode3"));
            extR4 = makeString(tableRS.getString("seextenreasoncode4"));
            for (int i = 0; i < 9; i++) {
              int varCount = i + 1;
              temp = (makeString(tableRS.getString("seindevalpartcode" + varCount)));
               if (!temp.equals("") && !temp.equals("0")) {
              if (i > 0) {
                partS = partS + ", " + temp;
              } else {
                partS = temp;
              }
               }
            }
          }
          SimpleDateFormat pgf = new SimpleDateFormat("yyyy-MM-dd");
          java.sql.Date evalDate = tableRS.getDate("secomprptdisspvdate");
          // Rows with no evaluation date never clear outOfRange.
          if (evalDate != null) {
            String tempY = ASOFDATE.substring(0, 4);
            int y3 = Integer.parseInt(tempY) - 3;
            String asof3 = (y3 + "-" + ASOFDATE.substring(5, 10));
            Date asof3AgoD = pgf.parse(asof3);
            // In this overload, the only condition is being on or before the as-of date.
            if ((evalDate.before(asofdateD) || evalDate.compareTo(asofdateD) == 0)) {
            
                System.out.println("Eval in time");
                outOfRange = false;
              
            
            }
          }
             
          
        } while (tableRS.next());
      }
    } catch (SQLException sqe) {
      System.out.println("SQL Exception - seMisc.getEvalHistory-" + sqe);
      sqe.printStackTrace();
    } catch (Exception e) {
      e.printStackTrace();

      System.out.println("Exception in getEvalHistoryInfo: " + e);
    }
    // The order is fixed for callers: eval date, primary and secondary exceptionality, outOfRange
    // as "true"/"false", eval type, participants, coordinator, permission date, then the four
    // extension reasons, twelve entries in all.
    evalV.add(eval);
    evalV.add(e1);
    evalV.add(e2);
    evalV.add(String.valueOf(outOfRange));
    evalV.add(evalType);
    evalV.add(partS);
    evalV.add(coorS);
    evalV.add(permS);
    evalV.add(extR);
    evalV.add(extR2);
    evalV.add(extR3);
    evalV.add(extR4);
    return evalV;
}

/**
 * Reads only the caller's statement's first row. outOfRange clears when that row's evaluation date
 * falls between three years before ASOFDATE and asofdateD, both ends included. If both
 * exceptionalities on the first row are empty, they are taken from the second row, while the date
 * and the other fields stay from the first.
 */
public Vector getEvalHistoryInfo(String sidnoS, Date asofdateD, String ASOFDATE, PreparedStatement pstmt) {
    Vector evalV = new Vector(1, 1);
    boolean outOfRange = true; 
    String eval = "";
    String e1 = "";
    String e2 = "";
    String evalType = "";
    String partS = "";
    String coorS = "";
    String permS = "";
    String extR = "";
    String extR2 = "";
    String extR3 = "";
    String extR4 = "";
    String temp = "";
    try {
        pstmt.setString(1,sidnoS);
        ResultSet tableRS = pstmt.executeQuery();
        
      // Only the first row is read here. The statement's ORDER BY decides which evaluation that
      // is.
      if (tableRS.first()) { 
       
          if (outOfRange) {
            eval = makeString(tableRS.getString("secomprptdisspvdate"));
            e1 = makeString(tableRS.getString("seextendedprimeexcept"));
            e2 = makeString(tableRS.getString("seextendedsecexcept"));
            evalType = makeString(tableRS.getString("seevaltypecode"));
            coorS = makeString(tableRS.getString("seevalcoornum"));
            permS = makeString(tableRS.getString("sereqpermiedate"));
            extR = makeString(tableRS.getString("seextenreasoncode1"));
            extR2 = makeString(tableRS.getString("seextenreasoncode2"));
            extR3 = makeString(tableRS.getString("seextenreasoncode3"));
            extR4 = makeString(tableRS.getString("seextenreasoncode4"));
            for (int i = 0; i < 9; i++) {
              int varCount = i + 1;
              temp = (makeString(tableRS.getString("seindevalpartcode" + varCount)));
               if (!temp.equals("") && !temp.equals("0")) {
              if (i > 0) {
                partS = partS + ", " + temp;
              } else {
                partS = temp;
              }
               }
            }
          }
         
          SimpleDateFormat pgf = new SimpleDateFormat("yyyy-MM-dd");
          java.sql.Date evalDate = tableRS.getDate("secomprptdisspvdate");
          if (evalDate != null) {
            String tempY = ASOFDATE.substring(0, 4);
            int y3 = Integer.parseInt(tempY) - 3;
            String asof3 = (y3 + "-" + ASOFDATE.substring(5, 10));
            Date asof3AgoD = pgf.parse(asof3);
            // For example, with ASOFDATE yyyy-MM-dd and year Y, the window opens on the same month
            // and day in year Y - 3.
            if ((evalDate.before(asofdateD) || evalDate.compareTo(asofdateD) == 0) && (evalDate.after(asof3AgoD) || evalDate.compareTo(asof3AgoD) == 0)) {
                outOfRange = false;
            }
          }
             
          
        }
       // Only the two exceptionalities are borrowed from the next row. The eval date and the codes
       // are not.
       if (e1.equals("")  && e2.equals("")) {
         if (tableRS.next()) {
          e1 = makeString(tableRS.getString("seextendedprimeexcept"));
                     e2 = makeString(tableRS.getString("seextendedsecexcept"));
         }
       }
       
    } catch (SQLException sqe) {
      System.out.println("SQL Exception - seMisc.getEvalHistory-" + sqe);
      sqe.printStackTrace();
    } catch (Exception e) {
      System.out.println("Exception in getEvalHistoryInfo: " + e);
    }
    evalV.add(eval);
    evalV.add(e1);
    evalV.add(e2);
    evalV.add(String.valueOf(outOfRange));
    evalV.add(evalType);
    evalV.add(partS);
    evalV.add(coorS);
    evalV.add(permS);
    evalV.add(extR);
    evalV.add(extR2);
    evalV.add(extR3);
    evalV.add(extR4);
    return evalV;
}

/**
 * Repackages a cached evaluation row into the same twelve-entry layout as the query overloads.
 * allEvalV holds the eval date, e1, e2, eval type, coordinator, permission date and four extension
 * reasons at 0-9, and the nine participant codes at 10-18. outOfRange is always "false" here.
 */
public Vector getEvalHistoryInfo(String sidnoS, Date asofdateD, String ASOFDATE, Vector allEvalV) {
    Vector evalV = new Vector(1, 1);
    // An empty cache gives an empty Vector, not twelve blanks, so callers must check its size.
    if (allEvalV.size() == 0) {
      return evalV;
    }
    boolean outOfRange = false; 
              
    String partS = "";
    String temp = "";
      for (int i = 0; i < 9; i++) {
              int varCount = i + 1;
              // Participant code k sits at index 9 + k. Blank and "0" codes are skipped when
              // building the comma list.
              temp = (makeString(allEvalV.get(9 + varCount).toString()));
               if (!temp.equals("") && !temp.equals("0")) {
              if (i > 0) {
                partS = partS + ", " + temp;
              } else {
                partS = temp;
              }
               }
            }
    // Index 3 of the cache is the eval type, and it moves to position 4, after the outOfRange
    // flag.
    evalV.add(allEvalV.get(0).toString());
    evalV.add(allEvalV.get(1).toString());
    evalV.add(allEvalV.get(2).toString());
    evalV.add(String.valueOf(outOfRange));
    evalV.add(allEvalV.get(3).toString());
    evalV.add(partS);
    evalV.add(allEvalV.get(4).toString());
    evalV.add(allEvalV.get(5).toString());
    evalV.add(allEvalV.get(6).toString());
    evalV.add(allEvalV.get(7).toString());
    evalV.add(allEvalV.get(8).toString());
    evalV.add(allEvalV.get(9).toString());
    return evalV;
}


/**
 * Collects the student's services from the caller's one-parameter statement. Until a current row
 * is found, every row with code "21" or "1" overwrites the provider, the seservfreqm value and the
 * seservfreqd value kept for that code, so the last such row wins. After a current row is found,
 * only current rows update them. servS lists the codes of current rows other than "21".
 */
public Vector getServiceHistoryInfo(String sidnoS, Date asofdateD, PreparedStatement pstmt) {

      Vector servV = new Vector(1, 1);
      boolean outOfRange = true;
      String iepTeacher = "";
      String min = "";
      String day = "";
      String servS = "";
      String iepTeacherSpch = "";
      String minSpch = "";
      String daySpch = "";
      try {
            pstmt.setString(1, sidnoS);
             
            
            ResultSet asofRs =   pstmt.executeQuery();
        // No rows gives outOfRange true, empty values, and the last flag false.
        if (asofRs.first()) { 
          do {
            // The fallback capture applies only while no current service has been seen.
            if (outOfRange && makeString(asofRs.getString("seservicecode")).equals("21")) {      
            iepTeacher = makeString(asofRs.getString("seservprovnum"));
            min = makeString(asofRs.getString("seservfreqm"));
            day = makeString(asofRs.getString("seservfreqd"));
            } else if (outOfRange && makeString(asofRs.getString("seservicecode")).equals("1")) {
                       iepTeacherSpch = makeString(asofRs.getString("seservprovnum"));
            minSpch = makeString(asofRs.getString("seservfreqm"));
            daySpch = makeString(asofRs.getString("seservfreqd"));
            }
                     // Once any row is current, outOfRange stays false for the rest of the scan.
                     if (isCurrentSped(asofRs.getDate("seservstartdate"), asofRs.getDate("seservterminationdate"), asofdateD)) {
                    outOfRange = false;
                    if (makeString(asofRs.getString("seservicecode")).equals("21")) {      
                                     iepTeacher = makeString(asofRs.getString("seservprovnum"));
                                    min = makeString(asofRs.getString("seservfreqm"));
                                    day = makeString(asofRs.getString("seservfreqd"));
                    } else if (makeString(asofRs.getString("seservicecode")).equals("1")) {
                  iepTeacherSpch = makeString(asofRs.getString("seservprovnum"));
                            minSpch = makeString(asofRs.getString("seservfreqm"));
                            daySpch = makeString(asofRs.getString("seservfreqd"));
                    }

                     // Code "21" is reported through the provider fields and left out of the
                     // services list.
                     if (!makeString(asofRs.getString("seservicecode")).equals("21")) { 
                     if (servS.equals("")) {
                       servS = makeString(asofRs.getString("seservicecode"));
                     } else {
                        servS = servS + ", " + makeString(asofRs.getString("seservicecode"));
                     }
                     }
                  }
            
          } while (asofRs.next());
        }

      } catch (SQLException sqe) {
        System.out.println("SQL Exception in getServiceHistoryInfo: " + sqe);
      } catch (Exception e) {
        System.out.println("Exception in getServiceHistoryInfo: " + e);
      }
      // When no "21" provider was found but a "1" provider was, the code "1" values are returned
      // with the sixth entry "true". Otherwise the "21" values go out with "false". Either way the
      // Vector has six entries.
      if (iepTeacher.equals("") && !iepTeacherSpch.equals("")) {
            servV.add(String.valueOf(outOfRange));
            servV.add(String.valueOf(iepTeacherSpch));
            servV.add(String.valueOf(minSpch));
            servV.add(String.valueOf(daySpch));
            servV.add(String.valueOf(servS));
             servV.add(String.valueOf(true));
      } else {
      servV.add(String.valueOf(outOfRange));
      servV.add(String.valueOf(iepTeacher));
      servV.add(String.valueOf(min));
      servV.add(String.valueOf(day));
      servV.add(String.valueOf(servS));
      servV.add(String.valueOf(false));
      }
      return servV;
    }

/**
 * Same first-row evaluation check as the PreparedStatement overload, with the same three-year
 * window. Here the second row is consulted only when the eval date and both exceptionalities on
 * the first row are all empty, and then all three are taken from it.
 */
public Vector getEvalHistoryInfo(String sidnoS, Date asofdateD, String ASOFDATE, PreparedStatement pstmt, boolean TryPrevious) {
    Vector evalV = new Vector(1, 1);
    boolean outOfRange = true; 
    String eval = "";
    String e1 = "";
    String e2 = "";
    String evalType = "";
    String partS = "";
    String coorS = "";
    String permS = "";
    String extR = "";
    String extR2 = "";
    String extR3 = "";
    String extR4 = "";
    String temp = "";
    try {
        pstmt.setString(1,sidnoS);
        ResultSet tableRS = pstmt.executeQuery();
        
      if (tableRS.first()) { 
          if (outOfRange) {
            eval = makeString(tableRS.getString("secomprptdisspvdate"));
            e1 = makeString(tableRS.getString("seextendedprimeexcept"));
            e2 = makeString(tableRS.getString("seextendedsecexcept"));
            evalType = makeString(tableRS.getString("seevaltypecode"));
            coorS = makeString(tableRS.getString("seevalcoornum"));
            permS = makeString(tableRS.getString("sereqpermiedate"));
            extR = makeString(tableRS.getString("seextenreasoncode1"));
            extR2 = makeString(tableRS.getString("seextenreasoncode2"));
            extR3 = makeString(tableRS.getString("seextenreasoncode3"));
            extR4 = makeString(tableRS.getString("seextenreasoncode4"));
            for (int i = 0; i < 9; i++) {
              int varCount = i + 1;
              temp = (makeString(tableRS.getString("seindevalpartcode" + varCount)));
               if (!temp.equals("") && !temp.equals("0")) {
              if (i > 0) {
                partS = partS + ", " + temp;
              } else {
                partS = temp;
              }
               }
            }
          }
          SimpleDateFormat pgf = new SimpleDateFormat("yyyy-MM-dd");
          java.sql.Date evalDate = tableRS.getDate("secomprptdisspvdate");
          if (evalDate != null) {
            String tempY = ASOFDATE.substring(0, 4);
            int y3 = Integer.parseInt(tempY) - 3;
            String asof3 = (y3 + "-" + ASOFDATE.substring(5, 10));
            Date asof3AgoD = pgf.parse(asof3);
            if ((evalDate.before(asofdateD) || evalDate.compareTo(asofdateD) == 0) && (evalDate.after(asof3AgoD) || evalDate.compareTo(asof3AgoD) == 0)) {
                outOfRange = false;
            }
          }
             
      }
        // Unlike the other PreparedStatement overload, this fallback also needs the date to be
        // empty, and it fills the date as well.
        if (e1.equals("")  && e2.equals("") && eval.equals("") ) {
         if (tableRS.next()) {
          eval = makeString(tableRS.getString("secomprptdisspvdate"));
            e1 = makeString(tableRS.getString("seextendedprimeexcept"));
                     e2 = makeString(tableRS.getString("seextendedsecexcept"));
         }
       }
         
    } catch (SQLException sqe) {
      System.out.println("SQL Exception - seMisc.getEvalHistory-" + sqe);
      sqe.printStackTrace();
    } catch (Exception e) {
      System.out.println("Exception in getEvalHistoryInfo: " + e);
    }
    evalV.add(eval);
    evalV.add(e1);
    evalV.add(e2);
    evalV.add(String.valueOf(outOfRange));
    evalV.add(evalType);
    evalV.add(partS);
    evalV.add(coorS);
    evalV.add(permS);
    evalV.add(extR);
    evalV.add(extR2);
    evalV.add(extR3);
    evalV.add(extR4);
    return evalV;
}
   
/**
 * Same scan and result layout as the PreparedStatement getServiceHistoryInfo, except that servS
 * lists code "21" too, so the services list shows every current code.
 */
public Vector getServiceHistoryInfoWCodes(String sidnoS,  Date asofdateD , PreparedStatement pstmt) {

      Vector servV = new Vector(1, 1);
      boolean outOfRange = true;
      String iepTeacher = "";
      String min = "";
      String day = "";
      String servS = "";
      String iepTeacherSpch = "";
      String minSpch = "";
      String daySpch = "";
      try {
            pstmt.setString(1, sidnoS);
             
            
            ResultSet asofRs =   pstmt.executeQuery();
        if (asofRs.first()) { 
          do {
            if (outOfRange && makeString(asofRs.getString("seservicecode")).equals("21")) {      
            iepTeacher = makeString(asofRs.getString("seservprovnum"));
            min = makeString(asofRs.getString("seservfreqm"));
            day = makeString(asofRs.getString("seservfreqd"));
            } else if (outOfRange && makeString(asofRs.getString("seservicecode")).equals("1")) {
                       iepTeacherSpch = makeString(asofRs.getString("seservprovnum"));
            minSpch = makeString(asofRs.getString("seservfreqm"));
            daySpch = makeString(asofRs.getString("seservfreqd"));
            }
            
                     if (isCurrentSped(asofRs.getDate("seservstartdate"), asofRs.getDate("seservterminationdate"), asofdateD)) {
                    outOfRange = false;
                    if (makeString(asofRs.getString("seservicecode")).equals("21")) {      
                                     iepTeacher = makeString(asofRs.getString("seservprovnum"));
                                    min = makeString(asofRs.getString("seservfreqm"));
                                    day = makeString(asofRs.getString("seservfreqd"));
                    } else if (makeString(asofRs.getString("seservicecode")).equals("1")) {
                  iepTeacherSpch = makeString(asofRs.getString("seservprovnum"));
                            minSpch = makeString(asofRs.getString("seservfreqm"));
                            daySpch = makeString(asofRs.getString("seservfreqd"));
                    }
 
                     
                     // No "21" filter here, so for example current codes 21 and 3 give "21, 3" in
                     // scan order.
                     if (servS.equals("")) {
                       servS = makeString(asofRs.getString("seservicecode"));
                     } else {
                        servS = servS + ", " + makeString(asofRs.getString("seservicecode"));
                     }
                
                  }
            
          } while (asofRs.next());
        }

      } catch (SQLException sqe) {
        System.out.println("SQL Exception in getServiceHistoryInfo: " + sqe);
      } catch (Exception e) {
        System.out.println("Exception in getServiceHistoryInfo: " + e);
      }
      if (iepTeacher.equals("") && !iepTeacherSpch.equals("")) {
            servV.add(String.valueOf(outOfRange));
            servV.add(String.valueOf(iepTeacherSpch));
            servV.add(String.valueOf(minSpch));
            servV.add(String.valueOf(daySpch));
            servV.add(String.valueOf(servS));
             servV.add(String.valueOf(true));
      } else {
      servV.add(String.valueOf(outOfRange));
      servV.add(String.valueOf(iepTeacher));
      servV.add(String.valueOf(min));
      servV.add(String.valueOf(day));
      servV.add(String.valueOf(servS));
      servV.add(String.valueOf(false));
      }
      return servV;
    }
  
  
   
  /**
   * Removes a three-character district prefix from a site code. With districtS "012", the site
   * "012345" becomes "345". A site of three characters or fewer, or one with a different prefix,
   * comes back unchanged.
   */
  public String removedistrict(String siteS, String districtS) {
    String schoolS = siteS;
    String check = "";
    if (siteS.length() > 3) {
      check = schoolS.substring(0, 3);
      if (check.equals(districtS)) {
        schoolS = siteS.substring(3);
      }
    } 
   
    return schoolS;
  }
  
  /**
   * Builds and runs a query for the student's services that are active on asofdateD, ordered by
   * start date, service code and the seiepprovider flag. It scans the rows like the other service
   * readers and adds a seventh entry. That entry is "T" when a current "21" row has the
   * seiepprovider text "t", or when the code "1" provider is used in place of a missing "21", and
   * "F" otherwise.
   */
  public Vector getServiceHistoryInfo(String sidnoS, Date asofdateD, Connection con) {
      Vector servV = new Vector(1, 1);
      boolean outOfRange = true;
      String iepTeacher = "";
      String min = "";
      String day = "";
      String servS = "";
      String iepTeacherSpch = "";
      String minSpch = "";
      String daySpch = "";
      String IEPTeacherFlag = "F";
    // The CASE expression turns a null seiepprovider into false, so getString below never sees a
    // database null from it.
    String queryS = "SELECT recnum, selname, sefname, semidname, sesuffix, sessn, sesidno, sedateofentry, sedatelastmodified, seuserlogin,seservplcmntdtrmcode, seservprovcatcode, seservcatcode, seservfreqd, seservfreqm, seservicecode, seservstartdate, seservterminationcode, " +
                    "seservterminationdate, seservprovnum,seservdetailcode, seservloccode, sestateidnum, seservdelvopt,seservagency, idnum, case when seiepprovider is null then false else seiepprovider end as seiepprovider " +
                    "FROM specialedservices WHERE sesidno = ? AND (seservterminationdate is null OR seservterminationdate >='"
                 + asofdateD + "') AND seservstartdate <= '" + asofdateD  + "' " +
                   "ORDER BY seservstartdate ,seservicecode, seiepprovider";
      try {
            PreparedStatement pstmt = dlink.prepareStatement(queryS, false);
            pstmt.setString(1, sidnoS);
            System.out.println("services query = " + queryS);
            ResultSet asofRs =   pstmt.executeQuery();
        if (asofRs.first()) { 
          do {
            if (outOfRange && makeString(asofRs.getString("seservicecode")).equals("21")) {      
            iepTeacher = makeString(asofRs.getString("seservprovnum"));
            min = makeString(asofRs.getString("seservfreqm"));
            day = makeString(asofRs.getString("seservfreqd"));
            } else if (outOfRange && makeString(asofRs.getString("seservicecode")).equals("1")) {
                       iepTeacherSpch = makeString(asofRs.getString("seservprovnum"));
            minSpch = makeString(asofRs.getString("seservfreqm"));
            daySpch = makeString(asofRs.getString("seservfreqd"));
            }
                     // Unlike the PreparedStatement overload, servS is updated before the provider
                     // fields. Code "21" is still excluded from it.
                     if (isCurrentSped(asofRs.getDate("seservstartdate"), asofRs.getDate("seservterminationdate"), asofdateD)) {
                    outOfRange = false;
                   

                     if (!makeString(asofRs.getString("seservicecode")).equals("21")) { 
                     if (servS.equals("")) {
                       servS = makeString(asofRs.getString("seservicecode"));
                     } else {
                        servS = servS + ", " + makeString(asofRs.getString("seservicecode"));
                     }
                     }
                     
                     
                     if (makeString(asofRs.getString("seservicecode")).equals("21")) {      
                        iepTeacher = makeString(asofRs.getString("seservprovnum"));
                        min = makeString(asofRs.getString("seservfreqm"));
                        day = makeString(asofRs.getString("seservfreqd"));
                        // Only the exact text "t", after trimming, sets the flag. Any other text
                        // leaves IEPTeacherFlag as it was.
                        String IsIEPteacher = asofRs.getString("seiepprovider");
                                 if (IsIEPteacher == null) {
                                    IsIEPteacher = "";
                                   
                                 }
                        // The flag is never reset to "F", so one current "21" row marked "t" keeps
                        // it "T" even if a later "21" row replaces the provider.
                        if (IsIEPteacher.trim().equals("t")) { 
                          IEPTeacherFlag = "T";
                        }
                        System.out.println("iepprovnum = " + makeString(asofRs.getString("seservprovnum")));
                        System.out.println("IEPTeacherFlag = " + IEPTeacherFlag);
                    } else if (makeString(asofRs.getString("seservicecode")).equals("1")) {
                  iepTeacherSpch = makeString(asofRs.getString("seservprovnum"));
                            minSpch = makeString(asofRs.getString("seservfreqm"));
                            daySpch = makeString(asofRs.getString("seservfreqd"));
                    }
                
                  }
            
          } while (asofRs.next());
        }

      } catch (SQLException sqe) {
        System.out.println("SQL Exception in getServiceHistoryInfo: " + sqe);
      } catch (Exception e) {
        System.out.println("Exception in getServiceHistoryInfo: " + e);
      }
      // Falling back to the code "1" provider always marks the flag "T".
      if (iepTeacher.equals("") && !iepTeacherSpch.equals("")) {
        IEPTeacherFlag = "T";
      }
      if (iepTeacher.equals("") && !iepTeacherSpch.equals("")) {
            servV.add(String.valueOf(outOfRange));
            servV.add(String.valueOf(iepTeacherSpch));
            servV.add(String.valueOf(minSpch));
            servV.add(String.valueOf(daySpch));
            servV.add(String.valueOf(servS));
             servV.add(String.valueOf(true));
             servV.add(String.valueOf(IEPTeacherFlag));
      } else {
      servV.add(String.valueOf(outOfRange));
      servV.add(String.valueOf(iepTeacher));
      servV.add(String.valueOf(min));
      servV.add(String.valueOf(day));
      servV.add(String.valueOf(servS));
      servV.add(String.valueOf(false));
       servV.add(String.valueOf(IEPTeacherFlag));
      }
      return servV;
    }

  /**
   * Same logic as the PreparedStatement service reader, run over cached rows. Each row Vector
   * holds the code, provider, seservfreqm value, seservfreqd value, start date and end date, with
   * the dates as yyyy-MM-dd text. An empty cache returns an empty Vector.
   */
  public Vector getServiceHistoryInfo(String sidnoS, Date asofdateD, Vector allServV) {
    
      java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat("yyyy-MM-dd");
     
      Vector servV = new Vector(1, 1);
      if (allServV.size() == 0) {
        return servV;
      }
      Vector rowV = new Vector(1, 1);
      boolean outOfRange = true;
      String iepTeacher = "";
      String min = "";
      String day = "";
      String servS = "";
      String iepTeacherSpch = "";
      String minSpch = "";
      String daySpch = "";
      try {
       
      for (int rowI = 0; rowI < allServV.size(); rowI++) {
          rowV = (Vector)(allServV.get(rowI));
            // The fallback capture runs before the date checks, so rows with missing dates still
            // feed it.
            if (outOfRange && (rowV.get(0).toString()).equals("21")) {      
            iepTeacher = rowV.get(1).toString();
            min = rowV.get(2).toString();
            day = rowV.get(3).toString();
            } else if (outOfRange && (rowV.get(0).toString()).equals("1")) {
                       iepTeacherSpch = rowV.get(1).toString();
            minSpch = rowV.get(2).toString();
            daySpch = rowV.get(3).toString();
            }
            // Rows with an empty start or end date are skipped for the current test, so only rows
            // with both dates can clear outOfRange.
            if (rowV.get(4).toString().equals("")) {
                continue;
            }
            if (rowV.get(5).toString().equals("")) {
                continue;
            }
            
                     // A date that fails to parse throws out of the loop into the catch below, and
                     // the rows after it are not read.
                     if (isCurrentSped(sdf.parse(rowV.get(4).toString()), sdf.parse(rowV.get(5).toString()), asofdateD)) {
                    outOfRange = false;
                    if ((rowV.get(0).toString()).equals("21")) {      
                                     iepTeacher = rowV.get(1).toString();
                                    min = rowV.get(2).toString();
                                    day = rowV.get(3).toString();
                    } else if ((rowV.get(0).toString()).equals("1")) {
                  iepTeacherSpch = rowV.get(1).toString();
                            minSpch = rowV.get(2).toString();
                            daySpch = rowV.get(3).toString();
                    }

                     if (!(rowV.get(0).toString()).equals("21")) { 
                     if (servS.equals("")) {
                       servS = rowV.get(0).toString();
                     } else {
                        servS = servS + ", " + rowV.get(0).toString();
                     }
                     }
                  }
           
          } 

      } catch (Exception e) {
        System.out.println("Exception in getServiceHistoryInfo: " + e);
      }
      if (iepTeacher.equals("") && !iepTeacherSpch.equals("")) {
            servV.add(String.valueOf(outOfRange));
            servV.add(String.valueOf(iepTeacherSpch));
            servV.add(String.valueOf(minSpch));
            servV.add(String.valueOf(daySpch));
            servV.add(String.valueOf(servS));
             servV.add(String.valueOf(true));
      } else {
      servV.add(String.valueOf(outOfRange));
      servV.add(String.valueOf(iepTeacher));
      servV.add(String.valueOf(min));
      servV.add(String.valueOf(day));
      servV.add(String.valueOf(servS));
      servV.add(String.valueOf(false));
      }
      return servV;
    }
  
   /**
    * Lists every current service other than code "21" as a two-entry Vector holding provider and
    * code, newest start date first. No rows gives an empty Vector. The con argument is not used.
    */
   public Vector getServiceHistoryInfoAllActiveServices(String sidnoS, Date asofdateD, Connection con) {
     
      Vector servV = new Vector(1, 1);

      String teacher = "";

      String service = "";
  
    String queryS = "SELECT * FROM specialedservices WHERE sesidno = ? AND (seservterminationdate is null OR seservterminationdate >='"
                 + asofdateD + "') AND seservstartdate <= '" + asofdateD  +
                   "' ORDER BY seservstartdate DESC";
      try {
            PreparedStatement pstmt = dlink.prepareStatement(queryS, false);
            pstmt.setString(1, sidnoS);
             
            
            ResultSet asofRs =   pstmt.executeQuery();
        // Returns early with an empty list when the query finds nothing.
        if (!asofRs.first()) { 
          return servV;
        } 
        do {

                     // The SQL already limits rows to those active on the date. isCurrentSped also
                     // drops rows that end exactly on that date.
                     if (isCurrentSped(asofRs.getDate("seservstartdate"), asofRs.getDate("seservterminationdate"), asofdateD)) {
                   
                    if (!makeString(asofRs.getString("seservicecode")).equals("21")) { 
                        teacher = makeString(asofRs.getString("seservprovnum"));
                        service = makeString(asofRs.getString("seservicecode"));
                        Vector rowV = new Vector(1,1);
                        rowV.addElement(teacher);
                        rowV.addElement(service);
                        servV.add(rowV);
                    }
                  }
            
          } while (asofRs.next());
     

      } catch (SQLException sqe) {
        System.out.println("SQL Exception in getServiceHistoryInfoAllActiveServices: " + sqe);
      } catch (Exception e) {
        System.out.println("Exception in getServiceHistoryInfoAllActiveServices: " + e);
      }
     
      return servV;
    }
 
/**
 * Like getServiceHistoryInfo, but limited to services from the provider provFrom and with no
 * special handling for any code. It keeps the provider, the seservfreqm value and the seservfreqd
 * value from the current row, or from the last row if none is current, and lists all current
 * codes. The result has five entries.
 */
public Vector getServiceHistoryInfo2(String sidnoS, Date asofdateD, Connection con, String provFrom) {
     
      Vector servV = new Vector(1, 1);
      boolean outOfRange = true;
      String teacher = "";
      String min = "";
      String day = "";
      String servS = "";
     
    String queryS = "SELECT * FROM specialedservices WHERE sesidno = ?  AND seservprovnum = ?  AND (seservterminationdate is null OR seservterminationdate >='"
                 + asofdateD + "') AND seservstartdate <= '" + asofdateD  +
                   "' ORDER BY seservstartdate DESC";
      try {
            PreparedStatement pstmt = dlink.prepareStatement(queryS, false);
            pstmt.setString(1, sidnoS);
             pstmt.setString(2, provFrom);
            
            ResultSet asofRs =   pstmt.executeQuery();
        if (asofRs.first()) { 
          do {
            // Before a current row is seen, every row overwrites the values. The query orders by
            // newest start first, so the oldest row is the fallback.
            if (outOfRange) {      
            teacher = makeString(asofRs.getString("seservprovnum"));
            min = makeString(asofRs.getString("seservfreqm"));
            day = makeString(asofRs.getString("seservfreqd"));
            } 
                     if (isCurrentSped(asofRs.getDate("seservstartdate"), asofRs.getDate("seservterminationdate"), asofdateD)) {
                    outOfRange = false;
                   
                   
                       teacher = makeString(asofRs.getString("seservprovnum"));
                        min = makeString(asofRs.getString("seservfreqm"));
                        day = makeString(asofRs.getString("seservfreqd"));
                    
                 
                     
                     if (servS.equals("")) {
                       servS = makeString(asofRs.getString("seservicecode"));
                     } else {
                        servS = servS + ", " + makeString(asofRs.getString("seservicecode"));
                     }
                
                  }
            
          } while (asofRs.next());
        }

      } catch (SQLException sqe) {
        System.out.println("SQL Exception in getServiceHistoryInfo2: " + sqe);
      } catch (Exception e) {
        System.out.println("Exception in getServiceHistoryInfo2: " + e);
      }
     
     
      // Five entries: outOfRange, provider, the seservfreqm value, the seservfreqd value, and the
      // code list. There is no fallback flag.
      servV.add(String.valueOf(outOfRange));
      servV.add(String.valueOf(teacher));
      servV.add(String.valueOf(min));
      servV.add(String.valueOf(day));
      servV.add(String.valueOf(servS));
      return servV;
    }
  
/**
 * Reads the student's most recent IEP or service plan. Three SELECTs are joined with UNION, and
 * each chooses its first column, the plan date, in its own way. Results are sorted by that date,
 * newest first, and only the first row is used. With asofdateD set, every branch is limited to
 * dates on or before ASOFDATE. outOfRange clears when the plan date lies between one year before
 * ASOFDATE and asofdateD, both ends included.
 */
public Vector getIepHistoryInfo(String sidnoS, Date asofdateD, String ASOFDATE, Connection con) {
    Vector iepV = new Vector(1, 1);
    
    boolean outOfRange = true; 
    String s1 = "";
    String s2 = "";
    String s3 = "";
    String s4 = "";
    String s5 = "";
     String s6 = "";
      String s7 = "";
      String s8 = "";
      String s9 = "";
       String s10 = "";
       String s11 = "";
        String s12 = "";
         String s13 = "";
          String s14 = "";
           String s15 = "";
            String s16 = "";
      String q1 = "";
    String q2 = "";
     String q3 = "";
      // The date filters, and their 2, 2 and 3 placeholders, are added only when an as-of date is
      // given. The binding below must follow the same pattern.
      if (asofdateD != null) {
        q1 = ("AND (separsignplcdate <= cast(? as date) or seiepplccommeetdate <= cast(? as date)) ");
        q2 = ("AND (seservplandate <= cast(? as date) or seiepplccommeetdate <= cast(? as date)) ");
        q3 = ("AND (separsignplcdate <= cast(? as date) or seiepplccommeetdate <= cast(? as date) " +
                "or seservplandate <= cast(? as date)) ");
      }
      // The first branch has no service plan date and uses the signed date, or else the meeting
      // date. The second has only the service plan date. The third has both. UNION drops duplicate
      // rows.
      String  queryS = "SELECT case when separsignplcdate is not null then separsignplcdate else seiepplccommeetdate end as separsignplcdate, " +
                        "cast(seieptypecode as text),  cast(seplacesrvdetermcode as text)," +
                        " separdeciepplccode, seassesscode, seiepplccommeetdate, seiepteacher, securgrade, seassessgradem, seassessgrader," +
                        " seiepplccompartcode1, seiepplccompartcode2, seiepplccompartcode3, seiepplccompartcode4, seiepplccompartcode5," +
                        " seiepplccompartcode6" +
                        " FROM specialediep WHERE sesidno = ? AND (separsignplcdate is not null or seiepplccommeetdate is not null)" +
                        " and seservplandate is null " + q1 + "UNION " +
                        "SELECT seservplandate, cast(seservplantype as text), cast(seservplanplace as text), " +
                        "separdeciepplccode, seassesscode, seiepplccommeetdate, seiepteacher, " +
                        "securgrade, seassessgradem, seassessgrader, seiepplccompartcode1, " +
                        "seiepplccompartcode2, seiepplccompartcode3, seiepplccompartcode4, " +
                        "seiepplccompartcode5, seiepplccompartcode6 FROM specialediep WHERE sesidno = ? " +
                        "AND seservplandate is not null and separsignplcdate is null " + q2 + "UNION " +
                        "SELECT case when separsignplcdate is not null then separsignplcdate else seiepplccommeetdate end as separsignplcdate, " +
                        "cast(seieptypecode as text),  cast(seplacesrvdetermcode as text), " +
                        "separdeciepplccode, seassesscode, seiepplccommeetdate, seiepteacher, " +
                        "securgrade, seassessgradem, seassessgrader, seiepplccompartcode1, " +
                        "seiepplccompartcode2, seiepplccompartcode3, seiepplccompartcode4, " +
                        "seiepplccompartcode5, seiepplccompartcode6 FROM specialediep WHERE sesidno = ? " +
                        "AND (separsignplcdate is not null or separsignplcdate is not null) and seservplandate is not null " + q3 + "ORDER BY separsignplcdate DESC";


        
   
      try {
            PreparedStatement pstmt = dlink.prepareStatement(queryS, false);
            // The placeholders are bound in text order: the student id, then that branch's as-of
            // copies, repeated for each of the three branches. That is 10 parameters with a date
            // and 3 without.
            int paramIdx = 1;
            pstmt.setString(paramIdx++, sidnoS);
            if (asofdateD != null) {
              pstmt.setString(paramIdx++, ASOFDATE);
              pstmt.setString(paramIdx++, ASOFDATE);
            }
            pstmt.setString(paramIdx++, sidnoS);
            if (asofdateD != null) {
              pstmt.setString(paramIdx++, ASOFDATE);
              pstmt.setString(paramIdx++, ASOFDATE);
            }
             pstmt.setString(paramIdx++, sidnoS);
            if (asofdateD != null) {
              pstmt.setString(paramIdx++, ASOFDATE);
              pstmt.setString(paramIdx++, ASOFDATE);
              pstmt.setString(paramIdx++, ASOFDATE);
            }
            ResultSet asofRs =   pstmt.executeQuery();
        // No row leaves all sixteen fields "" and outOfRange true.
        if (asofRs.first()) { 
                    // columns 3 and 4 are stored swapped in s4 and s3
                    if (outOfRange) {      
                                    s1 = makeString(asofRs.getString(1));
                                    s2 = makeString(asofRs.getString(2));
                                    s4 = makeString(asofRs.getString(3));
                                    s3 = makeString(asofRs.getString(4));
                                    s5 = makeString(asofRs.getString(5));
                                    s6 = makeString(asofRs.getString(6));
                                    s7 = makeString(asofRs.getString(7));
                                    s8 = makeString(asofRs.getString(8));
                                    s9 = makeString(asofRs.getString(9));
                                    s10 = makeString(asofRs.getString(10));
                                    s11 = makeString(asofRs.getString(11));
                                    s12 = makeString(asofRs.getString(12));
                                    s13 = makeString(asofRs.getString(13));
                                    s14 = makeString(asofRs.getString(14));
                                    s15 = makeString(asofRs.getString(15));
                                    s16 = makeString(asofRs.getString(16));
                    }   
            SimpleDateFormat pgf = new SimpleDateFormat("yyyy-MM-dd");
            // The first column is aliased separsignplcdate in every branch, so this reads the
            // chosen plan date of the newest row.
            java.sql.Date iepDate = asofRs.getDate("separsignplcdate");
            if (iepDate != null) {
              if (!ASOFDATE.equals("") && asofdateD != null) {
                String tempY = ASOFDATE.substring(0, 4);
                // The one-year window opens on the same month and day of the previous year, taken
                // from ASOFDATE's yyyy-MM-dd text.
                int y = Integer.parseInt(tempY) - 1;
                String asof = (y + "-" + ASOFDATE.substring(5, 10));
                Date asofYearAgoD = pgf.parse(asof);
            if ((iepDate.before(asofdateD) || iepDate.compareTo(asofdateD) == 0) && (iepDate.after(asofYearAgoD) || iepDate.compareTo(asofYearAgoD) == 0)) {
                outOfRange = false;
            }
          } 
        }
        }
      } catch (SQLException sqe) {
        System.out.println("SQL Exception in getIepHistoryInfo: " + sqe);
          sqe.printStackTrace();
      } catch (Exception e) {
        System.out.println("Exception in getIepHistoryInfo: " + e);
        e.printStackTrace();
      }
    // The result has seventeen entries: columns 1 and 2, then columns 4 and 3, then outOfRange at
    // index 4, then columns 5 to 16.
    iepV.add(s1);
    iepV.add(s2);
    iepV.add(s3);
    iepV.add(s4);
    iepV.add(String.valueOf(outOfRange));
    iepV.add(s5);
    iepV.add(s6);
    iepV.add(s7);
    iepV.add(s8);
    iepV.add(s9);
    iepV.add(s10);
    iepV.add(s11);
    iepV.add(s12);
    iepV.add(s13);
    iepV.add(s14);
    iepV.add(s15);
    iepV.add(s16);
    return iepV;
}
 
/**
 * Same first-row read and one-year check as the connection overload, using the caller's statement.
 * The student id is bound to the first two placeholders and also to the third when thirdquery is
 * true. Only ten columns are read, and the result has eleven entries.
 */
public Vector getIepHistoryInfo(String sidnoS, Date asofdateD, String ASOFDATE, PreparedStatement pstmt, boolean thirdquery) {
    Vector iepV = new Vector(1, 1);
    
    boolean outOfRange = true; 
    String s1 = "";
    String s2 = "";
    String s3 = "";
    String s4 = "";
    String s5 = "";
     String s6 = "";
      String s7 = "";
      String s8 = "";
      String s9 = "";
       String s10 = "";
     
   
      try {
            // Every placeholder takes the student id, so the caller's statement must not have date
            // parameters.
            pstmt.setString(1, sidnoS);
            pstmt.setString(2, sidnoS);
            // thirdquery must match whether the caller's SQL has a third placeholder.
            if (thirdquery) {
              pstmt.setString(3, sidnoS);
            }
            ResultSet asofRs =   pstmt.executeQuery();
        if (asofRs.first()) { 
                    if (outOfRange) {      
                                    s1 = makeString(asofRs.getString(1));
                                    s2 = makeString(asofRs.getString(2));
                                    s4 = makeString(asofRs.getString(3));
                                    s3 = makeString(asofRs.getString(4));
                                    s5 = makeString(asofRs.getString(5));
                                    s6 = makeString(asofRs.getString(6));
                                    s7 = makeString(asofRs.getString(7));
                                    s8 = makeString(asofRs.getString(8));
                                    s9 = makeString(asofRs.getString(9));
                                    s10 = makeString(asofRs.getString(10));
                    }   
            SimpleDateFormat pgf = new SimpleDateFormat("yyyy-MM-dd");
            java.sql.Date iepDate = asofRs.getDate("separsignplcdate");
            if (iepDate != null) {
                String tempY = ASOFDATE.substring(0, 4);
                int y = Integer.parseInt(tempY) - 1;
                String asof = (y + "-" + ASOFDATE.substring(5, 10));
                Date asofYearAgoD = pgf.parse(asof);
            if ((iepDate.before(asofdateD) || iepDate.compareTo(asofdateD) == 0) && (iepDate.after(asofYearAgoD) || iepDate.compareTo(asofYearAgoD) == 0)) {
                outOfRange = false;
            }
          }
        }
      } catch (SQLException sqe) {
        System.out.println("SQL Exception in getIepHistoryInfo: " + sqe);
          sqe.printStackTrace();
      } catch (Exception e) {
        System.out.println("Exception in getIepHistoryInfo: " + e);
        e.printStackTrace();
      }
    iepV.add(s1);
    iepV.add(s2);
    iepV.add(s3);
    iepV.add(s4);
    iepV.add(String.valueOf(outOfRange));
    iepV.add(s5);
    iepV.add(s6);
    iepV.add(s7);
    iepV.add(s8);
    iepV.add(s9);
    iepV.add(s10);
 
    return iepV;
}

/**
 * Two-placeholder form of the previous method, with the same ten columns, the same swap of columns
 * 3 and 4, the same window, and the same eleven-entry result.
 */
public Vector getIepHistoryInfo(String sidnoS, Date asofdateD, String ASOFDATE, PreparedStatement pstmt) {
    Vector iepV = new Vector(1, 1);
    
    boolean outOfRange = true; 
    String s1 = "";
    String s2 = "";
    String s3 = "";
    String s4 = "";
    String s5 = "";
     String s6 = "";
      String s7 = "";
      String s8 = "";
      String s9 = "";
       String s10 = "";
      
   
      try {
            pstmt.setString(1, sidnoS);
            pstmt.setString(2, sidnoS);
            
            ResultSet asofRs =   pstmt.executeQuery();
        if (asofRs.first()) { 
                    if (outOfRange) {      
                                    s1 = makeString(asofRs.getString(1));
                                    s2 = makeString(asofRs.getString(2));
                                    s4 = makeString(asofRs.getString(3));
                                    s3 = makeString(asofRs.getString(4));
                                    s5 = makeString(asofRs.getString(5));
                                    s6 = makeString(asofRs.getString(6));
                                    s7 = makeString(asofRs.getString(7));
                                    s8 = makeString(asofRs.getString(8));
                                    s9 = makeString(asofRs.getString(9));
                                    s10 = makeString(asofRs.getString(10));
                    }   
            SimpleDateFormat pgf = new SimpleDateFormat("yyyy-MM-dd");
            java.sql.Date iepDate = asofRs.getDate("separsignplcdate");
            if (iepDate != null) {
                String tempY = ASOFDATE.substring(0, 4);
                int y = Integer.parseInt(tempY) - 1;
                String asof = (y + "-" + ASOFDATE.substring(5, 10));
                Date asofYearAgoD = pgf.parse(asof);
            if ((iepDate.before(asofdateD) || iepDate.compareTo(asofdateD) == 0) && (iepDate.after(asofYearAgoD) || iepDate.compareTo(asofYearAgoD) == 0)) {
                outOfRange = false;
            }
          }
        }
      } catch (SQLException sqe) {
        System.out.println("SQL Exception in getIepHistoryInfo: " + sqe);
          sqe.printStackTrace();
      } catch (Exception e) {
        System.out.println("Exception in getIepHistoryInfo: " + e);
        e.printStackTrace();
      }
    iepV.add(s1);
    iepV.add(s2);
    iepV.add(s3);
    iepV.add(s4);
    iepV.add(String.valueOf(outOfRange));
    iepV.add(s5);
    iepV.add(s6);
    iepV.add(s7);
    iepV.add(s8);
    iepV.add(s9);
    iepV.add(s10);
    return iepV;
}

/**
 * Repackages a cached IEP row into the eleven-entry layout of the PreparedStatement overloads,
 * with outOfRange always "false". The cache must hold at least ten entries. An empty cache returns
 * an empty Vector.
 */
public Vector getIepHistoryInfo(String sidnoS, Date asofdateD, String ASOFDATE, Vector allIepV) {
    Vector iepV = new Vector(1, 1);
    if (allIepV.size() == 0) {
      return iepV;
    }
    boolean outOfRange = false; 
           
    iepV.add(allIepV.get(0).toString());
    iepV.add(allIepV.get(1).toString());
    // Indexes 3 and 2 go out in that order, which reproduces the column swap the query overloads
    // make.
    iepV.add(allIepV.get(3).toString());
    iepV.add(allIepV.get(2).toString());
    iepV.add(String.valueOf(outOfRange));
    iepV.add(allIepV.get(4).toString());
    iepV.add(allIepV.get(5).toString());
    iepV.add(allIepV.get(6).toString());
    iepV.add(allIepV.get(7).toString());
    iepV.add(allIepV.get(8).toString());
    iepV.add(allIepV.get(9).toString());
    return iepV;
}

  
  

  /**
   * Returns the latest evaluation date on or before asofdate, or null when there is none or the
   * query fails. asofdate is text that the database casts to a date, so it must be in a form the
   * database accepts, such as yyyy-MM-dd.
   */
  public Date getLastEvalDate(String sidno, String asofdate) {
    Date evalDate = null;
    // Sorting newest first makes the first row the latest qualifying evaluation.
    String sql = "select * from specialedeval where sesidno = ? and " +
                    "secomprptdisspvdate is not null and secomprptdisspvdate <= cast(? as date) " +
                    "order by secomprptdisspvdate DESC";
    System.out.println("getLastEvalDate("+sidno + "," + asofdate +")");
    System.out.println("getLastEvalDate sql = " + sql);
    try {
      PreparedStatement pstmt = dlink.prepareStatement(sql, false);
      pstmt.setString(1, sidno);
      pstmt.setString(2, asofdate);
      ResultSet rs = pstmt.executeQuery();
      // The local rs used here hides the shared field, so this method leaves getSchInits' result
      // set untouched.
      if (rs.first()) {
        //have the last eval date on file
        evalDate = rs.getDate("secomprptdisspvdate");
      }
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    
    SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
    if (evalDate != null)
      System.out.println("getLastEvalDate returning " + sdf.format(evalDate));
    else
      System.out.println("getLastEvalDate returning null");
        
    // A query error is printed with its stack trace, and null comes back just as when no
    // evaluation exists.
    return evalDate;
  }
  


}
