/*
 * Imports a payroll PEP transmission file into the personnel database through a small Swing
 * window. When the user presses OK, setupInFile asks for a file and calls processPEPFile, which
 * splits it by the record code in characters 4 to 6 into fixed-name text files in the working
 * directory. processPEPData then reads those files in order: processHeader, then processStaff,
 * then processSitPos, writing to the tables with JDBC. processPEPFile must run first because it
 * sets the OutFile_* names the other methods open. The methods share the loadFailed flag, the
 * progress bar with its count, and the vector v.
 */
package pams.personnel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.Enumeration;
import java.util.GregorianCalendar;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.border.BevelBorder;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;

import pams.Master;
import pams.misc.MiscFunctions;
import pams.misc.PAMSFrame;
import pams.misc.PAMSLabel;
import pams.misc.manualReader;
import pams.misc.secadd;
import pams.misc.showDialog;

/**
 * The frame has a usage text area and OK and Cancel buttons; all import work runs on the Swing
 * event thread from the OK button's listener.
 */
public class PEPToPAM2 extends JFrame {

    Frame thisFrame;
    Master master;
    int screenHeight;
    int screenWidth;
    /**
     * Number of progress steps finished in the current import; setupInFile resets it to zero, and
     * each stage raises it by one against a maximum of three.
     */
    int count = 0;

    showDialog myDialog;

    Color Yc = new Color(250, 251, 206);
    Color panelbg = new Color(102, 153, 153);
    Color pinkColor = new Color(254, 82, 212);
    Color Bc = new Color(204, 255, 255);
    Color Wc = new Color(255, 255, 255);
    Color black = new Color(0, 0, 0);
    Color brightGreen = new Color(0, 204, 51);
    private Color SectionC = new Color(133, 177, 152);
    private Color RecordC = new Color(221, 160, 173);
    private Color DataC = new Color(232, 240, 235);
    private Color DataFieldC = new Color(255, 255, 240);
    private Color LabelC = new Color(208, 225, 215);
    private Color FuncC = new Color(153, 145, 135);
    private Color GoldC = new Color(250, 251, 206);
    private Color WhiteC = Color.white;
    private Color lightGreenColor = new Color(204, 255, 204);
    private Color greenColor = new Color(102, 153, 153);
    private Dimension size = new Dimension(155, 21);
    private JDialog BarDialog;
    private JPanel MainPanel;
    private JPanel ButtonPanel;
    private JProgressBar Bar;
    private JScrollPane scroll;
    /**
     * Supplies the line lists that getText shows as usage text and that matchCode searches for
     * code translations.
     */
    private manualReader boxLoader = new manualReader();
    private MyButton OKB, CancelB;
    private PAMSLabel BarLabel;
    private String InFile, OutFile_Header, OutFile_Staff, OutFile_SitPos, OutFile_Class, OutFile_NonAttnd;
    /**
     * Shared scratch vector; getText and matchCode each overwrite it with the list they load, so
     * its contents only hold until the next such call.
     */
    private Vector v = new Vector(1, 1);
    private boolean hasKP = false;
    private String secSchoolS = "";
    private String secDistrictS = "";
    /**
     * Holds the pass type from secadd; the constructor sets "RW" itself when the master's pk flag
     * is not "Y".
     */
    private String Permit = "";
    /**
     * Cleared by setupInFile just before processPEPData; any of the three process methods sets it
     * on an error, and it picks which closing message is shown.
     */
    private boolean loadFailed = false;

    /**
     * When the master's pk flag is "Y", the secadd check runs before any UI is built. A pass type
     * of "NA" shows a denial dialog and returns early, so jbInit never runs and this frame is
     * never made visible.
     */
    public PEPToPAM2(Master m) {
        thisFrame = this;
        master = m;

        //KP District
        if (m.pk.equalsIgnoreCase("Y")) {
            hasKP = true;
            //KP Security Check
            secadd thisAdd = new secadd(m, "Staff", "Load PEP");
            Permit = thisAdd.passType;
            secSchoolS = thisAdd.schoolNumberS;
            secDistrictS = thisAdd.schoolDistrictS;
            //No Permission
            if (Permit.equals("NA")) {
                JDialog messWindow = new JDialog();
                messWindow.setBounds(150, 250, 500, 50);
                messWindow.getContentPane().setLayout(new GridLayout(1, 1));
                messWindow.getContentPane().setBackground(panelbg);
                messWindow.getContentPane().add(new PAMSLabel("Permission Denied. Please see your local Administrator if you feel this is incorrect!",
                                                              "Permission Denied", true, false));
                // dispose here resolves to this frame's dispose, because WindowAdapter has no such
                // method, so closing the denial message disposes the hidden frame.
                messWindow.addWindowListener(new WindowAdapter() {
                    public void windowClosing(WindowEvent we) {
                        dispose();
                    }
                });
                messWindow.show();
                return;
            }
        }
        //Other districts get full access
        else {
            Permit = "RW";
        }

        // Exceptions from building the UI are only printed, so a failure leaves a partly built
        // frame instead of reaching the caller.
        try {
            this.jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills the screen except for 30 pixels of height, puts the usage text in the centre and the
     * buttons at the bottom, and then shows the frame. The title includes today's date from
     * getLDate and the string from getVersion.
     */
    private void jbInit() throws Exception {
        screenHeight = (int) Toolkit.getDefaultToolkit().getScreenSize().getHeight();
        screenWidth = (int) Toolkit.getDefaultToolkit().getScreenSize().getWidth();
        this.setSize(screenWidth, screenHeight - 30);
        this.getContentPane().setBackground(panelbg);
        this.getContentPane().setLayout(new BorderLayout(5, 7));
        this.setTitle("Convert the PEP file records obtained from payroll to the Human Resource System " +
                      "-- Date: " + this.getLDate() + "  Version: " + this.getVersion());

        setupMainPage();
        this.getContentPane().add(MainPanel, BorderLayout.CENTER);

        setupButtonPanel();
        this.getContentPane().add(ButtonPanel, BorderLayout.SOUTH);
        this.setVisible(true);
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                dispose();
            }
        });
    } //*end of jbInit

    /**
     * The text set first is replaced at once by the manual text loaded under "PEPtoPAM2_usage".
     * Setting the caret to 0 scrolls the view back to the top of the loaded text.
     */
    private void setupMainPage() {
        JTextArea usageT = new JTextArea(10, 35);
        usageT.setText("Convert the PEP file obtained from payroll to the Human Resource System \n...");
        usageT.setLineWrap(true);
        usageT.setWrapStyleWord(true);
        usageT.setEditable(false);
        usageT.setBackground(LabelC);
        usageT.setFont(new Font("Arial New", Font.BOLD, 12));
        usageT.setText(this.getText("PEPtoPAM2_usage"));
        usageT.setCaretPosition(0);
        scroll = new JScrollPane(usageT);

        MainPanel = new JPanel(new BorderLayout());
        // The 80-pixel empty border outside the lowered bevel leaves a margin of panel colour
        // around the scrolled text.
        EmptyBorder empBorder = new EmptyBorder(80, 80, 80, 80);
        BevelBorder bevelBorder = new BevelBorder(BevelBorder.LOWERED);
        MainPanel.setBackground(SectionC);
        MainPanel.setBorder(new CompoundBorder(empBorder, bevelBorder));
        MainPanel.add("Center", scroll);
    }

    private void setupButtonPanel() {
        ButtonPanel = new JPanel();
        ButtonPanel.setBackground(GoldC);
        ButtonPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));

        OKB = new MyButton("OK");
        OKB.setToolTipText("Single left click to start processing");
        // Starts the whole import on the event thread, so the window stays unresponsive until
        // setupInFile returns.
        OKB.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent oke) {
                setupInFile();
            }
        });
        ButtonPanel.add(OKB);

        CancelB = new MyButton("Cancel");
        CancelB.setToolTipText("Single left click to exit program");
        CancelB.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ce) {
                dispose();
            }
        });
        ButtonPanel.add(CancelB);

    }

    private String getVersion() {
        return "07.30.11 MS/RS";
    }

    /**
     * Joins every element of the loaded list with a newline after each one. For example, a list of
     * "a" and "b" gives "a\nb\n". This call also replaces the shared vector v.
     */
    private String getText(String manualCode) {
        StringBuffer info = new StringBuffer("");
        v = boxLoader.getVector(manualCode);
        Enumeration xenum = v.elements();
        while (xenum.hasMoreElements()) {
            info.append(xenum.nextElement().toString() + "\n");
        }
        return info.toString();
    }

    /**
     * Binds every value as a string, in order, to parameters 1 to n; values[0] fills the first
     * "?". The number of values must match the number of placeholders, or the driver throws when
     * the statement runs. The statement is returned open for the caller to execute.
     */
    private PreparedStatement prepare(Connection conn, String sql, String[] values) throws SQLException {
        PreparedStatement ps = conn.prepareStatement(sql);
        for (int i = 0; i < values.length; i++)
            ps.setString(i + 1, values[i]);
        return ps;
    }

    /**
     * Formats the current local date as yyyy-MM-dd for the window title, e.g. 2011-07-30.
     */
    private String getLDate() {
        SimpleDateFormat dateform = new SimpleDateFormat();
        String dateformat = "yyyy-MM-dd";
        GregorianCalendar realDate = new GregorianCalendar();
        dateform.applyPattern(dateformat);
        return dateform.format(realDate.getTime());
    }

    /**
     * Controls one import run. It asks for the PEP file, shows a progress dialog with three steps,
     * splits the file, and then loads the split files. Afterwards it reports either success or, if
     * loadFailed was set, failure.
     */
    public void setupInFile() {
        JFileChooser fc = new JFileChooser();
        fc.setCurrentDirectory(new java.io.File("defaultFile.exp"));
        fc.setFileSelectionMode(JFileChooser.FILES_ONLY);
        fc.setDialogTitle("Locate the unzipped PEP transmission file that you wish to open");
        // Three steps: splitting the file, header plus staff, and site/position records.
        int job = 3;
        count = 0;

        if (fc.showOpenDialog(this) == JFileChooser.APPROVE_OPTION) {
            BarDialog = new JDialog(this, "Loading PEP Data", false);
            BarDialog.setResizable(false);
            BarDialog.setBounds(200, 300, 450, 100);
            // The progress dialog cannot be closed by the user; it is only disposed after
            // processPEPData returns.
            BarDialog.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
            BarDialog.getContentPane().setLayout(new GridLayout(2, 1));
            BarDialog.getContentPane().setBackground(GoldC);
            BarLabel = new PAMSLabel();
            BarLabel.setHorizontalAlignment(JLabel.CENTER);
            BarLabel.setHorizontalTextPosition(JLabel.CENTER);
            BarLabel.setText("Processing PEP DATA...");
            BarDialog.getContentPane().add(BarLabel);
            Bar = new JProgressBar();
            Bar.setMinimum(0);
            Bar.setMaximum(job);
            Bar.setValue(count);
            Bar.setStringPainted(true);
            BarDialog.getContentPane().add(Bar);
            BarDialog.setVisible(true);
            BarDialog.toFront();

            try {
                InFile = fc.getSelectedFile().getPath();
                System.out.println("InFile: " + InFile);
                FileReader fr = new FileReader(InFile);
                BufferedReader br = new BufferedReader(fr);
                // A false result from the split skips all database work and only shows the "ERROR
                // FREE" message.
                if (processPEPFile(br)) {
                    Bar.setValue(++count);
                    Bar.setStringPainted(true);
                    BarDialog.getContentPane().repaint();
                    // The work runs on the event dispatch thread, so repaint() alone would wait
                    // until this handler returns; painting straight to the dialog's Graphics makes
                    // the new bar value show at once.
                    BarDialog.getContentPane().paint(BarDialog.getContentPane().getGraphics());
                    // Must be reset before processPEPData, because the process methods only ever
                    // set it to true.
                    loadFailed = false;
                    processPEPData();
                    BarDialog.dispose();
                    if (loadFailed)
                        JOptionPane.showMessageDialog(this, "The PEP data was not fully loaded. Please review the errors shown.",
                                                      "Error", JOptionPane.ERROR_MESSAGE);
                    else
                        JOptionPane.showMessageDialog(this, "The PEP data has been loaded successfully.", "Finished",
                                                      JOptionPane.INFORMATION_MESSAGE);
                } else {
                    JOptionPane.showMessageDialog(this, "Failed to load PEP file. Please make sure that the PEP File is ERROR FREE!",
                                                  "Error", JOptionPane.ERROR_MESSAGE);
                }
            } catch (IOException ex) {
                System.out.println("IOException occurred while setting up the input file, in setupInFile() in PEPtoPAM: " + ex);
            }
        }
    }

    /**
     * Order matters: personalinfo rows made by processStaff must exist before processSitPos can
     * find people by SSN. processHeader does not depend on the other two. The bar moves to 2 after
     * staff and to 3 after site/position records.
     */
    public void processPEPData() {
        processHeader();
        processStaff();
        Bar.setValue(++count);
        Bar.setStringPainted(true);
        BarDialog.getContentPane().repaint();
        BarDialog.getContentPane().paint(BarDialog.getContentPane().getGraphics());

        processSitPos();
        Bar.setValue(++count);
        Bar.setStringPainted(true);
        BarDialog.getContentPane().repaint();
        BarDialog.getContentPane().paint(BarDialog.getContentPane().getGraphics());
    }

    /**
     * Upserts one pesitpos row for each line of PEP200.txt and then rebuilds peemp for the
     * district found on the first line. Each line is matched to a person by SSN and district among
     * rows whose peleave is 'N'. Lines with no matching person are reported and skipped, and any
     * other exception ends the whole pass.
     */
    public void processSitPos() {
        // Column order for pesitpos; index 0 is "recnum" and is never written, so dataV starts
        // with a placeholder to keep dataV.get(i) matching fieldS[i].
        String[] fieldS = { "recnum", "ref", "schoolyr", "site", "begindate", "obj", "func", "enddate", "annualminutes",
                            "salary1", "fund1", "salarycode1", "salary2", "fund2", "salarycode2", "salary3", "fund3",
                            "salarycode3", "salary4", "fund4", "salarycode4", "salary5", "fund5", "salarycode5", "siteflag"};
        int fieldLen = fieldS.length;
        int i = 0;
        Connection conn = null;
        Statement stmt = null;
        String line = "";
        String SQL = "";
        Vector dataV = new Vector(1, 1);
        try {
            FileReader fr = new FileReader(OutFile_SitPos);
            BufferedReader br = new BufferedReader(fr);
            line = br.readLine();
            conn = PAMSFrame.getConnection();
            stmt = conn.createStatement();

            // The district comes from the first line only and is later used to delete and rebuild
            // peemp. An empty PEP200.txt makes line null here, so substring throws and the catch
            // below sets loadFailed.
            String district = line.substring(10, 13);

            while (line != null) {
                dataV.removeAllElements();

                SQL = "select recnum from personalinfo where pessn = ? and pedistrict = ?";

                SQL = SQL + " and peleave = 'N'";
                System.out.println("SQL: " + SQL);
                // Characters 20 to 28 hold the SSN and 11 to 13 the district, the same positions
                // processStaff reads.
                ResultSet rs = prepare(conn, SQL, new String[] { line.substring(19, 28), line.substring(10, 13) }).executeQuery();
                if (!rs.first()) {
                    System.out.println("An error occurred, no records were found, in processSitPos() in Personnel!");
                    JOptionPane.showMessageDialog(this, "A record with SSN = '" + line.substring(19, 28) +
                                                                "' was not found, in processSitPos() in Personnel!", "Error",
                                                  JOptionPane.ERROR_MESSAGE);
                    line = br.readLine();
                    continue;
                }

                // Placeholder for index 0, so that the following adds land at indexes 1 to 24 in
                // fieldS order; index 1 is the person's personalinfo recnum stored as ref.
                dataV.add("");
                dataV.add(rs.getString("recnum"));
                dataV.add(line.substring(6, 10));                               //schoolyr
                dataV.add(line.substring(13, 19));                              //site
                // Positions 29 to 36 hold an MMDDYYYY date that changeToDate turns into
                // yyyy-MM-dd.
                dataV.add(changeToDate(line.substring(28, 36)));                //begindate
                dataV.add(line.substring(36, 39));                              //obj
                dataV.add(line.substring(39, 43));                              //func
                dataV.add(changeToDate(line.substring(43, 51)));                //enddate
                dataV.add(line.substring(51, 57));                              //annualminutes
                // The first salary must parse as an int; if it does not, parseInt throws and the
                // outer catch ends the pass. A value of 0, a negative value or one of a million or
                // more is stored as "1". For example, "045000" parses to 45000 and is stored as
                // the text "045000", leading zeros kept.
                int salint = Integer.parseInt(getSalary(line, 57, 63));
                if(salint > 0 && salint < 1000000)
                    dataV.add(getSalary(line, 57, 63));                             //salary1
                else
                    dataV.add("1");       
                // Only the first salary slot gets defaults: fund "01" and salary code "1" when
                // empty. Slots 2 to 5 keep whatever trimmed text is there, and getSalary turns an
                // empty salary into "0".
                if (MiscFunctions.isEmptyOrNull(line.substring(63, 65)))
                    dataV.add("01");                                        //fund1
                else
                    dataV.add(line.substring(63, 65).trim());
                if (MiscFunctions.isEmptyOrNull(line.substring(65, 66)))    //salarycode1
                    dataV.add("1");
                else
                    dataV.add(line.substring(65, 66).trim());
                dataV.add(getSalary(line, 66, 72));         //salary2
                dataV.add(line.substring(72, 74).trim());   //fund2
                dataV.add(line.substring(74, 75).trim());   //salarycode2
                dataV.add(getSalary(line, 75, 81));         //salary3
                dataV.add(line.substring(81, 83).trim());   //fund3
                dataV.add(line.substring(83, 84).trim());   //salarycode3
                dataV.add(getSalary(line, 84, 90));         //salary4
                dataV.add(line.substring(90, 92).trim());   //fund4
                dataV.add(line.substring(92, 93).trim());   //salarycode4
                dataV.add(getSalary(line, 93, 99));         //salary5
                dataV.add(line.substring(99, 101).trim());  //fund5
                dataV.add(line.substring(101, 102).trim()); //salarycode5
                dataV.add(line.substring(102, 103).trim()); //siteflag
                //insert or update to pesitpos record
                SQL = "select recnum from pesitpos where schoolyr = ? and ";
                SQL = SQL + " ref = ? and site = ? and obj = ? and ";
                SQL = SQL + " func = ?";
                // rs.getString("recnum") is evaluated while rs still holds the personalinfo row,
                // before rs is reassigned to this lookup's result.
                rs = prepare(conn, SQL, new String[] { dataV.get(2).toString(), rs.getString("recnum"), dataV.get(3).toString(),
                                                       dataV.get(5).toString(), dataV.get(6).toString() }).executeQuery();
                // Builds "insert into pesitpos (ref, ..., siteflag) values (?, ..., ?)" with 24
                // columns, fieldS[1] to fieldS[24], bound from dataV indexes 1 to 24.
                if (!rs.first()) {                          //insert record
                    SQL = "insert into pesitpos (";
                    for (i = 1; i < fieldLen; i++) {
                        SQL = SQL + fieldS[i];
                        if (i != (fieldLen - 1))
                            SQL = SQL + ", ";
                        else
                            SQL = SQL + ") values (";
                    }
                    String[] values = new String[fieldLen - 1];
                    for (i = 1; i < fieldLen; i++) {
                        SQL = SQL + "?";
                        values[i - 1] = dataV.get(i).toString().trim();
                        if (i != (fieldLen - 1))
                            SQL = SQL + ", ";
                        else
                            SQL = SQL + ")";
                    }
                    System.out.println("sitepos SQL: " + SQL);
                    prepare(conn, SQL, values).execute();
                } else {        //update record
                    // values has 20 slots. Slot 0 holds begindate, slots 1 to 18 hold fieldS[7]
                    // (enddate) through fieldS[24] (siteflag) via i - 6, and slot 19 holds the
                    // pesitpos recnum. For example, i = 7 fills values[1] and i = 24 fills
                    // values[18].
                    String[] values = new String[fieldLen - 5];
                    SQL = "update pesitpos set begindate = ?, ";
                    values[0] = dataV.get(4).toString().trim();
                    for (i = 7; i < fieldLen; i++) {
                        values[i - 6] = dataV.get(i).toString().trim();
                        if (i != (fieldLen - 1))
                            SQL = SQL + fieldS[i] + " = ?, ";
                        else
                            SQL = SQL + fieldS[i] + " = ?";
                    }
                    SQL = SQL + " where recnum = ?";
                    values[fieldLen - 6] = rs.getString("recnum");
                    System.out.println("sitepos SQL: " + SQL);
                    prepare(conn, SQL, values).execute();
                }
                line = br.readLine();
            }

            //DELETE CURRENT EMPLOYMENT DATE RECORDS
            SQL = "delete from peemp using personalinfo where peemp.ref = personalinfo.recnum and personalinfo.pedistrict = ? ";
            prepare(conn, SQL, new String[] { district }).execute();

            //INSERT INTO EMPLOYMENT TABLE
            SQL = "insert into peemp (inst, ref, startdate, enddate) ";
            // distinct collapses positions sharing the same person, begin date and end date into a
            // single employment row.
            SQL = SQL + " select distinct personalinfo.pedistrict, ref, begindate, enddate from pesitpos, personalinfo " +
                  "where pesitpos.ref = personalinfo.recnum and personalinfo.pedistrict = ? ";
            prepare(conn, SQL, new String[] { district }).execute();

            // Has no where clause, so it sets rid on every peemp row, whatever its district.
            SQL = "update peemp set rid = '1'";
            stmt.execute(SQL);
        } catch (Exception ex) {
            loadFailed = true;
            System.out.println("An error occurred while processing contract records, in processSitPos() in PEPtoPAM2, sql query: " + SQL);
            ex.printStackTrace();
            JOptionPane.showMessageDialog(null, "An error occurred while processing contract records, in processSitPos() in PEPtoPAM2: " +
                                                      ex.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);
        }
    }

    /**
     * Returns the trimmed slice from startIndex to endIndex, or "0" when isEmptyOrNull reports it
     * empty. A line too short for the slice makes substring throw; this shows an error dialog and
     * also returns "0", without setting loadFailed.
     */
    private String getSalary(String line, int startIndex, int endIndex) {
        try {
            if (MiscFunctions.isEmptyOrNull(line.substring(startIndex, endIndex)))
                return "0";
            else
                return line.substring(startIndex, endIndex).trim();
        } catch (Exception ex) {
            System.out.println("An error occurred while retrieving salary amount, in getSalary() in PEPToPAM2, line: '" + line + "' startIndex: '" +
                               startIndex + "' endIndex: '" + endIndex + "'");
            ex.printStackTrace();
            JOptionPane.showMessageDialog(null, "An error occurred while retrieving salary amount, in getSalary() in PEPToPAM2: " +
                                                      ex.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);
            return "0";
        }
    }

    /**
     * Turns an 8-character MMDDYYYY slice into yyyy-MM-dd, and fills each blank part with a
     * default. For example, "07152010" gives "2010-07-15", and "  15    " gives "2004-01-15".
     * Null, empty or wrong-length input gives "2004-01-01". The parts are not checked as numbers.
     */
    private String changeToDate(String temp) {
        if (MiscFunctions.isEmptyOrNull(temp) || (temp.length() != 8))
            return "2004-01-01";
        String month = temp.substring(0, 2);
        month = month.trim();
        String day = temp.substring(2, 4);
        day = day.trim();
        String year = temp.substring(4);
        year = year.trim();
        if (day.equals(""))
            day = "01";
        if (month.equals(""))
            month = "01";
        if (year.equals(""))
            year = "2004";
        System.out.println("Changed Date To: " + year + "-" + month + "-" + day);
        return year + "-" + month + "-" + day;
    }

    /**
     * Upserts a person and one staff row for each line of PEP100.txt. People are keyed by SSN and
     * sponsor district in personalinfo, and staff rows by person and school year in pestaff.
     * Errors are caught per line, so a bad line is reported and the next one is still read.
     */
    public void processStaff() {
        String recnum =
                "", schoolYr = "", sponsor = "", ssn = "", last = "", suffix = "", first = "", middle = "", sex = "",
                ethnic = "", certType = "", certNumber = "", certSuffix = "", certException = "", eduLevel = "", exp =
                        "", retire = "",
                retiree = "", sabbatical = "", pip = "", totalSalary = "", SalaryReduct = "", empType = "", contractDay =
                        "", minute = "", line = "",
                SQL = "";
        // Without a connection nothing can be loaded, so the method sets loadFailed and returns
        // before opening the file.
        Connection conn = null;
        try {
            conn = PAMSFrame.getConnection();
        } catch (Exception ex) {
            System.out.println("Error: " + ex.getMessage());
            System.out.println("Can not create connection");
            loadFailed = true;
            return;
        }
        try {
            FileReader fr = new FileReader(OutFile_Staff);
            BufferedReader br = new BufferedReader(fr);
            line = br.readLine();
            while (line != null) {
                try {
                    schoolYr = line.substring(6, 10).trim(); //School Year
                    sponsor = line.substring(10, 13).trim(); //Sponsor Inst Number
                    ssn = line.substring(19, 28).trim(); //SSN
                    last = line.substring(28, 48).trim(); //Last Name
                    // Single quotes in the name parts become backticks; the parameters would bind
                    // quotes as well, so this only changes the stored text.
                    last = last.replace('\'', '`');
                    suffix = line.substring(48, 49).trim(); //Gen Suffix
                    first = line.substring(51, 66).trim(); //First Name
                    first = first.replace('\'', '`');
                    middle = line.substring(66, 81).trim(); //Middle Name
                    middle = middle.replace('\'', '`');
                    sex = line.substring(81, 82).trim(); //Gender
                    // Coded fields go through matchCode, which returns "" when the code is blank
                    // or not found, so an unknown code is stored as an empty string.
                    sex = matchCode(sex, "per_gender");
                    ethnic = line.substring(82, 83).trim(); //Ethnicity
                    ethnic = matchCode(ethnic, "per_race");
                    certType = line.substring(83, 87).trim(); //Cert Type
                    certNumber = line.substring(87, 93).trim(); //Cert Number
                    certSuffix = line.substring(93, 94).trim(); //Cert Suffix
                    certException = line.substring(94, 95).trim(); //Cert Exception
                    certException = matchCode(certException, "teachingCertExcept");
                    eduLevel = line.substring(95, 97).trim(); //Education Level
                    eduLevel = matchCode(eduLevel, "per_highestedu");
                    // Unlike the other fields, the experience years are not trimmed, so both
                    // characters are stored as they are, spaces included.
                    exp = line.substring(97, 99); //Exp Year
                    retire = line.substring(99, 101).trim(); //Retirement
                    retire = matchCode(retire, "retirement");

                    retiree = line.substring(101, 102).trim(); //Retiree
                    retiree = matchCode(retiree, "retiree");
                    sabbatical = line.substring(102, 103).trim(); //Sabbatical
                    sabbatical = matchCode(sabbatical, "sabbatical");
                    pip = line.substring(103, 109).trim(); //Pay In Position
                    totalSalary = line.substring(109, 115).trim(); //Total Salary
                    SalaryReduct = line.substring(115, 117).trim(); //Salary Reduction Code
                    SalaryReduct = matchCode(SalaryReduct, "salaryReduct");
                    empType = line.substring(117, 118).trim(); //Employment Type Code
                    empType = matchCode(empType, "empType");
                    contractDay = line.substring(118, 123).trim(); //Contract Days
                    minute = line.substring(123, 126).trim(); //Contract Minutes
                    SQL = "select recnum from personalinfo where pessn = ? and ";
                    SQL = SQL + " pedistrict = ?";
                    ResultSet rs = prepare(conn, SQL, new String[] { ssn, sponsor }).executeQuery();
                    String sid = "";
                    if (!rs.first()) {
                        // A new person gets the next staff ID for the sponsor district from
                        // generateNextStaffID and is inserted with peleave 'N', which is what
                        // processSitPos later filters on.
                        sid = pePersonnelFunctions.generateNextStaffID(conn.createStatement(), sponsor);
                        SQL = "insert into personalinfo (pedistrict, pessn, pesid, pelastname, pegensuffix, ";
                        SQL = SQL +
                              "pefirstname, pemiddlename, pesex, perace1, pecerttype, pecertno, pecertsuffix, pecertexcept, pehighestedu, peleave, peretire, peretiree)";
                        SQL = SQL + " values (?, ?, ?, ";
                        SQL = SQL + "?, ?, ?, ?, ?, ";
                        SQL = SQL + "?, ?, ?, ?, ?, ";
                        SQL = SQL + "?, 'N', ?, ?) ";
                        System.out.println("SQL Query: " + SQL);
                        prepare(conn, SQL, new String[] { sponsor, ssn, sid, last, suffix, first, middle, sex, ethnic,
                                                          certType, certNumber, certSuffix, certException, eduLevel,
                                                          retire, retiree }).execute();
                        // The new row's recnum is read back by SSN and district so that the staff
                        // row can point at it; if that lookup finds nothing, no pestaff row is
                        // written for this line.
                        SQL = "select recnum from personalinfo where pessn = ? and pedistrict = ?";
                        rs = prepare(conn, SQL, new String[] { ssn, sponsor }).executeQuery();
                        if (rs.first()) {
                            recnum = rs.getString("recnum");
                            SQL =
                            "insert into pestaff (personalrec, schoolyr, expyr, sabbatical, ";
                            SQL = SQL +
                                  "pip, totalsalary, salaryreductcode, emptype, contractday, minute) values (";
                            SQL = SQL + "?, ?, ?, ?, ";
                            SQL = SQL + "?, ?, ?, ?, ";
                            SQL = SQL + "?, ?)";

                            System.out.println("SQL Query: " + SQL);
                            prepare(conn, SQL, new String[] { recnum, schoolYr, exp, sabbatical, pip, totalSalary,
                                                              SalaryReduct, empType, contractDay, minute }).execute();
                        }
                    } else {
                        recnum = rs.getString("recnum");
                        SQL = " update personalinfo set pelastname = ?,  ";
                        SQL = SQL + " pegensuffix = ?,  pefirstname = ?,  ";
                        SQL = SQL + " pemiddlename = ?,  pesex = ?,  ";
                        SQL = SQL + " perace1 = ?,  pecerttype = ?,  ";
                        SQL = SQL + " pecertno = ?, pecertsuffix = ?,  ";
                        SQL = SQL + " pecertexcept = ?, pehighestedu = ?, ";
                        SQL = SQL + " peretire = ?, peretiree = ? ";
                        SQL = SQL + " where recnum = ?";
                        System.out.println("SQL Query: " + SQL);
                        prepare(conn, SQL, new String[] { last, suffix, first, middle, sex, ethnic, certType,
                                                          certNumber, certSuffix, certException, eduLevel, retire,
                                                          retiree, recnum }).execute();
                        // A person may have one pestaff row per school year; the row for this year
                        // is inserted or updated.
                        SQL = "select recnum from pestaff where personalrec = ? and schoolyr = ?";
                        rs = prepare(conn, SQL, new String[] { recnum, schoolYr }).executeQuery();
                        if (!rs.first()) {
                            SQL =
                            "insert into pestaff (personalrec, schoolyr, expyr, sabbatical, pip, totalsalary, ";
                            SQL = SQL + "salaryreductcode, emptype, contractday, minute) values (?, ?, ";
                            SQL = SQL + "?, ?, ?, ?, ?, ";
                            SQL = SQL + "?, ?, ?)";
                            System.out.println("SQL Query: " + SQL);
                            prepare(conn, SQL, new String[] { recnum, schoolYr, exp, sabbatical, pip, totalSalary,
                                                              SalaryReduct, empType, contractDay, minute }).execute();
                        } else {
                            // From here recnum holds the pestaff row's key, not the person's, and
                            // it is only used in the update's where clause.
                            recnum = rs.getString("recnum");
                            SQL = " update pestaff set expyr = ?, sabbatical = ?, ";
                            SQL = SQL + " pip = ?, totalsalary = ?, ";
                            SQL = SQL + " salaryreductcode = ?, emptype = ?, ";
                            SQL = SQL + " contractday = ?, minute = ? where recnum = ?";
                            System.out.println("SQL Query: " + SQL);
                            prepare(conn, SQL, new String[] { exp, sabbatical, pip, totalSalary, SalaryReduct, empType,
                                                              contractDay, minute, recnum }).execute();
                        }
                    }
                    line = br.readLine();
                } catch (Exception inEx) {
                    loadFailed = true;
                    System.out.println("An error occurred while updating the peStaff Table, in processStaff() in PEPToPAM2!");
                    inEx.printStackTrace();
                    JOptionPane.showMessageDialog(this, "An error occurred while updating the peStaff Table: " +
                                                              inEx.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);
                    // Reading on after a failure keeps the loop moving; without it the same bad
                    // line would be processed again forever.
                    line = br.readLine();
                }
            }
        } catch (Exception ex) {
            loadFailed = true;
            System.out.println("An error occurred while processing staff, in processStaff() in PEPToPAM2: " +
                               ex.getMessage());
            ex.printStackTrace();
            JOptionPane.showMessageDialog(this, "An error occurred while processing staff: " + ex.getMessage(),
                                          "Error", JOptionPane.ERROR_MESSAGE);
        }
    }

    /**
     * Upserts the header from the first line of PEP001.txt only, keyed by school year (positions 7
     * to 10) and sponsor (11 to 13). The four single-character flags at positions 29 to 32 are
     * stored as they are, untrimmed. An empty file does nothing, and any exception only sets
     * loadFailed and is printed.
     */
    public void processHeader() {
        String SQL = "";
        try {
            FileReader fr = new FileReader(OutFile_Header);
            BufferedReader br = new BufferedReader(fr);
            String line = br.readLine();
            if (line != null) {
                SQL = "select recnum from pepheader where schoolyr = ? and sponsor = ?";
                Connection conn = PAMSFrame.getConnection();
                ResultSet rs = prepare(conn, SQL, new String[] { line.substring(6, 10), line.substring(10, 13) }).executeQuery();
                if (!rs.first()) {
                    SQL = "insert into pepheader (schoolyr, sponsor, salestax, admin, instruct, support) values (";
                    SQL = SQL + "?, ?, ?, ?, ";
                    SQL = SQL + "?, ?)";
                    System.out.println("SQL Query: " + SQL);
                    prepare(conn, SQL, new String[] { line.substring(6, 10), line.substring(10, 13), line.substring(28, 29),
                                                      line.substring(29, 30), line.substring(30, 31),
                                                      line.substring(31, 32) }).execute();
                } else {
                    SQL = "update pepheader set salestax = ?, admin = ?, ";
                    SQL = SQL + " instruct = ?, support = ? where recnum = ?";
                    System.out.println("SQL Query: " + SQL);
                    prepare(conn, SQL, new String[] { line.substring(28, 29), line.substring(29, 30), line.substring(30, 31),
                                                      line.substring(31, 32), rs.getString("recnum") }).execute();
                }
                // This message appears in the middle of the run, before staff and site/position
                // records are processed, so the user must dismiss it before the import goes on.
                JOptionPane.showMessageDialog(this, "Header record has been imported!", "Finished",
                                              JOptionPane.INFORMATION_MESSAGE);
            }
        } catch (Exception ex) {
            loadFailed = true;
            System.out.println("An error occurred while processing Header Records, in processHeader() in PEPToPAM2: " +
                               ex.getMessage());
            System.out.println("SQL Query: " + SQL);
            ex.printStackTrace();
        }
    }

    /**
     * Splits the PEP stream by the three characters at indexes 3 to 5. For example, a line whose
     * characters 4 to 6 are "100" goes to PEP100.txt, and "200" goes to PEP200.txt. Lines with any
     * other code are logged and dropped. It returns false if an output file cannot be created or
     * an error occurs while copying, and true after all files are closed.
     */
    public boolean processPEPFile(BufferedReader br) {
        OutFile_Header = "PEP001.txt";
        OutFile_Staff = "PEP100.txt";
        OutFile_SitPos = "PEP200.txt";
        OutFile_Class = "PEP210.txt";
        OutFile_NonAttnd = "PEP300.txt";
        BufferedWriter Headerbw, Staffbw, SitPosbw, Classbw, NonAttndbw;
        try {
            // The relative names resolve against the working directory, and opening a FileWriter
            // empties any file left from an earlier run.
            FileWriter Headerfw = new FileWriter(OutFile_Header);
            FileWriter Stafffw = new FileWriter(OutFile_Staff);
            FileWriter SitPosfw = new FileWriter(OutFile_SitPos);
            FileWriter Classfw = new FileWriter(OutFile_Class);
            FileWriter NonAttndfw = new FileWriter(OutFile_NonAttnd);

            // Each name is checked to be a regular file after creation; if one is not, the method
            // returns before anything is copied.
            File outFile = new File(OutFile_Header);
            outFile.createNewFile();
            if (!outFile.isFile()) {
                System.out.println("Failed to create Header File!");
                return false;
            }
            outFile = new File(OutFile_Staff);
            outFile.createNewFile();
            if (!outFile.isFile()) {
                System.out.println("Failed to create Staff File!");
                return false;
            }
            outFile = new File(OutFile_SitPos);
            outFile.createNewFile();
            if (!outFile.isFile()) {
                System.out.println("Failed to create SitPos File!");
                return false;
            }
            outFile = new File(OutFile_Class);
            outFile.createNewFile();
            if (!outFile.isFile()) {
                System.out.println("Failed to create Class File!");
                return false;
            }
            outFile = new File(OutFile_NonAttnd);
            outFile.createNewFile();
            if (!outFile.isFile()) {
                System.out.println("Failed to create NonAttnd File!");
                return false;
            }
            //Create writers
            Headerbw = new BufferedWriter(Headerfw);
            Staffbw = new BufferedWriter(Stafffw);
            SitPosbw = new BufferedWriter(SitPosfw);
            Classbw = new BufferedWriter(Classfw);
            NonAttndbw = new BufferedWriter(NonAttndfw);
        } catch (Exception ex) {
            System.out.println("An error occurred while creating output files, in processPEPFile() in PEPToPAM2: " +
                               ex);
            return false;
        }
        try {
            // An empty input makes line null, and the length call on the next lines throws, so the
            // catch below returns false.
            String line = br.readLine();
            String recCode = "";
            System.out.println("Line: " + line);
            System.out.println("Length of line: " + line.length());
            while (line != null) {
                recCode = line.substring(3, 6);
                if (recCode.equals("001")) {
                    // Each record is written with a "\n" ending whatever the platform, and the
                    // reader methods split on it again with readLine.
                    Headerbw.write(line + "\n");
                } else if (recCode.equals("100")) {
                    Staffbw.write(line + "\n");
                } else if (recCode.equals("200")) {
                    SitPosbw.write(line + "\n");
                } else if (recCode.equals("210")) {
                    Classbw.write(line + "\n");
                } else if (recCode.equals("300")) {
                    NonAttndbw.write(line + "\n");
                } else {
                    System.out.println("Encountered an unrecognized record while proccessing PEP file, in processPEPFile in PEPtoPAM, : " +
                                       InFile);
                }
                line = br.readLine();
            }
            // Closing the writers flushes their buffers; the process methods read these files
            // afterwards, so this must finish first.
            br.close();
            Headerbw.close();
            Staffbw.close();
            SitPosbw.close();
            Classbw.close();
            NonAttndbw.close();
            return true;
        } catch (Exception ex) {
            System.out.println("An error occurred while processing PEP File, in processPEPFile() in PEPToPAM2: " +
                               ex);
            ex.printStackTrace();
            return false;
        }
    }

    /**
     * Translates a PEP code through the list loaded under searchS. It returns the first element
     * that starts with pepCode, cut at its first space. For example, with pepCode "A" and element
     * "AB rest", the result is "AB". A blank code, a list of one element or fewer, an element with
     * no space, or no match all give "".
     */
    public String matchCode(String pepCode, String searchS) {
        if (pepCode.equals(""))
            return "";
        String myCode = "";
        try {
            // Replaces the shared vector v with the lookup list.
            v = boxLoader.getVector(searchS);
            if (v.size() <= 1)
                return "";
            Enumeration xenum = v.elements();
            int index = 0;
            while (xenum.hasMoreElements()) {
                myCode = xenum.nextElement().toString();
                // This is a prefix test, so a short code matches the first longer code that begins
                // with it.
                if (myCode.startsWith(pepCode)) {
                    index = myCode.indexOf(" ");
                    if (index < 0)
                        return "";
                    myCode = myCode.substring(0, index);
                    return myCode;
                }
            }
        } catch (Exception ex) {
            System.out.println("An error occurred, in matchCode() in PEPToPAM2, pepCode = '" + pepCode +
                               "', searchS = '" + searchS + "' " + ex.getMessage());
            ex.printStackTrace();
        }
        // With no match, or after an exception, this returns "".
        return "";
    }
}
